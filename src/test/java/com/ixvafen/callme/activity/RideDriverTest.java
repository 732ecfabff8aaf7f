/*
 * Robolectric tests for the driver's side of ride hailing. `setUp` logs in a new VIP member and
 * opens 发现 → 出行. Tests then switch to the driver view with `iv_qiehuan`, and either sign up
 * through the forms or start from `approvedDriver`, which sets a driver record straight in the
 * store. Orders are planted with `waiting` in the store's ride data, and the tests check the Rides
 * objects, toasts, view texts and the server's request log. System properties set in `setUp` or a
 * test are cleared in `tearDown`.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.server.Png;
import com.ixvafen.callme.server.Rides;
import com.ixvafen.callme.server.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Ride-hailing, the driver's side: a member signs up as a hitch driver (face check, documents,
 * approval by the back end), publishes a route, takes a nearby passenger, then sees the ratings'
 * level and edits the profile; the listening mode, acceptance rate and position report of a taxi
 * driver; my car; a hitch trip cancelled, another run and the passenger rated.
 */
@RunWith(RobolectricTestRunner.class)
public class RideDriverTest {
    /**
     * Driver output is captured as UTF-8 and never asserted on, so it stays out of the console.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private AppDriver d;
    private User me;

    @Before
    public void setUp() throws Exception {
        File pictures = Files.createTempDirectory("papers").toFile();
        Files.write(new File(pictures, "a.png").toPath(), Png.solid(8, 8, "#3366cc"));
        System.setProperty("picker.dir", pictures.getPath());
        d = new AppDriver(new PrintStream(log, true, "UTF-8"));
        me = d.logInNewUser("13800000018");
        // VIP is set on the store's user after login. `restart` and `settle` start the app again
        // before navigating to the ride screen.
        me.isVip = 1;
        d.restart();
        d.settle();
        d.clickText("发现");
        d.click("ll_chuxing");
    }

    @After
    public void tearDown() {
        System.clearProperty("picker.dir");
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
        d.stop();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Makes me an approved driver (1 taxi, 2 hitch), off duty, with a car. */
    private Rides.Driver approvedDriver(int type) {
        Rides.Driver driver = d.server.store().rides.addDriver(me.id, type);
        driver.authCarState = 1;
        driver.papers = true;
        driver.faceImg = "face.png";
        driver.brand = "本田";
        driver.model = "雅阁";
        driver.carnumber = "京D24680";
        driver.owner = "张三";
        driver.areaId = "110100";
        driver.regetime = "2020.1.2";
        return driver;
    }

    /**
     * Compares screens by simple class name, which lets a loop test for a screen with `equals`.
     */
    private String top() {
        return d.top().getClass().getSimpleName();
    }

