/*
 * Drives the login-side screens through AppDriver as a user would, then checks the outcome in
 * three places: the top activity, the latest toast, and either the driver's in-process server
 * store or the locally saved user. Each test gets a fresh driver whose model is marked as past the
 * intro with login set, so launch and settle must land on LoginActivity; tearDown stops the
 * driver. SMS codes are read back with SMSSDK.lastCode after tv_code is clicked, so smsCode only
 * works on a screen holding et_tel, tv_code and et_code. Auto login is exercised with restart plus
 * settle, which replays the app start.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.User;
import com.ixvafen.callme.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Account jobs from the login screen: register, log in, SMS login with or without setting a
 * password, reset the password, and the start's auto login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Eleven digits, so it passes the format check that rejects "12345"; it is not registered
     * until a test registers it or calls createUser, as the 该手机号未注册 toast shows.
     */
    private static final String TEL = "13800000001";
    private AppDriver d;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
        // a returning user: intro seen, terms accepted
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        d.launch();
        d.settle();
        assertTrue(d.top() instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /**
     * Only fills and clicks; callers judge the outcome from the toast or top activity, and
     * repeated calls overwrite both fields on the same screen.
     */
    private void login(String tel, String password) {
        d.type("et_tel", tel);
        d.type("et_password", password);
        d.click("tv_login");
    }

    /** Asks for an SMS code on the open screen and types it in. */
    private void smsCode(String tel) {
        // et_tel must hold the number before tv_code is clicked, because lastCode looks the issued
        // code up by that same number.
        d.type("et_tel", tel);
        d.click("tv_code");
        d.type("et_code", SMSSDK.lastCode(tel));
    }

    @Test
    public void registerThenLogIn() {
        d.click("tv_regist");
        assertTrue(d.top() instanceof RegisterActivity);
        // The assigned value in et_yaoqing is what registration stores as the new user's topId,
        // checked against the store below.
        d.click("tv_fenpei");
        assertEquals("10000", ((android.widget.TextView) d.find("et_yaoqing")).getText().toString());
        smsCode(TEL);
        d.type("et_password", "secret1");
        d.click("iv_select");
        d.click("tv_register");
        // Registering returns to LoginActivity instead of logging in, so the test logs in
        // explicitly afterwards.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof LoginActivity);
        User u = d.server.store().userByMobile(TEL);
        assertEquals("10000", u.topId);

        login(TEL, "secret1");
        assertTrue(d.top() instanceof MainActivity);
        // Login saves the server's user locally: its id matches the store's user, and the phone
        // lands in the model.
        assertEquals(u.id, UserUtil.getUser().id);
        assertEquals(TEL, BaseApp.getModel().getUserPhone());
    }

    @Test
    public void theAgreementPageShowsThePrivacyTerms() {
        d.click("tv_regist");
        d.click("tv_xieyi");
        assertTrue(d.top() instanceof UserAgreementActivity);
        assertEquals("file:////android_asset/ysxy.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) d.find("webview")).getLastLoadedUrl());
        d.back();
        assertTrue(d.top() instanceof RegisterActivity);
    }

    @Test
    public void registerRefusesAWrongCodeAndAMissingAgreement() {
        d.click("tv_regist");
        d.click("tv_fenpei");
        smsCode(TEL);
        d.type("et_password", "secret1");
        // The code is correct here, so the agreement toast shows the agreement is checked first.
        d.click("tv_register");
        assertEquals("注册需同意用户隐私声明", ShadowToast.getTextOfLatestToast());
        d.click("iv_select");
        // Picks whichever of "0000" and "1111" differs from the issued code, so the entry is wrong
        // whatever lastCode returned.
        d.type("et_code", "0000".equals(SMSSDK.lastCode(TEL)) ? "1111" : "0000");
        d.click("tv_register");
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(d.server.store().userByMobile(TEL));
        assertTrue(d.top() instanceof RegisterActivity);
    }

    @Test
    public void loginFailuresEndInTheirMessages() {
        // Each call fixes one more field so the next check is reached: empty phone, bad format,
        // empty password, unknown number, then wrong password once createUser has added the
        // account.
        login("", "x");
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        login("12345", "x");
        assertEquals("手机号格式无效！", ShadowToast.getTextOfLatestToast());
        login(TEL, "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        login(TEL, "secret1");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        d.server.store().createUser(TEL, "secret1", "0");
        login(TEL, "wrong11");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof LoginActivity);
        // No failed attempt saves a user: getUser still returns an object, but its id stays null.
        assertNull(UserUtil.getUser().id);
    }

    @Test
    public void smsLoginOfANewUserSetsAPassword() {
        d.click("tv_tel");
        assertTrue(d.top() instanceof TelActivity);
        smsCode(TEL);
        // A number with no account goes from tv_submit to PerfectPasswordActivity to set a
        // password.
        d.click("tv_submit");
        assertTrue(d.top() instanceof PerfectPasswordActivity);
        d.type("et_password", "secret2");
        d.click("ws_queding");
        assertTrue(d.top() instanceof MainActivity);

        // the password now works on the login screen
        UserUtil.removeUserInfo();
        // Clearing the saved user first makes the restart show the login screen instead of logging
        // in automatically.
        d.restart();
        d.settle();
        login(TEL, "secret2");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void smsLoginCanSkipThePassword() {
        d.click("tv_tel");
        smsCode(TEL);
        d.click("tv_submit");
        // tv_edit skips setting a password; the SMS-verified user is still saved locally.
        d.click("tv_edit");
        assertTrue(d.top() instanceof MainActivity);
        assertEquals(TEL, UserUtil.getUser().mobile);
    }

    @Test
    public void forgotPasswordResetsIt() {
        // The reset flow needs an existing account.
        d.server.store().createUser(TEL, "secret1", "0");
        d.click("tv_forgot");
        assertTrue(d.top() instanceof ForgotActivity);
        smsCode(TEL);
        d.type("et_password", "newpass");
        d.click("tv_submit");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof LoginActivity);
        // The old password is rejected once the reset has replaced it.
        login(TEL, "secret1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login(TEL, "newpass");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void aStoredUserLogsInAutomaticallyUntilTheServerRefuses() {
        d.server.store().createUser(TEL, "secret1", "0");
        login(TEL, "secret1");
        assertTrue(d.top() instanceof MainActivity);

        // The saved user survives a restart, and the start logs in without the login screen.
        d.restart();
        d.settle();
        assertTrue(d.top() instanceof MainActivity);

        // the account is gone on the server: the refresh is refused and login opens
        d.server.store().reset();
        // The start's refresh of the saved user now fails, so it falls back to LoginActivity.
        d.restart();
        d.settle();
        assertTrue(d.top() instanceof LoginActivity);
    }
}
