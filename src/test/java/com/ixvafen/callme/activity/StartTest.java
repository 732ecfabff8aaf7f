/*
 * Drives the app from a cold launch through an AppDriver, and each test inspects the driver's fake
 * server and its screen stack. Each test builds a fresh driver in setUp and stops it in tearDown,
 * so the driver does not carry state from one test into the next. The tests cover the normal path
 * from welcome through intro to login, declining the terms, an unreachable server and a device
 * without network.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launcher, welcome, intro with the terms, login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver d;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    @Test
    public void firstStartGoesThroughIntroToLogin() {
        d.launch();
        // Right after launch the welcome screen is on top; the intro only replaces it once
        // d.settle() runs, so this check has to come first.
        assertTrue(d.top() instanceof WelcomeActivity);
        d.settle();
        assertTrue(d.top() instanceof IntroActivity);
        // the welcome screen stored the reported position
        assertEquals("北京市", BaseApp.getModel().getCity());
        d.click("tv_sure");
        // Accepting the terms with tv_sure already sets the model's login flag, before the login
        // screen has been reached.
        assertTrue(BaseApp.getModel().isLogin());
        d.click("tv_start");
        assertTrue(d.top() instanceof LoginActivity);
        assertTrue(d.find("et_tel") instanceof EditText);
        assertTrue(d.find("et_password") instanceof EditText);

        // the intro is seen once: the next start goes straight to login
        d.restart();
        d.settle();
        assertTrue(d.top() instanceof LoginActivity);
    }

    @Test
    public void declinedTermsCloseTheApp() {
        d.launch();
        d.settle();
        d.click("tv_no");
        // The closed activity may already be off the stack or may only be finishing, so either
        // outcome counts as closed.
        assertTrue(d.top() == null || d.top().isFinishing());
        assertFalse(BaseApp.getModel().isLogin());
    }

    @Test
    public void anUnreachableServerStopsTheStart() {
        // the proxy still points at this machine, but nothing answers there any more
        int port = d.server.port();
        d.server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        d.launch();
        d.settle();
        assertTrue(d.top() instanceof WelcomeActivity);
        assertEquals("启动失败，请联系管理员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheSettingsDialogShows() {
        ConnectivityManager cm = (ConnectivityManager) d.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the ConnectivityManager report no connection, and the
        // welcome screen answers with a dialog instead of moving on.
        shadowOf(cm).setActiveNetworkInfo(null);
        d.launch();
        d.settle();
        assertTrue(d.top() instanceof WelcomeActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
    }
}
