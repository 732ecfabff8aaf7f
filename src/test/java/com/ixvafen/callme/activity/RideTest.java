/*
 * Robolectric tests that drive the passenger's ride screens through AppDriver against its
 * in-process server, and play the driver's side in two ways: by logging in as a seed driver
 * account in the app, or by calling the server's api directly through driverCall. Before each
 * test, setUp makes a fresh user with a 200.00 balance and pay password 123456, then leaves the
 * app on the ride hub. After each test, tearDown stops the driver. Results are read back from the
 * server's store, the live User object, toasts and the captured log. The order states checked are
 * 0 after publishing, 1 or 2 once a driver takes the order, 6 after the fare is sent and 9 after
 * cancelling.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.iflytek.cloud.SpeechSynthesizer;
import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.R;
import com.ixvafen.callme.server.Rides;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;
import com.ixvafen.callme.utils.AESCrypt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Ride-hailing, the passenger's side. The driver's part of a trip goes through the back-end calls
 * the driver screens make, as the seed taxi driver 王师傅 (9101) and hitch driver 李师傅 (9102).
 */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    /**
     * Collects everything AppDriver prints, so orderNewsOpenTheServiceOrder can search it for the
     * dialled tel: URI.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private AppDriver d;
    private User me;

    @Before
    public void setUp() throws Exception {
        // Autoflush and UTF-8 let log.toString("UTF-8") see every line as soon as it is printed.
        d = new AppDriver(new PrintStream(log, true, "UTF-8"));
        me = d.logInNewUser("13800000017");
        // The wallet checks subtract from this value: 200.00 - 36.50 = 163.50 for the taxi fare,
        // and 200.00 - 2.00 = 198.00 after the cancel fee.
        me.money = new BigDecimal("200.00");
        // It matches the "123456" typed in the hitch test, where "111111" is the wrong password.
        me.payPassword = "123456";
        // Each test starts on the ride hub, reached from the 发现 tab; switchTo repeats these two
        // taps after a new login.
        d.clickText("发现");
        d.click("ll_chuxing");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A driver screen's call: GET path?args=AES(json), the reply's body. */
    private String driverCall(String path, String json) throws Exception {
        // The JSON is encrypted with the app's own AESCrypt, as a driver screen would send it, and
        // then URL-encoded so the ciphertext keeps its characters in the query string.
        String args = URLEncoder.encode(AESCrypt.getInstance().encrypt(json), "UTF-8");
        URL url = new URL("http://127.0.0.1:" + d.server.port() + "/api.php/" + path + "?args=" + args);
        // NO_PROXY sends the request straight to the loopback server, whatever the JVM's proxy
        // settings are.
        HttpURLConnection c = (HttpURLConnection) url.openConnection(java.net.Proxy.NO_PROXY);
        // getInputStream throws on an HTTP error status, so a failing driver call fails the test
        // instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Keeps the last value in the orders map's iteration order, which the tests take as the newest
     * order; it returns null when there are no orders.
     */
    private Rides.Order lastOrder() {
        Rides.Order last = null;
        for (Rides.Order o : d.server.store().rides.orders.values()) {
            last = o;
        }
        return last;
    }

    /** Picks the destination through the input tips (DidianActivity). */
    private void destination(String place) {
        // A destination is picked by typing into the tip screen and taking the first suggestion in
        // "dizhi".
        d.click("igs_end");
        d.type("didian", place);
        d.item("dizhi", 0);
    }

    @Test
    public void hubSwitchNeedsVip() {
        assertEquals("ChuXingActivity", d.top().getClass().getSimpleName());
        d.click("iv_col");
        d.click("tv_shun");
        assertEquals("Activity_wodechuxingdingdan", d.top().getClass().getSimpleName());
        d.back();
        // The switch to the driver side is refused for a non-member, and the dialog's go button
        // leads to VipActivity.
        d.click("iv_qiehuan");
        assertEquals("您还不是会员，只有会员才能申请成为司机？", d.text("tv_content"));
        d.click("tv_go");
        assertEquals("VipActivity", d.top().getClass().getSimpleName());
    }

    @Test
    public void taxiTripIsTakenPaidAndRated() throws Exception {
        d.clickText("出租车");
        destination("北京西站");
        assertEquals("Activity_querenhujiao", d.top().getClass().getSimpleName());
        d.click("fabu");
        assertEquals("发布成功，等待司机应答", toast());
        Rides.Order o = lastOrder();
        assertEquals(0, o.state);
        // the driver takes it, comes, drives and sends the fare; the passenger then goes back
        assertTrue(driverCall("Driver/driver_order_taking", "{\"id\":\"" + o.id + "\",\"driver_id\":\"9101\"}").contains("200"));
        driverCall("Driver/come_destination", "{\"oid\":\"" + o.id + "\",\"driver_id\":\"9101\"}");
        // come_destination is sent twice in a row before the fare, and only the final state 6 is
        // asserted.
        driverCall("Driver/come_destination", "{\"oid\":\"" + o.id + "\",\"driver_id\":\"9101\"}");
        driverCall("Driver/send_user_price", "{\"oid\":\"" + o.id + "\",\"driver_id\":\"9101\",\"price\":\"36.50\"}");
        // o is the order object held in the store, so server changes show in it directly, and the
        // test's own writes to o.state below change what the server sees.
        assertEquals(6, o.state);
        d.back();
        d.clickText("顺风车");
        d.item("daichuli", 0);
        assertEquals("Activity_xingcheng", d.top().getClass().getSimpleName());
        // under the pay popup
        assertEquals("大众", ((TextView) d.top().findViewById(R.id.pinpai)).getText().toString());
        assertEquals("帕萨特", ((TextView) d.top().findViewById(R.id.xinghao)).getText().toString());
        // paid meanwhile elsewhere: WeChat is refused with a message and no payment data
        o.state = 7;
        d.click("wx");
        d.click("sure");
        assertEquals("订单已支付", toast());
        o.state = 6;
        d.click("zfb");
        d.click("sure");
        // The Alipay route ends with the failure toast and takes no money, since the balance
        // checked below drops only by the wallet payment.
        assertEquals("支付失败", toast());
        d.click("qianbao");
        d.click("sure");
        assertEquals("支付成功", toast());
        // 200.00 - 36.50 = 163.50, paid from the wallet.
        assertEquals(new BigDecimal("163.50"), me.money);
        assertEquals("Activity_pingjia", d.top().getClass().getSimpleName());
        d.click("sure");
        // Submitting the rating with no stars chosen is refused.
        assertEquals("评价最低1星", toast());
    }

    /** Logs out in Settings and logs in as mobile / password, then opens the ride hub. */
    private void switchTo(String mobile, String password) {
        // Backs out until MainActivity is on top, because Settings is reached from its 我的 tab.
        while (!(d.top() instanceof MainActivity)) {
            d.back();
        }
        d.clickText("我的");
        d.clickText("设置");
        // Logging out lands on the login screen, where et_tel and et_password are filled in.
        d.click("ll_tuichu");
        d.type("et_tel", mobile);
        d.type("et_password", password);
        d.click("tv_login");
        d.clickText("发现");
        d.click("ll_chuxing");
    }

    @Test
    public void hitchRideIsInvitedTakenPaidAndRated() {
        d.click("igs_start");
        // Picks the second saved start address, then the second row of the time and seat wheels;
        // the seat wheel's index 1 shows as "2" passengers.
        d.item("lv_dizhi", 1);
        destination("首都机场");
        d.click("shijian");
        d.item("option1", 1);
        d.click("button1");
        d.click("renshu");
        d.item("option1", 1);
        d.click("button1");
        assertEquals("2", d.text("chengcherenshu"));
        d.click("fabu");
        assertEquals("Activity_dengdaijiedan", d.top().getClass().getSimpleName());
        d.back();
        // jiewo sends the pickup request. The system-message badge then counts 2.
        d.click("jiewo");
        assertEquals("请求已发出", toast());
        d.click("iv_col");
        d.click("xiaoxi");
        assertEquals("2", d.text("xitong_num"));
        d.click("xitongxiaoxi");
        assertEquals("Activity_xitongxiaoxi", d.top().getClass().getSimpleName());
        d.back();
        // the invited hitch driver takes it from the dashboard and comes to the pickup point
        switchTo("13900000003", "secret3");
        d.click("iv_qiehuan");
        d.item("recycle_view", 0);
        // Two confirmations take the first order on the dashboard and report arrival; the order
        // reaches state 2.
        d.click("sure");
        d.click("sure");
        assertEquals(2, lastOrder().state);
        // logInNewUser gave the passenger the password secret1.
        switchTo(me.mobile, "secret1");
        d.item("daichuli", 0);
        d.click("sure");
        d.click("qianbao");
        d.click("sure");
        d.type("et_password", "111111");
        // Typing the digits is enough to submit the password, so the toast follows the typing with
        // no extra tap.
        assertEquals("支付密码错误", toast());
        d.click("sure");
        d.type("et_password", "123456");
        assertEquals("支付成功", toast());
        // reduce((x, y) -> y) keeps the last logged Order/pay request, and get() fails the test if
        // there is none; the request must have been a POST.
        assertTrue(d.server.requestLog().stream().filter(r -> r.contains(" api.php/Order/pay ")).reduce((x, y) -> y).get().startsWith("POST"));
        // The charge, 200.00 minus the balance, must equal the order price; BigDecimal.equals also
        // compares scale, so 20.0 and 20.00 would not match.
        assertEquals(new BigDecimal(lastOrder().price), new BigDecimal("200.00").subtract(me.money));
        d.click("tv_edit");
        d.click("sure");
        // A complaint with no title is refused. With a title and content it is stored once in
        // rides.complaints.
        assertEquals("请输入标题", toast());
        d.type("biaoti", "绕路");
        d.type("tousuneirong", "司机绕路了");
        d.click("sure");
        assertEquals(1, d.server.store().rides.complaints.size());
        d.click("photo");
        assertEquals("李师傅", d.text("nickname"));
        d.back();
        d.click("sure");
        d.click("sure");
        // One tap on pingfen gives a one-star rating, which is stored as userPing 1.
        d.click("pingfen");
        d.click("sure");
        assertEquals(1, lastOrder().userPing);
    }

    @Test
    public void takenHitchRideCancelsWithPenalty() throws Exception {
        // The order is made through the passenger's api call rather than the screens, with a price
        // of 20 and one passenger; driver 9102 then takes it.
        driverCall("User/call_taxi_car_shun", "{\"userid\":\"" + me.id + "\",\"departure\":\"天安门\",\"departure_lat\":\"39.909\","
                + "\"departure_lng\":\"116.397\",\"destination\":\"王府井\",\"destination_lat\":\"39.915\","
                + "\"destination_lng\":\"116.405\",\"price\":\"20\",\"people\":\"1\"}");
        Rides.Order o = lastOrder();
        driverCall("Driver/driver_order_taking", "{\"id\":\"" + o.id + "\",\"driver_id\":\"9102\"}");
        d.click("iv_col");
        d.click("tv_shun");
        d.item("recyclerView", 0);
        d.click("quxiao");
        // The cancel fee shown for the 20 fare is 2.00. After paying it from the wallet, the
        // balance is 198.00 and the order is at state 9.
        assertEquals("2.00", d.text("feiyong"));
        d.click("yes");
        d.click("qianbao");
        d.click("sure");
        assertEquals("订单已取消", toast());
        assertEquals(9, o.state);
        assertEquals(new BigDecimal("198.00"), me.money);
    }

    @Test
    public void taxiOrderReachesTheDriverByPush() {
        d.clickText("出租车");
        destination("北京西站");
        d.click("fabu");
        switchTo("13900000002", "secret2");
        d.click("iv_qiehuan");
        // The push takes some settling to open the grab screen, so this settles up to five times;
        // the destination assertion fails if the screen never appears.
        for (int i = 0; i < 5 && !(d.top() instanceof com.ixvafen.callme.dache.activity.Activity_qiangdan); i++) {
            d.settle();
        }
        assertEquals("北京西站", d.text("destination"));
        // The last text the SpeechSynthesizer stub recorded must announce the new order.
        assertTrue(SpeechSynthesizer.spoken().get(SpeechSynthesizer.spoken().size() - 1).startsWith("您有一单新的订单"));
        d.click("sure");
        assertEquals("接单成功", toast());
        assertEquals("等待车主到达", d.text("tv_head"));
        assertEquals(1, lastOrder().state);
        d.back();
        // tv_ting opens the stop-work choices; tv_xiaban ends work and speaks 收车, and a second
        // tv_ting starts work again.
        d.click("tv_ting");
        d.click("tv_xiaban");
        assertEquals("收车成功", toast());
        assertEquals("收车", SpeechSynthesizer.spoken().get(SpeechSynthesizer.spoken().size() - 1));
        d.click("tv_ting");
        assertEquals("出车成功", toast());
    }

    @Test
    public void openOrdersAreCancelledWhileWaitingAndFromTheList() {
        // a driver's nearby passengers list, once closed, no longer answers the trip list's refresh
        switchTo("13900000003", "secret3");
        // The driver opens and closes the nearby passengers list before any passenger order
        // exists.
        d.click("iv_qiehuan");
        d.click("tv_guanli");
        switchTo(me.mobile, "secret1");
        d.clickText("出租车");
        destination("北京西站");
        d.click("fabu");
        d.back();
        d.clickText("顺风车");
        d.click("igs_start");
        d.item("lv_dizhi", 0);
        destination("王府井");
        d.click("shijian");
        d.click("button1");
        d.click("renshu");
        d.click("button1");
        d.click("fabu");
        d.back();
        d.click("iv_col");
        // quxiao on the waiting screen cancels the hitch order and must leave no window above the
        // activity.
        d.click("quxiao");
        assertEquals("订单已取消", toast());
        assertEquals(d.top().getWindow().getDecorView(), d.topWindow());
        d.click("iv_col");
        d.click("tv_shun");
        // Both published orders count as trips; the second row's own "sure" button cancels the
        // remaining one, after which every stored order is at state 9.
        assertEquals("出行2次", d.text("chuxingcishu"));
        d.item("recyclerView", 1, "sure");
        assertEquals("订单已取消", toast());
        for (Rides.Order o : d.server.store().rides.orders.values()) {
            assertEquals(9, o.state);
        }
        // the closed waiting screen no longer hears the list's "refresh" and pops up over it
        assertEquals(d.top().getWindow().getDecorView(), d.topWindow());
    }

    private void bind(String mobile) {
        d.type("phonenumber", mobile);
        d.click("get_code");
        // The code is read from what the SMS stub recorded for this mobile, so it always matches.
        d.type("code", SMSSDK.lastCode(mobile));
        d.click("sure");
    }

    @Test
    public void orderWithoutMobileBindsOneFirst() {
        // no sign-in here makes an account without a mobile, so this one loses it
        me.mobile = "";
        d.clickText("出租车");
        destination("北京西站");
        d.click("fabu");
        assertEquals("Activity_bdsj", d.top().getClass().getSimpleName());
        d.click("shengming");
        assertEquals("法律条款", d.text("tv_head"));
        d.back();
        d.click("sure");
        assertEquals("请输入手机号码", toast());
        bind("13900000002");
        // 13900000002 already belongs to the seed taxi driver's account, so binding it is refused.
        assertEquals("该手机号已绑定其他账号", toast());
        bind("13800000018");
        assertEquals("绑定成功，请重新登录", toast());
        assertEquals("LoginActivity", d.top().getClass().getSimpleName());
        assertEquals("13800000018", me.mobile);
    }

    @Test
    public void orderNewsOpenTheServiceOrder() throws Exception {
        // The demand is put straight into the store, taken by driver 9101, so the news list shows
        // 王师傅 as its taker.
        Store.Demand dm = new Store.Demand();
        dm.id = "1";
        dm.userid = me.id;
        dm.takerId = "9101";
        dm.state = 1;
        dm.price = new BigDecimal("50.00");
        dm.fields.put("name", "修水管");
        dm.fields.put("type", "1");
        dm.fields.put("class_name", "维修");
        dm.fields.put("destination", "天安门");
        dm.fields.put("destination_lat", "39.909");
        dm.fields.put("destination_lng", "116.397");
        d.server.store().addDemand(dm);
        d.click("iv_col");
        d.click("tv_xiaoxi");
        assertEquals("王师傅接了您的需求：修水管", d.text("shijian"));
        d.item("recyclerView", 0);
        assertEquals("修水管", d.text("xuqiumingcheng"));
        // No time fields are set, so both ends show 不限.
        assertEquals("不限  —  不限", d.text("time"));
        assertEquals("50.00元", d.text("price"));
        d.click("phone_call");
        // Dialling prints the intent into the log; 13900000002 is the mobile that taxi driver 9101
        // logs in with.
        assertTrue(log.toString("UTF-8").contains("tel:13900000002"));
    }
}
