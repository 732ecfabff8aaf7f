/*
 * Robolectric tests that drive the app's contacts screens through AppDriver against the driver's
 * in-process server store. Each test seeds two users in the store, logs in through the real login
 * form and then moves by view id or visible label. Each ends by asserting on the top activity, a
 * view's text, the latest toast or the store itself. `setUp` sets two model flags before any
 * launch, and `tearDown` stops the driver. Output the host prints, where intents for other apps
 * appear, is kept in `printed` so tests can search it.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends and profiles: finding a user, requests between two accounts, a friend's card, the
 * blacklist.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * A new driver is built in `setUp` for each test and stopped in `tearDown`, so no store or
     * screen state carries over between tests.
     */
    private AppDriver d;
    /** What the host printed (another app's intent shows there). */
    private final java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
    /**
     * Both users get the password "secret1", the only one `logIn` types, and the role argument
     * "0".
     */
    private User a;
    private User b;

    @Before
    public void setUp() {
        // Autoflush is on so that `printed.toString()` already holds whatever the app printed when
        // a test reads it.
        d = new AppDriver(new java.io.PrintStream(printed, true));
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        a = d.server.store().createUser("13800000001", "secret1", "0");
        b = d.server.store().createUser("13800000002", "secret1", "0");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /**
     * Launches, lets startup settle and fills the login form. It then asserts that MainActivity is
     * on top, so a failed login stops the test here rather than at a later, less clear step.
     */
    private void logIn(User u) {
        d.launch();
        d.settle();
        d.type("et_tel", u.mobile);
        d.type("et_password", "secret1");
        d.click("tv_login");
        assertTrue(d.top() instanceof MainActivity);
    }

    /**
     * Opens the contacts tab by its label, opens the search box and submits the keyword with the
     * enter key. Which screen follows depends on the keyword: a stranger opens OtherActivity, a
     * friend OtherInfoActivity, and one's own id SelfInfoActivity.
     */
    private void search(String keyword) {
        d.clickText("通讯录");
        d.click("tx_sousuo");
        d.type("et_search", keyword);
        d.enter("et_search");
    }

    /**
     * The whole request flow: a finds b by phone number and sends a request, logs out, then b
     * accepts on the new-friends screen.
     */
    @Test
    public void twoUsersBecomeFriendsByPhone() {
        logIn(a);
        search(b.mobile);
        assertTrue(d.top() instanceof OtherActivity);
        // A freshly created user shows level 1 with a score of 0 on the stranger card.
        assertEquals("信用评级 LV.:1当前分值0分", d.text("tv_xinyong"));
        d.click("tv_add");
        assertEquals(1, d.server.store().requestsTo(b.id).size());
        // Back to the main screen, then 我的 → 设置 → ll_tuichu logs a out, so the next `logIn` starts
        // again at the login form.
        d.back();
        d.clickText("我的");
        d.clickText("设置");
        d.click("ll_tuichu");
        logIn(b);
        d.clickText("通讯录");
        d.click("tx_newfriend");
        assertTrue(d.top() instanceof NewFriendActivity);
        d.clickText("同意");
        assertEquals("已同意", d.text("tv_agree"));
        assertTrue(d.server.store().areFriends(a.id, b.id));
        // the greeting is sent in the private chat with the requester
        assertEquals("我已成为你的好友，现在我们可以开始聊天了", ((io.rong.message.TextMessage)
                io.rong.imlib.RongIMClient.getInstance().getMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, a.id)
                        .get(0).getContent()).getContent());
    }

    /**
     * Search edge cases: an empty keyword and an unknown id each give only a toast, while a
     * friend's id and one's own id open two different profile screens.
     */
    @Test
    public void searchByIdOpensTheRightCard() {
        // The friendship is set in the store before login, so b's id opens the friend card rather
        // than the stranger card.
        d.server.store().befriend(a.id, b.id);
        logIn(a);
        search("");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        d.type("et_search", "99999");
        d.enter("et_search");
        assertEquals("未搜索到相关用户", ShadowToast.getTextOfLatestToast());
        d.type("et_search", b.id);
        d.enter("et_search");
        assertTrue(d.top() instanceof OtherInfoActivity);
        d.back();
        d.type("et_search", a.id);
        d.enter("et_search");
        assertTrue(d.top() instanceof SelfInfoActivity);
    }

    /**
     * After b refuses, the request row shows 已拒绝 and no friendship exists. Making them friends
     * directly in the store then turns b's search for a into the friend card.
     */
    @Test
    public void aRefusedRequestStaysRefusedAndFriendsCannotApplyAgain() {
        Store store = d.server.store();
        store.addRequest(a.id, b.id);
        logIn(b);
        d.clickText("通讯录");
        d.click("tx_newfriend");
        d.click("tv_no");
        assertEquals("已拒绝", d.text("tv_agree"));
        assertTrue(!store.areFriends(a.id, b.id));
        store.befriend(a.id, b.id);
        d.back();
        search(a.mobile);
        assertTrue(d.top() instanceof OtherInfoActivity);
    }

    /**
     * On the friend card, ll_bei stores a remark and ll_black blacklists b; both are checked in
     * the store, keyed by a's id and then b's.
     */
    @Test
    public void aFriendIsRemarkedBlockedAndUnblocked() {
        Store store = d.server.store();
        store.befriend(a.id, b.id);
        logIn(a);
        search(b.id);
        d.click("ll_bei");
        d.type("tv_edit", "老同学");
        d.click("tv_dialog_ok");
        assertEquals("老同学", store.remarkOf(a.id, b.id));
        d.click("ll_black");
        d.click("tv_sure");
        assertTrue(store.blacklist(a.id).containsKey(b.id));
        // Backs out one screen at a time until MainActivity is on top, however many screens the
        // card flow stacked.
        while (!(d.top() instanceof MainActivity)) {
            d.back();
        }
        d.clickText("我的");
        d.clickText("设置");
        d.click("ll_anquan");
        d.click("ll_black");
        assertTrue(d.top() instanceof BlackerActivity);
        assertEquals(b.username, d.text("tv_name"));
        // tv_yichu on the blacklist row removes b, which leaves a's blacklist map empty.
        d.click("tv_yichu");
        assertTrue(store.blacklist(a.id).isEmpty());
    }

    /**
     * Accepting from the 新朋友 tab puts a into b's 好友 list. That friend can then be picked in the
     * chat picker (`iv_col` → `ll_select`), whose first row opens a conversation.
     */
    @Test
    public void theNewFriendsTabAcceptsAndTheChatPickerListsTheFriend() {
        d.server.store().addRequest(a.id, b.id);
        logIn(b);
        d.clickText("通讯录");
        d.clickText("新朋友");
        assertEquals(a.username, d.text("tv_name"));
        d.click("tv_agree");
        assertEquals("已同意", d.text("tv_agree"));
        assertTrue(d.server.store().areFriends(a.id, b.id));
        d.clickText("好友");
        assertEquals(a.username, d.text("tv_name"));
        d.click("iv_col");
        d.click("ll_select");
        assertTrue(d.top() instanceof SelectusersActivity);
        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof ConversationActivity);
    }

    /**
     * The contacts provider gets one number written with dashes and one plain. The first row shows
     * "138-0000-0008" as the digits 13800000008, and sharing it sends an SMS intent to those
     * digits.
     */
    @Test
    public void aPhoneContactIsInvitedBySms() {
        d.contacts.add("李四", "138-0000-0008");
        d.contacts.add("张三", "13800000009");
        logIn(a);
        d.clickText("通讯录");
        d.clickText("新朋友");
        d.click("ll_tongxunlu");
        assertTrue(d.top() instanceof FriendsContactsActivity);
        assertEquals("13800000008", d.text("ai_usernumber"));
        d.click("ai_share");
        // The SMS intent printed by the host carries the body text and an invite link that ends in
        // a's id.
        assertTrue(printed.toString().contains("smsto:13800000008#Intent;S.sms_body=我现在在使用Call我"));
        assertTrue(printed.toString().contains("api.php/Team/tui/userid/" + a.id));
    }

    /**
     * Text typed into the scanner (`edit`, then `button1`) is treated two ways: JSON carrying the
     * ME_APP user marker and an id opens that user's card, and a plain URL is handed to another
     * app.
     */
    @Test
    public void aScannedUserCardOpensTheirProfileAndALinkTheBrowser() {
        logIn(a);
        d.clickText("通讯录");
        d.click("tx_new");
        d.click("ll_saoyisao");
        d.type("edit", "{\"ME_APP\":\"call我用户\",\"id\":\"" + b.id + "\"}");
        d.click("button1");
        assertTrue(d.top() instanceof OtherActivity);
        assertEquals("ID:" + b.id, d.text("tv_id"));
        d.back();
        d.click("ll_saoyisao");
        d.type("edit", "http://example.com/a");
        d.click("button1");
        assertTrue(printed.toString().contains("(the app opened another app: http://example.com/a"));
    }
}
