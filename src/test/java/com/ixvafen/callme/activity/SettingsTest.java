/*
 * Robolectric tests of the settings hub and the simple pages under the 我的 tab, run through
 * AppDriver with its output captured in log for the dialling check. setUp logs in a new user and
 * opens 我的. The tests check results in the live User object, BaseApp's model, the store's
 * feedbacks, toasts and the IM client. Two tests point the picture picker at a temp folder of
 * generated PNGs through the picker.dir system property, which tearDown clears after stopping the
 * driver.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.Png;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;

import io.rong.imlib.RongIMClient;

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
 * The settings hub and the mine page's simple pages: log out, change the password, push mode, chat
 * background, privacy, the server's texts, feedback, customer service, the safety centre and the
 * placeholders.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private AppDriver d;
    private User me;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver(new PrintStream(log, true, "UTF-8"));
        me = d.logInNewUser("13800000003");
        d.clickText("我的");
    }

    @After
    public void tearDown() {
        d.stop();
        // Without this, a later test would still see the previous test's temp picture folder.
        System.clearProperty("picker.dir");
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logOutEndsTheImConnectionAndReturnsToLogin() {
        // While the user is logged in, the IM client is connected as this user; logging out leaves
        // it with no current user.
        assertEquals(me.id, RongIMClient.getInstance().getCurrentUserId());
        d.clickText("设置");
        d.click("ll_tuichu");
        assertTrue(d.top() instanceof LoginActivity);
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        // After a restart the app still opens on login, so the logout outlasts the process state.
        d.restart();
        d.settle();
        assertTrue(d.top() instanceof LoginActivity);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(d.app().getCacheDir(), "img.cache");
        // 2048 bytes show as 2048 / 1024 = "2.00KB", which assumes nothing else is in the cache
        // directory; cleaning shows "0.00KB" and deletes the file.
        Files.write(cached.toPath(), new byte[2048]);
        d.clickText("设置");
        assertEquals("2.00KB", ((TextView) d.find("tv_huancun")).getText().toString());
        d.click("ll_clean");
        assertEquals("0.00KB", ((TextView) d.find("tv_huancun")).getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void changePasswordNeedsTheSmsCodeAndTwoEqualPasswords() {
        d.clickText("设置");
        d.click("ll_change");
        // The mobile 13800000003 is shown with its middle four digits masked.
        assertEquals("138****0003", ((TextView) d.find("et_oldpassword")).getText().toString());
        d.click("tv_code");
        String code = SMSSDK.lastCode(me.mobile);
        // Chooses a code that cannot equal the one sent, so the first attempt is always wrong.
        d.type("et_code", "0000".equals(code) ? "1111" : "0000");
        d.type("et_newpassword", "secret2");
        d.type("et_newpasswords", "secret2");
        d.click("tv_sure");
        assertEquals("验证码错误，请重新输入", toast());
        d.type("et_code", code);
        d.type("et_newpasswords", "secret3");
        d.click("tv_sure");
        assertEquals("两次密码不一致", toast());
        // Neither the wrong code nor the mismatched repeat changed the password, which starts as
        // secret1.
        assertEquals("secret1", me.password);
        d.type("et_newpasswords", "secret2");
        d.click("tv_sure");
        assertEquals("修改成功", toast());
        assertEquals("secret2", me.password);
        // A successful change ends the session, and a restart also lands on login.
        assertTrue(d.top() instanceof LoginActivity);
        // the session ended: a restart asks to log in again
        d.restart();
        d.settle();
        assertTrue(d.top() instanceof LoginActivity);
    }

    @Test
    public void pushModeIsKeptAfterRestart() {
        d.clickText("设置");
        d.click("ll_xiaoxi");
        d.click("iv_zhendong");
        // The push mode is kept in the model's addtime field: "VIBRATE" for vibration only and
        // "ALL" once sound is added.
        assertEquals("VIBRATE", BaseApp.getModel().getAddtime());
        d.restart();
        d.settle();
        d.clickText("我的");
        d.clickText("设置");
        d.click("ll_xiaoxi");
        SetMessageActivity screen = (SetMessageActivity) d.top();
        // After the restart the screen reads the saved mode back as vibration on and sound off.
        assertTrue(screen.isZhen && !screen.isSound);
        d.click("iv_shengyin");
        assertEquals("ALL", BaseApp.getModel().getAddtime());
    }

    @Test
    public void chatBackgroundIsUploadedThenReset() throws Exception {
        File pictures = Files.createTempDirectory("pictures").toFile();
        // An 8 by 8 solid PNG is the only picture in the folder that picker.dir points the picker
        // to.
        Files.write(new File(pictures, "a.png").toPath(), Png.solid(8, 8, "#3366cc"));
        System.setProperty("picker.dir", pictures.getPath());
        d.clickText("设置");
        d.click("ll_liaotian");
        d.click("ll_beijing");
        d.click("ll_xuanze");
        d.item("android:id/list", 0);
        assertEquals("设置成功", toast());
        // The uploaded background is stored as a URL under the server's public uploads path;
        // resetting it sets the field to an empty string.
        assertTrue(me.talkBackground.startsWith(Store.PUBLIC_BASE + "uploads/"));
        d.click("tv_chongzhi");
        assertEquals("重置成功", toast());
        assertEquals("", me.talkBackground);
    }

    @Test
    public void privacyLeadsToTheBlacklist() {
        d.clickText("设置");
        d.click("ll_anquan");
        assertTrue(d.top() instanceof SetAnQuanActviity);
        d.click("ll_black");
        assertTrue(d.top() instanceof BlackerActivity);
    }

    private String page() {
        // Reads the HTML that the page last loaded into its WebView with loadDataWithBaseURL, as
        // Robolectric's shadow records it.
        return shadowOf((WebView) d.find("webview")).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void explainPagesShowTheServersTexts() {
        d.clickText("设置");
        d.click("ll_women");
        assertTrue(page().contains("<h3>关于我们</h3>"));
        d.back();
        d.click("ll_falv");
        assertTrue(page().contains("<h3>法律条款</h3>"));
        d.back();
        d.back();
        d.clickText("我的成就");
        d.click("cj_djsm");
        assertTrue(page().contains("<h3>等级规则</h3>"));
        d.back();
        d.click("cj_sjsm");
        assertTrue(page().contains("<h3>升级规则</h3>"));
    }

    @Test
    public void anOpinionIsSentOnlyWithText() {
        d.clickText("意见反馈");
        d.click("tv_submit");
        // Feedback with no text is refused. Sending it returns to MainActivity and stores it as
        // the first feedback, under this user.
        assertEquals("请输入反馈意见", toast());
        d.type("et_content", "希望增加夜间模式");
        d.click("tv_submit");
        assertEquals("意见反馈成功", toast());
        assertTrue(d.top() instanceof MainActivity);
        Store.Feedback f = d.server.store().feedbacks().get(0);
        assertEquals(me.id, f.userid);
        assertEquals("希望增加夜间模式", f.content);
    }

    @Test
    public void aProblemReportCarriesItsPictures() throws Exception {
        File pictures = Files.createTempDirectory("pictures").toFile();
        Files.write(new File(pictures, "a.png").toPath(), Png.solid(8, 8, "#cc3333"));
        Files.write(new File(pictures, "b.png").toPath(), Png.solid(8, 8, "#33cc33"));
        System.setProperty("picker.dir", pictures.getPath());
        d.clickText("问题反馈");
        d.click("ll_select_file");
        // Both pictures are ticked in the picker list and confirmed with button1; the report still
        // needs text before it is saved with two images.
        d.item("android:id/list", 0);
        d.item("android:id/list", 1);
        d.click("android:id/button1");
        d.click("ll_tijiao");
        assertEquals("内容不能为空", toast());
        d.type("tv_content", "地图定位不准");
        d.click("ll_tijiao");
        assertEquals("发布成功", toast());
        Store.Feedback f = d.server.store().feedbacks().get(0);
        assertEquals("地图定位不准", f.content);
        assertEquals(2, f.images.size());
    }

    @Test
    public void customerServiceListsTheStaffAndOpensAChat() {
        d.clickText("客服");
        // The second row of the staff list opens a chat headed 客服小叫.
        d.item("recycle_view", 1);
        assertTrue(d.top() instanceof ConversationActivity);
        assertEquals("客服小叫", ((TextView) d.find("tv_head")).getText().toString());
    }

    @Test
    public void safetyCentreDialsTheChosenNumber() throws Exception {
        d.clickText("安全中心");
        d.click("tv_yaoerer");
        // The tapped number is dialled with a DIAL intent, which AppDriver prints in its intent
        // URI form.
        assertTrue(log.toString("UTF-8").contains("tel:122#Intent;action=android.intent.action.DIAL;end"));
    }

    @Test
    public void placeholderPagesOpen() {
        d.clickText("关于我们");
        d.click("ll_chuxing");
        // This entry only shows the coming-soon toast.
        assertEquals("该功能即将开通", toast());
        d.back();
        d.clickText("注册下载");
        assertTrue(d.top() instanceof ZhucexiazeiActivity);
    }
}
