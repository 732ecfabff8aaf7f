/*
 * Runs the advert flows end to end with two accounts on one driver: a is logged in with a 100.00
 * balance and payment password, while b exists only in the store until switchTo(b). The helpers
 * build on each other: fill completes the publish form, fillAndSubmit first opens it from the ad
 * assistant, payByBalance pays the order sheet that submitting opens, and myAdverts restarts the
 * app to reach one tab of my adverts. Fees are checked on the store's User objects, so every
 * publish shows up in a.money. The server reads the system property server.advertreview when
 * deciding a paid advert's review state, so tests set it before the steps that depend on it, and
 * tearDown clears it with picker.dir.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.R;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * Adverts between a publisher and a buyer: publishing and paying the fee, my adverts by state,
 * the advert in the moments feed, buying and booking it, and the publisher handling the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {
    private AppDriver d;
    private Store store;
    private User a;
    private User b;

    @Before
    public void setUp() throws Exception {
        // Prepares the image picker before the driver starts, so the iv_open_shou and iv_pic1
        // picks in fill have pictures to offer.
        AppDriver.pictures();
        d = new AppDriver(System.out);
        store = d.server.store();
        a = d.logInNewUser("13800000001");
        // Set on the store's object after login; later payments read these fields, as the balance
        // checks show.
        a.money = new BigDecimal("100.00");
        a.payPassword = "123456";
        b = store.createUser("13800000002", "secret1", "0");
    }

    @After
    public void tearDown() {
        d.stop();
        System.clearProperty("picker.dir");
        System.clearProperty("server.advertreview");
    }

    /**
     * Opens the image slot's chooser and takes its first entry.
     */
    private void pick(String id) {
        d.click(id);
        d.item("list", 0);
    }

    /** From the ad assistant: fills the form for category n (0 产品, 1 服务) and submits it. */
    private void fillAndSubmit(int category, String title) {
        d.click("tv_send_adv");
        fill(category, title);
    }

    /** Fills the advert form (an empty one) and submits it. */
    private void fill(int category, String title) {
        // category indexes recycle_view_type; the time list always gets its first entry.
        d.item("recycle_view_type", category);
        d.type("et_title", title);
        d.type("et_content", title + "简介");
        pick("iv_open_shou");
        pick("iv_pic1");
        d.type("richEditText", "详情文字");
        d.type("et_gui", "大份");
        d.type("et_money", "12.50");
        d.type("et_tel", "13800000001");
        d.item("recycle_view_time", 0);
        d.click("tv_payandsubmint");
    }

    /** Pays the open order from the balance. */
    private void payByBalance() {
        // Picks the balance method, confirms, and typing the six-digit password completes the
        // payment with no further click.
        d.click("ll_account");
        d.click("tv_buy");
        d.type("et_password", "123456");
    }

    @Test
    public void publishPayByBalanceAndSeeItUnderReviewThenOnTheShelf() {
        d.clickText("发现");
        d.click("ll_guanggao");
        d.click("tv_send_adv");
        // On an empty form the type choice is the first thing checked.
        d.click("tv_payandsubmint");
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // a second spec row, deleted: the first keeps its text
        d.type("et_gui", "大份");
        d.click("ll_add_gui");
        // Deletes the added row 1 with its own iv_del, leaving one row that still holds the first
        // row's text.
        d.item("recycle_view_gui", 1, "iv_del");
        assertEquals(1, d.rows("recycle_view_gui"));
        assertEquals("大份", d.text("et_gui"));
        // Leaves the half-filled form so fillAndSubmit opens a fresh, empty one.
        d.back();
        fillAndSubmit(0, "手工面包");
        // The alipay route fails with 充值失败 but leaves the order sheet open for the balance
        // payment.
        d.click("ll_alipay");
        d.click("tv_buy");
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        payByBalance();
        assertEquals("支付成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        // Each publish costs 5.00: 100.00 − 95.00; compareTo is used so the scale of a.money does
        // not matter.
        assertEquals(0, new BigDecimal("95.00").compareTo(a.money));
        d.click("tv_my_adv");
        assertEquals("手工面包", d.text("tv_title"));
        assertEquals("系统会在24小时内进行审核。", d.text("tv_reason"));
        // Set before the restart so the reloaded list shows the advert under 已上架 with no views
        // yet.
        System.setProperty("server.advertreview", "0");
        d.restart();
        d.settle();
        d.clickText("发现");
        d.click("ll_guanggao");
        d.click("tv_my_adv");
        d.clickText("已上架");
        assertEquals("浏览人数：0人", d.text("tv_reason"));
        d.click("tv_title");
        assertTrue(d.top() instanceof AdvDegitalActivity);
        assertEquals("￥12.50", d.text("tv_price"));
        // The publisher viewing their own advert gets no ll_myinfo block.
        assertEquals(View.GONE, d.top().findViewById(R.id.ll_myinfo).getVisibility());
    }

    /** The assistant's 我的广告 with its tab. */
    private void myAdverts(String tab) {
        // Restarts so the list reloads from the server after a property change.
        d.restart();
        d.settle();
        d.clickText("发现");
        d.click("ll_guanggao");
        d.click("tv_my_adv");
        d.clickText(tab);
    }

    @Test
    public void editAnAdvertOnTheShelfAndRepublishOneFromHistory() {
        System.setProperty("server.advertreview", "0");
        d.clickText("发现");
        d.click("ll_guanggao");
        fillAndSubmit(0, "手工面包");
        payByBalance();
        myAdverts("已上架");
        d.click("tv_again_edit");
        // Editing an on-shelf advert relabels the submit and refills the fields, but not the type,
        // so submitting asks for the type again.
        assertEquals("确认修改", d.text("tv_payandsubmint"));
        assertEquals("手工面包", d.text("et_title"));
        assertEquals("详情文字", d.text("richEditText"));
        d.type("et_title", "全麦面包");
        d.click("tv_payandsubmint");
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        d.item("recycle_view_type", 0);
        d.click("tv_payandsubmint");
        // The edit still passes through the pay sheet, yet the balance below stays at 95.00.
        payByBalance();
        assertEquals(0, new BigDecimal("95.00").compareTo(a.money)); // the edit is free
        myAdverts("已上架");
        assertEquals("全麦面包", d.text("tv_title"));
        d.click("tv_title");
        assertTrue(d.findText("详情文字") != null);

        System.setProperty("server.advertreview", "-604800"); // as if paid a week ago: its week ran out
        myAdverts("历史广告");
        d.click("tv_again_edit");
        // An advert from history is republished through the paying submit, not the edit one.
        assertEquals("支付提交", d.text("tv_payandsubmint"));
        fill(1, "上门保洁");
        // Reset before paying so the republished advert lands on the shelf.
        System.setProperty("server.advertreview", "0");
        payByBalance();
        // Second fee: 95.00 − 5.00 = 90.00.
        assertEquals(0, new BigDecimal("90.00").compareTo(a.money));
        myAdverts("已上架");
        assertEquals("上门保洁", d.text("tv_title"));
        assertEquals(1, d.rows("recycle_view"));

        d.restart();
        d.settle();
        d.clickText("我的");
        d.clickText("广告助手");
        // Reaches MyGuanggaoActivity from the mine tab; the check below only requires the latest
        // toast not to start with 请求失败, and a null toast becomes "null", which passes.
        d.click("gg_myguanggao");
        assertTrue(d.top() instanceof MyGuanggaoActivity);
        assertTrue(!String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请求失败"));
    }

    @Test
    public void aBuyerBuysAndBooksAndThePublisherHandlesThem() {
        System.setProperty("server.advertreview", "0");
        d.clickText("发现");
        d.click("ll_guanggao");
        fillAndSubmit(0, "手工面包");
        payByBalance();
        // Two publishes, two fees; the 上门保洁 advert is the newer one.
        fillAndSubmit(1, "上门保洁");
        payByBalance();
        d.switchTo(b);
        d.clickText("发现");
        d.click("ll_peng");
        assertEquals(3, d.rows("recycle_view")); // the header and two adverts
        d.item("recycle_view", 1, "ll_adv"); // 上门保洁, the newest
        d.click("tv_buy");
        // Submitting the empty form gives the name toast first.
        d.click("xx_lijigoumai");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        d.click("tv_buy"); // the form closes on every submit
        d.type("et_name", "小王");
        d.type("et_tel", "13800000002");
        d.type("et_liuyan", "周六上午");
        d.click("xx_lijigoumai");
        d.click("ll_setting");
        // Row 2 is the older 手工面包; buying a product first asks for a choice in the list, then an
        // address as well.
        d.item("recycle_view", 2, "ll_adv");
        d.click("tv_buy");
        d.item("recycle_view", 0);
        d.click("tv_sure");
        d.type("et_name", "小王");
        d.type("et_tel", "13800000002");
        d.type("et_address", "北京市东城区1号");
        d.type("et_liuyan", "尽快发货");
        d.click("xx_lijigoumai");
        d.switchTo(a);
        d.clickText("发现");
        d.click("ll_guanggao");
        // a's ad assistant lists both orders; the first one shows a 收货人 line.
        assertEquals(2, d.rows("recycle_view"));
        assertEquals("收货人：小王", d.text("tv_name"));
        // Handling the first order moves it out of this list, leaving the 上门保洁 booking.
        d.click("tv_chuli");
        assertEquals(1, d.rows("recycle_view"));
        assertEquals("姓名：小王", d.text("tv_name"));
        d.switchTo(b);
        d.clickText("我的");
        d.clickText("我的订单");
        d.click("dd_guanggao");
        // substring(3) drops a three-character label in front of the buyer's message.
        assertEquals("周六上午", d.text("tv_liuyan").substring(3));
        d.click("tv_chuli");
        // The buyer sees the order but may not handle it.
        assertEquals("只有发布者可以处理", ShadowToast.getTextOfLatestToast());
        d.clickText("已处理");
        d.click("tv_del");
        // Deleting removes the buyer's only processed order.
        assertEquals(0, d.rows("recycle_view"));
    }
}
