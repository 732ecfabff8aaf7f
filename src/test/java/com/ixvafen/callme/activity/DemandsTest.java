/*
 * Plays service demands among three users on one driver: b, a provider, is logged in first so its
 * stored position exists; c is a second provider; a is the customer, with 100.00 and a payment
 * password, and setup ends switched to a. startDemand fills a demand from the nearby tab up to the
 * price step, more opens one entry of the nearby tab's popup, and consult opens the same order
 * window from a chat with one provider. Money moves are checked on the store's User objects: the
 * customer's balance after paying or a refund, and the provider's after the customer confirms
 * completion. Each test then follows one demand from publishing through taking or quoting to
 * completion, cancellation or rating.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.beans.ServicerInfoBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Service demands between a customer and providers, from the nearby tab: publishing and paying,
 * taking or quoting, agreeing to a quote and paying it, my demands, confirming done and rating.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandsTest {
    private AppDriver d;
    private Store store;
    private User a;
    private User b;
    private User c;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
        store = d.server.store();
        b = d.logInNewUser("13800000002");
        b.zhenState = "1";
        b.lat = "39.908823"; // as its registration stored it: a password login sends no position
        b.lng = "116.397470";
        c = store.createUser("13800000003", "secret1", "0");
        c.zhenState = "1";
        a = store.createUser("13800000001", "secret1", "0");
        a.money = new BigDecimal("100.00");
        a.payPassword = "123456";
        // Setup ends as a, the customer, so each test starts by publishing.
        d.switchTo(a);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /** From the nearby tab: the category, its subcategory n, a title and a place. */
    private void startDemand(String category, int sub, String title) {
        d.clickText("周边");
        d.click("ll_send_demand");
        d.clickText(category);
        d.item("recycler_view", sub);
        d.type("et_need_name", title);
        d.type("et_need_detail", title + "详情");
        d.click("ll_address");
        // Accepts the address screen's place as it opens.
        d.click("tv_edit");
    }

    /** The nearby tab's "more" popup, then one of its entries. */
    private void more(String entry) {
        d.clickText("周边");
        d.click("iv_col");
        d.click(entry);
    }

    @Test
    public void publishAndPayByBalanceThenTheProviderTakesItAndIsRated() {
        startDemand("跑腿", 1, "买咖啡");
        // tv_deliver sets a fixed price, so submitting with only a unit asks for a valid price.
        d.click("tv_deliver");
        d.type("et_my_unit", "次");
        d.click("tv_consult");
        assertEquals("请输入有效的价格", ShadowToast.getTextOfLatestToast());
        d.type("et_my_price", "50");
        d.click("tv_consult");
        // The alipay route fails with 发布失败 and closes the sheet, so tv_consult is clicked again to
        // reopen it.
        d.click("ll_alipay");
        d.click("tv_pay");
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        d.click("tv_consult");
        // Without choosing alipay, tv_pay goes to the password, which completes a balance payment.
        d.click("tv_pay");
        d.type("et_password", "123456");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // 100.00 − 50.00 paid up front.
        assertEquals(0, new BigDecimal("50.00").compareTo(a.money));

        d.switchTo(b);
        more("tv_get_order");
        assertEquals(1, d.rows("recycle_view"));
        // A fixed-price demand offers 接单; open-price ones offer 报价.
        assertEquals("接单", d.text("tv_get_order"));
        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof GetOrderDetailActivity);
        d.back();
        d.item("recycle_view", 0, "tv_get_order");
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        d.back();
        more("tv_my_order");
        assertEquals("买咖啡", d.text("tv_title"));

        d.switchTo(a);
        more("tv_my_demand");
        assertEquals(b.username, d.text("tv_username"));
        d.item("recycle_view", 0);
        assertEquals("买咖啡", d.text("tv_title")); // an errand's detail shows the provider on its map first
        d.back();
        // Confirming completion pays the held 50.00 to b.
        d.item("recycle_view", 0, "tv_finish");
        assertEquals(0, new BigDecimal("50.00").compareTo(b.money));
        d.item("recycle_view", 0, "tv_appraise");
        d.click("tv_submit");
        assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
        d.click("iv_star4");
        // Two tags, 0 and 2, are stored comma-joined in ping_content.
        d.item("recycler_view", 0, "tv_appraise_type");
        d.item("recycler_view", 2, "tv_appraise_type");
        d.click("tv_submit");
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("满意,认真", store.demands().get(1).fields.get("ping_content"));
        assertEquals("2", store.demands().get(1).fields.get("is_pao_type"));
    }

    @Test
    public void providersQuoteAndThePublisherRejectsOneAndPaysTheOther() {
        startDemand("达人", 0, "辅导数学");
        // ll_others_price leaves the price to providers, so only a unit is required and publishing
        // needs no payment.
        d.click("ll_others_price");
        d.click("tv_consult");
        assertEquals("请输入单位", ShadowToast.getTextOfLatestToast());
        d.type("et_my_unit", "小时");
        d.click("tv_consult");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        for (User p : new User[] {b, c}) {
            d.switchTo(p);
            more("tv_get_order");
            assertEquals("报价", d.text("tv_get_order"));
            d.item("recycle_view", 0, "tv_get_order");
            if (p == b) {
                // An oversized price is refused and the quote form closes, so the test reopens it
                // before the real quote.
                d.type("et_price", "99999999999");
                d.click("tv_send");
                assertEquals("请填写有效价格", ShadowToast.getTextOfLatestToast());
                d.item("recycle_view", 0, "tv_get_order");
            }
            d.type("et_price", p == b ? "80" : "60");
            d.click("tv_send");
            assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        }

        d.switchTo(a);
        more("tv_my_demand");
        // One quote each from b and c.
        assertEquals("有 2 条报价信息请尽快查看", d.text("tv_price_number"));
        d.item("recycle_view", 0, "ll_has_price");
        assertEquals(2, d.rows("recycle_view"));
        // Rejects b's 80 quote; row 1 is c's 60 quote, agreed to next.
        d.item("recycle_view", 0, "tv_ignore");
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        d.item("recycle_view", 1, "tv_agree");
        d.click("ll_weixin");
        d.click("tv_pay");
        // The weixin route is cancelled, so the agree step and the sheet are repeated.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        d.item("recycle_view", 1, "tv_agree");
        d.click("tv_pay");
        d.type("et_password", "123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Only the agreed quote is paid: 100.00 − 60.00 = 40.00.
        assertEquals(0, new BigDecimal("40.00").compareTo(a.money));

        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof DemandDetailActivity);
        assertEquals(c.username, d.text("tv_username"));
        assertEquals("60.00/小时", d.text("tv_price"));
        d.click("tv_finish");
        assertEquals("确认完成", ShadowToast.getTextOfLatestToast());
        assertEquals("评价", d.text("tv_appraise"));
        // Completion passes the 60.00 to c.
        assertEquals(0, new BigDecimal("60.00").compareTo(c.money));
    }

    /**
     * A chat with provider p, opened as a provider's home page's 立即咨询 opens it: with p's
     * profile and service listing, which shows the order window over the chat.
     */
    private void consult(User p) {
        // Builds the profile a provider's home page passes to the chat; the service_xiang part is
        // what makes the chat show the order window.
        UserBean profile = new UserBean();
        profile.id = p.id;
        profile.username = p.username;
        profile.mobile = p.mobile;
        profile.service_xiang = new ServicerInfoBean();
        profile.service_xiang.userid = p.id;
        profile.service_xiang.time_price = "1";
        Bundle extras = new Bundle();
        extras.putSerializable("userBean", profile);
        RongIM.getInstance().startConversation(d.top(), Conversation.ConversationType.PRIVATE, p.id, p.username, extras);
        d.settle();
        // ll_window opens the order form over the chat.
        d.click("ll_window");
        d.type("et_need_name", "修电脑");
        d.type("et_need_detail", "开不了机");
    }

    @Test
    public void anOrderPlacedInAChatGoesToThatProviderOnly() {
        consult(b);
        d.click("ll_others_price");
        d.click("tv_consult");
        // A destination is required before publishing.
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        d.click("ll_address");
        // The third address entry is confirmed, and its text carries a parenthesised part.
        d.item("recycle_view", 2);
        d.click("tv_edit");
        assertTrue(d.text("tv_address").startsWith("北京市东城区天安门东门("));
        d.type("et_my_unit", "次");
        d.click("tv_consult");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A second order in the same chat, this time at a fixed price paid from the wallet.
        consult(b);
        d.click("ll_address");
        d.click("tv_edit");
        d.type("et_my_price", "50");
        d.type("et_my_unit", "次");
        d.click("tv_consult");
        d.click("ll_alipay");
        d.click("tv_pay");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        d.click("ll_wallet");
        d.click("tv_pay");
        d.type("et_password", "123456");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // 100.00 − 50.00; the open-price order cost nothing.
        assertEquals(0, new BigDecimal("50.00").compareTo(a.money));

        d.switchTo(c);
        more("tv_get_order");
        // c is not offered either order; both went to b only.
        assertEquals(0, d.rows("recycle_view"));
        d.switchTo(b);
        more("tv_get_order");
        assertEquals("报价", d.text("tv_get_order"));
        d.back();
        more("tv_my_order");
        assertEquals(1, d.rows("recycle_view"));
        assertEquals("修电脑", d.text("tv_title"));
        assertTrue(d.text("tv_address").endsWith(")"));
    }

    @Test
    public void aCancelledPaidDemandIsRefundedAndTheFiltersSplitMyDemands() {
        // A fixed-price demand of 30.00 paid from the balance.
        startDemand("网点", 0, "修水管");
        d.type("et_my_price", "30");
        d.type("et_my_unit", "次");
        d.click("tv_consult");
        d.click("tv_pay");
        d.type("et_password", "123456");
        more("tv_my_demand");
        d.click("iv_col");
        // The finished filter is empty, while the unfinished one holds the paid demand.
        d.click("tv_finish");
        assertEquals(0, d.rows("recycle_view"));
        d.click("iv_col");
        d.click("tv_no_finish");
        assertEquals(1, d.rows("recycle_view"));
        d.item("recycle_view", 0, "tv_cancel");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling a paid demand refunds the 30.00, back to 100.00.
        assertEquals(0, new BigDecimal("100.00").compareTo(a.money));
        assertEquals(0, d.rows("recycle_view"));
        d.click("iv_col");
        d.click("tv_cancel");
        // The cancelled filter now holds the one cancelled demand.
        assertEquals(1, d.rows("recycle_view"));
    }
}