    /**
     * The face check is passed (`tv_take_photo` → `tv_shibie` → `tv_sure`), then the hitch sign-up
     * form is filled. Submitting without a city gives a toast, and after choosing one the store's
     * driver has `authCarState` 1.
     */
    @Test
    public void memberSignsUpAsHitchDriverAndTakesNearbyPassenger() {
        d.click("iv_qiehuan");
        assertEquals("ShiBieActivity", top());
        d.click("tv_take_photo");
        d.click("tv_shibie");
        d.click("tv_sure");
        d.click("iv_qiehuan");
        d.click("iv_qiehuan");
        d.click("tv_shunfeng");
        // Each of the eleven document slots takes the picker's first image and confirms.
        for (String v : new String[]{"iv_head", "shenfenzheng", "shenfenzhengf", "xingshizheng", "xingshizhengf",
            "jiashizheng", "jiashizhengf", "yunshuzheng", "baoxian", "cheliang", "hezhao"}) {
            d.click(v);
            d.item("android:id/list", 0);
            d.click("android:id/button1");
        }
        d.type("et_name", "张三");
        d.type("et_sfz", "110101199001011237");
        d.type("et_pinpai", "本田");
        d.click("tv_sure");
        assertEquals("请选择入驻城市", toast());
        d.click("tv_chengshi");
        d.item("recyclerView", 0);
        d.type("et_card", "京D24680");
        d.type("et_carcolor", "白色");
        d.click("tv_sure");
        Rides.Driver driver = d.server.store().rides.drivers.get(me.id);
        assertEquals(1, driver.authCarState);
        assertEquals("京D24680", driver.carnumber);
        // Backs out however many screens sign-up left until ChuXingActivity is on top.
        while (!top().equals("ChuXingActivity")) {
            d.back();
        }
        d.click("iv_qiehuan");
        d.click("iv_qiehuan");
        // a route from near 天安门, then the passenger waiting there
        d.click("tv_add");
        d.click("tv_startaddress");
        d.type("didian", "天安门");
        d.item("dizhi", 0);
        // Publishing a route with no destination is refused with a toast.
        d.click("tv_sure");
        assertEquals("请选择目的地", toast());
        d.click("ig_endaddress");
        d.type("didian", "首都机场");
        d.item("dizhi", 0);
        d.click("ll_zuo");
        d.click("android:id/button1");
        d.click("ll_time");
        d.click("android:id/button1");
        d.click("tv_sure");
        assertEquals("发布成功", toast());
        // One published route out of a limit shown as 5.
        assertEquals("我的路线 1/5", ((TextView) d.find("tv_luxian")).getText().toString());
        User passenger = d.server.store().createUser("13800000019", "secret1", "0");
        Rides.Order o = waiting("900", passenger, "王府井", "39.915", "116.405");
        // The second order is marked cross-city (`kuaCity` "1"). The passenger count still lists
        // both, and it is later taken from the 跨城乘客 list after an area is chosen.
        Rides.Order far = waiting("901", passenger, "天津站", "39.136", "117.210");
        far.kuaCity = "1";
        d.click("tv_guanli");
        assertEquals("2位乘客计划出行", ((TextView) d.find("renshu")).getText().toString());
        // Taking the first shown order sets `o.driverId` to this driver.
        d.click("sure");
        assertEquals("接单成功", toast());
        assertEquals(me.id, o.driverId);
        d.back();
        d.click("iv_col");
        d.clickText("我的评价");
        // A driver with no ratings is shown as 新手司机.
        assertEquals("新手司机", ((TextView) d.find("dengji")).getText().toString());
        d.back();
        d.clickText("我的信息");
        d.click("xingbie_layout");
        d.item("option1", 0);
        d.click("android:id/button1");
        assertEquals("男", me.sex);
        d.back();
        d.clickText("跨城乘客");
        d.click("paixu");
        assertEquals("请先选择区域", toast());
        d.item("recyclerView", 0);
        assertEquals("天津站", ((TextView) d.find("destination")).getText().toString());
        d.click("sure");
        assertEquals(me.id, far.driverId);
    }

    /** A hitch order from near 天安门 waiting for a driver. */
    private Rides.Order waiting(String id, User passenger, String to, String lat, String lng) {
        Rides.Order o = new Rides.Order();
        o.id = id;
        o.oid = "R" + id;
        o.userid = passenger.id;
        o.carType = "2";
        o.departure = "天安门";
        o.departureLat = "39.9090";
        o.departureLng = "116.3975";
        o.destination = to;
        o.destinationLat = lat;
        o.destinationLng = lng;
        o.price = "12.00";
        o.departtime = "2026-12-18 09:00:00";
        o.addtime = String.valueOf(System.currentTimeMillis() / 1000);
        d.server.store().rides.orders.put(o.id, o);
        return o;
    }

    /**
     * Setting an appointment time is refused until both times are chosen; 0:00 and 23:59 are
     * stored as "00:00" and "23:59". The status check reads 异常 off duty and 正常 after `tv_ting`.
     */
    @Test
    public void taxiDriverListensReportsAndSeesAcceptanceRate() {
        Rides.Driver driver = approvedDriver(1);
        d.click("iv_qiehuan");
        d.click("tv_moshi");
        d.click("tv_appoint");
        d.click("sure");
        assertEquals("请选择开始和结束时间", toast());
        d.click("start_time");
        d.item("android:id/hour", 0);
        d.item("android:id/minute", 0);
        d.click("android:id/button1");
        d.click("end_time");
        d.item("android:id/hour", 23);
        d.item("android:id/minute", 59);
        d.click("android:id/button1");
        d.click("sure");
        assertEquals("设置成功", toast());
        assertEquals("00:00-23:59", driver.startTime + "-" + driver.endTime);
        // the check: off duty no order reaches the driver; on duty it does
        d.click("tv_moshi");
        d.click("tv_edit");
        d.click("sure");
        assertEquals("异常", d.text("tingdan_status"));
        d.back();
        d.back();
        d.click("tv_ting");
        assertEquals("出车成功", toast());
        d.click("tv_moshi");
        d.click("tv_edit");
        d.click("sure");
        assertEquals("正常", d.text("tingdan_status"));
        d.back();
        d.back();
        // this month two orders were pushed to the driver, one taken
        User passenger = d.server.store().createUser("13800000019", "secret1", "0");
        // Two orders offered this month, one of them taken: 1 / 2 = 50%. `iv_left` moves to the
        // previous month, which has no offers and shows 0%.
        waiting("900", passenger, "王府井", "39.915", "116.405").offered.add(me.id);
        Rides.Order taken = waiting("901", passenger, "北京西站", "39.894", "116.321");
        taken.offered.add(me.id);
        taken.driverId = me.id;
        taken.state = 1;
        d.click("tv_cjl");
        assertEquals("50%", d.text("chengjiaolv"));
        d.click("iv_left");
        assertEquals("0%", d.text("chengjiaolv"));
        // KeepAlive reports the driver's position over the WebSocket
        System.setProperty("amap.lat", "39.9500");
        System.setProperty("amap.lng", "116.3500");
        // Settles up to 20 times until the reported latitude arrives. "39.9500" is stored as
        // "39.95".
        for (int i = 0; i < 20 && !"39.95".equals(me.lat); i++) {
            d.settle();
        }
        assertEquals("39.95", me.lat);
        assertTrue(d.server.requestLog().stream().anyMatch(r -> r.startsWith("WS") && r.contains("\"driver_id\":" + me.id)));
    }

