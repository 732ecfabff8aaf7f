package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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
 * Ride-hailing, the driver's side (P3-34 …): a member signs up as a hitch driver (face check,
 * documents, approval by the back end), publishes a route, takes a nearby passenger, then sees
 * the ratings' level and edits the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class RideDriverTest {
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
        me.isVip = 1;
        d.restart();
        d.settle();
        d.clickText("发现");
        d.click("ll_chuxing");
    }

    @After
    public void tearDown() {
        System.clearProperty("picker.dir");
        d.stop();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String top() {
        return d.top().getClass().getSimpleName();
    }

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
        assertEquals("我的路线 1/5", ((TextView) d.find("tv_luxian")).getText().toString());
        User passenger = d.server.store().createUser("13800000019", "secret1", "0");
        Rides.Order o = waiting("900", passenger, "王府井", "39.915", "116.405");
        Rides.Order far = waiting("901", passenger, "天津站", "39.136", "117.210");
        far.kuaCity = "1";
        d.click("tv_guanli");
        assertEquals("2位乘客计划出行", ((TextView) d.find("renshu")).getText().toString());
        d.click("sure");
        assertEquals("接单成功", toast());
        assertEquals(me.id, o.driverId);
        d.back();
        d.click("iv_col");
        d.clickText("我的评价");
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
        d.server.store().rides.orders.put(o.id, o);
        return o;
    }
}
