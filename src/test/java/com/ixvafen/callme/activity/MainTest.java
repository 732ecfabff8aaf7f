/*
 * Robolectric tests for the main screen after login: each tab's page, the 我的 page, the forced
 * update dialog and the speech queue. `setUp` creates one user. `logIn` types that user's
 * credentials into the login form, and each test then drives the app through AppDriver and reads
 * views, dialogs or SpeechSynthesizer's record of spoken text.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.iflytek.cloud.SpeechSynthesizer;
import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.User;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen: its tabs, the mine page, the forced update check and speaking.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private AppDriver d;
    private User me;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        me = d.server.store().createUser("13800000002", "secret1", "0");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /**
     * Asserts MainActivity is on top so a failed login stops the test at once.
     */
    private void logIn() {
        d.launch();
        d.settle();
        d.type("et_tel", me.mobile);
        d.type("et_password", "secret1");
        d.click("tv_login");
        assertTrue(d.top() instanceof MainActivity);
    }

    /**
     * Each tab is identified by one view it must contain. `find` alone is the check for the
     * message list, map and moments entry.
     */
    @Test
    public void tabsShowTheirPages() {
        logIn();
        assertEquals("话费充值", d.text("tv_entry_name"));
        d.clickText("消息");
        d.find("conversationlist");
        d.clickText("通讯录");
        assertEquals("我的号码：" + me.id, d.text("tv_my_number"));
        d.clickText("周边");
        d.find("map");
        d.clickText("发现");
        d.find("ll_peng");
        d.clickText("我的");
        assertEquals("ID：" + me.id, d.text("tv_id"));
    }

    @Test
    public void idsWrittenAsNumbersKeepThem() {
        // FindFragmet, SelfInfoActivity, SendDemandSingleActivity, ChuXingActivity and
        // Activity_querenhujiao list these numbers in their @OnClick
        assertEquals(2131296951, com.ixvafen.callme.R.id.iv_col);
        assertEquals(2131297196, com.ixvafen.callme.R.id.ll_chuxing);
        assertEquals(2131297362, com.ixvafen.callme.R.id.ll_yaoqing);
        assertEquals(2131297319, com.ixvafen.callme.R.id.ll_shenfen);
        assertEquals(2131298517, com.ixvafen.callme.R.id.tv_yue);
        assertEquals(2131298423, com.ixvafen.callme.R.id.tv_qianbao);
        assertEquals(2131296716, com.ixvafen.callme.R.id.fabu);
    }

    /**
     * The name is changed on the store's user object while the app runs. Leaving and reopening 我的
     * shows the new name, so the page reloads from the server when shown.
     */
    @Test
    public void minePageFollowsTheServerAndOpensItsRows() {
        logIn();
        d.clickText("我的");
        me.username = "小明";
        d.clickText("首页");
        d.clickText("我的");
        assertEquals("小明", d.text("tv_name"));
        d.clickText("安全中心");
        assertTrue(d.top() instanceof AnquanzhongxinActivity);
        d.back();
        d.click("ll_head");
        assertTrue(d.top() instanceof SelfInfoActivity);
    }

    @Test
    public void anOldVersionMustUpdate() {
        // With the store's version set this way, the app treats itself as out of date after login
        // and shows a non-cancelable AlertDialog.
        d.server.store().setOldVersion(2);
        logIn();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof android.support.v7.app.AlertDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // the only way out is the update button, which opens the download address
        d.back();
        assertTrue(dialog.isShowing());
        assertEquals("立即更新", ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    /**
     * The count is taken first because login may already have spoken. Only the two new entries are
     * compared, in the order `speek` queued them.
     */
    @Test
    public void speechIsQueuedInOrder() {
        logIn();
        int before = SpeechSynthesizer.spoken().size();
        MainActivity.mMainActivity.speek("司机已经接单");
        MainActivity.mMainActivity.speek("司机已到达");
        d.settle();
        assertEquals(Arrays.asList("司机已经接单", "司机已到达"),
                SpeechSynthesizer.spoken().subList(before, before + 2));
    }
}