    /**
     * Editing the car is refused until a company is chosen. Resubmitting stores the new plate and
     * the first listed company on the driver record.
     */
    @Test
    public void taxiDriverEditsAndResubmitsTheCar() {
        Rides.Driver driver = approvedDriver(1);
        d.click("iv_qiehuan");
        d.click("iv_col");
        d.clickText("我的信息");
        d.click("mycar_layout");
        assertEquals("京D24680", d.text("chepaihao"));
        assertEquals("北京市", d.text("suozaidi_txt"));
        d.click("xiugai");
        d.type("chepaihao", "京D13579");
        d.click("sure");
        assertEquals("请填写车辆所属公司", toast());
        d.click("suoshugongsi_ll");
        d.item("recyclerView", 0);
        d.click("sure");
        assertEquals("提交成功，等待审核", toast());
        assertEquals("京D13579", driver.carnumber);
        assertEquals("安达出租汽车公司", driver.company);
    }

    @Test
    public void hitchDriverCancelsOneTripAndRunsAnother() {
        // The driver already has order 900 taken at state 1, and order 901 invites it. Cancelling
        // 900 needs a reason and sets its state to 10.
        approvedDriver(2);
        User passenger = d.server.store().createUser("13800000019", "secret1", "0");
        Rides.Order first = waiting("900", passenger, "王府井", "39.915", "116.405");
        first.state = 1;
        first.driverId = me.id;
        // the next one waits: the passenger invited the driver
        Rides.Order second = waiting("901", passenger, "北京西站", "39.894", "116.321");
        second.invited.add(me.id);
        d.click("iv_qiehuan");
        d.item("recycle_view", 0);
        assertEquals("到达乘客起点", d.text("sure"));
        d.click("quxiao");
        d.click("sure");
        assertEquals("请选择取消原因", toast());
        d.click("ll_3");
        d.click("sure");
        assertEquals("订单已取消", toast());
        assertEquals(10, first.state);
        d.item("recycle_view", 0);
        // Accepting 901 sets state 1, and arriving at the pickup point sets state 2.
        d.click("sure");
        assertEquals(1, second.state);
        d.click("daohang");
        // taken, not yet at the pickup point: the navigation goes to the pickup point
        assertEquals(39.909, AmapNaviPage.getInstance().getShownRoutes().get(0).getEnd().getCoordinate().latitude, 1e-6);
        d.click("sure");
        assertEquals(2, second.state);
        // the passenger pays and confirms the destination; the trip's refresh shows 评价
        second.state = 7;
        TextView sure = (TextView) d.find("sure");
        // Settles up to 60 times until the trip's refresh makes `sure` clickable, since state 7 is
        // set only on the server.
        for (int i = 0; i < 60 && !sure.isClickable(); i++) {
            d.settle();
        }
        d.click("sure");
        d.click("pingfen");
        d.click("sure");
        // Rating the passenger sets `driverPing` to 1 and adds a rating whose target is the
        // passenger.
        assertEquals(1, second.driverPing);
        assertEquals(passenger.id, d.server.store().rides.ratings.get(0).to);
    }
}
