/*
 * Robolectric tests of the 周边 tab, run through AppDriver against the seed providers in the
 * in-process store. They check the map's markers by category, the provider list's two-level
 * filter, a provider's page, the step-by-step certification of a member, a quote on another user's
 * demand and editing the listing. setUp calls AppDriver.pictures() before starting the driver,
 * keeps the store for checking what the screens wrote, and logs in a new user a. The certification
 * test later adds user b and switches between a and b with d.switchTo.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.TextureMapView;
import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Nearby services from the 周边 tab: the map of providers and tasks with its category filter, the
 * provider list, a provider's page, becoming a provider in steps and editing the listing. The
 * seed providers 王师傅 (陪练) and 李师傅 (家教, 导游) are 达人, the map's first category.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private AppDriver d;
    private Store store;
    private User a;

    @Before
    public void setUp() throws Exception {
        AppDriver.pictures();
        d = new AppDriver(System.out);
        store = d.server.store();
        a = d.logInNewUser("13800000001");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private int markers() {
        // Counts the markers on the AMap view with id "map"; this is how category filtering is
        // measured.
        return ((TextureMapView) d.find("map")).getMap().getMarkers().size();
    }

    private void pick(String id) {
        // Opens a picker from the given view, then takes its first entry from the "list" row.
        d.click(id);
        d.item("list", 0);
    }

    @Test
    public void theMapShowsProvidersByCategoryAndOpensAProvidersPageToConsult() {
        d.clickText("周边");
        // Both seed providers are shown under the first category, 达人.
        assertEquals(2, markers());
        d.click("iv_back");
        d.clickText("陪练");
        // Choosing 陪练 leaves only 王师傅's marker, and item 0 on the map taps it.
        assertEquals(1, markers());
        d.item("map", 0);
        assertEquals("王师傅", d.text("tv_username"));
        assertEquals("服务类型：陪练", d.text("tv_demand"));
        d.click("ll_window");
        assertTrue(d.top() instanceof StarHomePageActivity);
        assertEquals("新手上路陪练", d.text("tv_title"));
        assertEquals("08:00-20:00", d.text("tv_time"));
        d.click("ll_pengyouquan");
        assertTrue(d.top() instanceof PengYouQuanYouActivity);
        d.back();
        d.click("tv_consult");
        assertTrue(d.top() instanceof ConversationActivity);
        assertEquals("王师傅", d.text("tv_head"));
    }

    @Test
    public void theProviderListFiltersByTwoLevelsAndOpensAProvider() {
        d.clickText("周边");
        d.click("tv_move");
        // Both seed providers are listed at first. 跑腿 has none, and 达人 then 导游 leaves only 李师傅,
        // whose types are joined by a comma.
        assertEquals(2, d.rows("recycle_view"));
        d.click("iv_col");
        d.clickText("跑腿");
        d.back();
        assertEquals(0, d.rows("recycle_view"));
        d.click("iv_col");
        d.clickText("达人");
        d.clickText("导游");
        assertEquals(1, d.rows("recycle_view"));
        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof StarHomePageActivity);
        assertEquals("李师傅", d.text("tv_head"));
        assertEquals("家教,导游", d.text("tv_type"));
    }

    @Test
    public void aMemberCertifiesInStepsThenTakesADemandFromTheMapAndEditsTheListing() {
        d.clickText("周边");
        d.click("iv_starIdentity");
        // A non-member is offered 去开通 instead of the certification steps.
        assertTrue(d.findText("去开通") != null);
        d.back();
        a.isVip = 1;
        // The member flag is set on the server's user, and the restart makes the app load it
        // again.
        d.restart();
        d.settle();
        d.clickText("周边");
        d.click("iv_starIdentity");
        d.clickText("跑腿");
        assertTrue(d.top() instanceof StarIdentityActivity);
        d.click("tv_next");
        // The first step requires an avatar, and the third requires a service area, before tv_next
        // moves on.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pick("ll_upload_icon");
        d.type("et_shop_data", "王府井一带");
        d.click("tv_next");
        d.type("et_true_name", "张三");
        d.type("et_id_card", "110101199001011234");
        pick("rl_front");
        pick("rl_behind");
        d.click("tv_next");
        // The first two subcategory rows become the listing's className, "帮我送,帮我买".
        d.item("recycler_view", 0);
        d.item("recycler_view", 1);
        d.type("et_title", "同城跑腿");
        d.type("et_label", "快速");
        d.type("et_description", "送件取件");
        d.click("tv_next");
        assertEquals("请选择服务区域", ShadowToast.getTextOfLatestToast());
        d.click("ll_address");
        d.click("tv_edit");
        d.type("et_address_detail", "东长安街1号");
        d.type("et_price_times", "20");
        d.click("tv_next");
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // Submitting sets the user's zhenState to "1".
        assertEquals("1", a.zhenState);
        assertEquals("帮我送,帮我买", store.listingOf(a.id).className);

        // A second user publishes a 跑腿 demand, which a, now certified, then finds on the map under
        // that category.
        User b = store.createUser("13800000002", "secret1", "0");
        d.switchTo(b);
        d.clickText("周边");
        d.click("ll_send_demand");
        d.clickText("跑腿");
        d.item("recycler_view", 1);
        d.type("et_need_name", "买药");
        d.type("et_need_detail", "布洛芬一盒");
        d.click("ll_address");
        d.click("tv_edit");
        d.click("ll_others_price");
        d.type("et_my_unit", "次");
        d.click("tv_consult");
        d.switchTo(a);
        d.clickText("周边");
        d.click("iv_back");
        d.clickText("跑腿");
        d.back();
        d.item("map", 0);
        assertEquals("买药", d.text("tv_demand"));
        d.click("tv_get_order");
        // This oversized price is refused. The price 12 is accepted and stored as a quote under
        // a's id.
        d.type("et_price", "99999999999");
        d.click("tv_send");
        assertEquals("请填写有效价格", ShadowToast.getTextOfLatestToast());
        d.type("et_price", "12");
        d.click("tv_send");
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        // toPlainString gives "12.00", so the quote is kept with two decimal places.
        assertEquals("12.00", store.demands().get(0).quotes.get(a.id).toPlainString());

        d.back();
        d.back();
        d.clickText("我的");
        d.clickText("我的服务");
        // An empty title is refused first. Tapping the third subcategory row adds 帮我取 to the two
        // chosen before.
        d.type("et_title", "");
        d.click("tv_submit");
        assertEquals("请输入服务标题", ShadowToast.getTextOfLatestToast());
        d.item("recycler_view", 2);
        d.type("et_title", "跑腿送件");
        d.click("tv_submit");
        // The start and end times are required; button1 accepts each picker's preset value.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        d.click("ll_start_time");
        d.click("button1");
        d.click("ll_end_time");
        d.click("button1");
        d.click("tv_submit");
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("跑腿送件", store.listingOf(a.id).title);
        assertEquals("帮我送,帮我买,帮我取", store.listingOf(a.id).className);
    }
}
