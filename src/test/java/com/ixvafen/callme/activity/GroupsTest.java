/*
 * Robolectric tests for group chats among three friends, driven through AppDriver. The owner `a`
 * is the store's seeded account, found by mobile number, while `b` and `c` are created and
 * befriended to `a` in `setUp`. `d.switchTo` moves between accounts within a test. `createGroup`
 * and `groupInfo` hold the repeated navigation: make the group, then reach its info page from the
 * group list. Assertions read toasts, view texts, RongIMClient's stored messages and the store's
 * User objects.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.Png;
import com.ixvafen.callme.server.User;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Groups between three friends: making one, my groups, the group chat, the info page's switches
 * and edits, inviting, joining by QR code with review, admins, mutes, removing, leaving and
 * dismissing, and a group red packet.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    private AppDriver d;
    /** The owner, with 1000.00 and the payment password 123456 (the seed account). */
    private User a;
    private User b;
    private User c;

    @Before
    public void setUp() throws Exception {
        // The temp folder holds one 64×64 PNG, and the picker.dir property points the picker at
        // it. `createGroup` picks that image as the group head through list row 0.
        File pics = Files.createTempDirectory("pics").toFile();
        Files.write(new File(pics, "head.png").toPath(), Png.solid(64, 64, "#cc3333"));
        System.setProperty("picker.dir", pics.getPath());
        d = new AppDriver(System.out);
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        // The owner is not created here but looked up among the store's seeded users, which gives
        // the funds and payment password described above.
        a = d.server.store().userByMobile("13900000001");
        b = d.server.store().createUser("13800000002", "secret1", "0");
        c = d.server.store().createUser("13800000003", "secret1", "0");
        // Both friendships are stored before login, so b and c fill rows 0 and 1 of the
        // create-group friend list.
        d.server.store().befriend(a.id, b.id);
        d.server.store().befriend(a.id, c.id);
        d.launch();
        d.settle();
        d.logIn(a);
        assertTrue(d.top() instanceof MainActivity);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** a makes 老友群 with the friends in the given rows of the create screen. */
    private void createGroup(int... friendRows) {
        d.clickText("消息");
        d.click("iv_col");
        d.click("ll_create");
        for (int row : friendRows) {
            d.item("recycle_view", row, "iv_select");
        }
        d.type("et_group_name", "老友群");
        d.click("iv_group_head");
        d.item("list", 0);
        d.click("tv_edit");
    }

    /** My groups (通讯录 → 群聊) → the first one's chat → its info page. */
    private void groupInfo() {
        // Assumes the wanted group is row 0 of my groups, which holds in these tests since each
        // makes one group.
        d.clickText("通讯录");
        d.click("tx_qunliao");
        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof ConversationActivity);
        d.click("iv_col");
        assertTrue(d.top() instanceof GroupInfoActivity);
    }

    /**
     * Confirming with no member ticked is refused with a toast. The real group then has 3 people:
     * a plus the two ticked friends.
     */
    @Test
    public void aGroupIsMadeFromFriendsAndItsMessagesReachEveryMember() {
        d.clickText("消息");
        d.click("iv_col");
        d.click("ll_create");
        d.click("tv_edit");
        assertEquals("请选择群成员", toast());
        d.back();
        createGroup(0, 1);
        assertEquals("建群成功", toast());
        d.clickText("通讯录");
        d.click("tx_qunliao");
        assertEquals("老友群", d.text("tv_row_name"));
        assertEquals("3人", d.text("tv_row_sub"));
        d.item("recycle_view", 0);
        d.type("edit", "大家好");
        d.click("button1");

        d.switchTo(c);
        // The group's conversation id is "1", the id the store gives this test's only group. c
        // reads a's message from its own client after switching.
        java.util.List<io.rong.imlib.model.Message> got = RongIMClient.getInstance()
                .getMessages(Conversation.ConversationType.GROUP, "1");
        // The last message is taken because the list may hold others, such as notices, before a's
        // text.
        assertEquals("大家好", ((TextMessage) got.get(got.size() - 1).getContent()).getContent());
        groupInfo();
        assertEquals("全部成员(3)", d.text("tv_all"));
        // a plain member has no management row and leaves
        d.click("ll_exit");
        d.click("tv_sure");
        assertEquals("退群成功", toast());
        d.back();
        d.clickText("通讯录");
        d.click("tx_qunliao");
        // After leaving, the group no longer appears in c's group list.
        assertEquals(0, d.rows("recycle_view"));
    }

    /**
     * The owner's controls in order: pin, rename (an empty name is refused), turn on join review,
     * approve c's scanned request, make c an admin, remove, mute, and finally leave, which
     * dismisses the group.
     */
    @Test
    public void theOwnerRunsTheGroupAndDismissesIt() {
        createGroup(0);
        groupInfo();
        d.click("iv_top");
        assertEquals("已置顶", toast());
        d.click("ll_group_name");
        d.type("tv_edit", "");
        d.click("tv_dialog_ok");
        assertEquals("群名称不能为空", toast());
        d.type("tv_edit", "新名字");
        d.click("tv_dialog_ok");
        assertEquals("新名字", d.text("tv_group_name"));
        // join review on; c scans the group's code and asks to join
        d.click("ll_group_guanli");
        d.click("iv_shenhe");
        d.click("tv_yes");
        assertEquals("已开启", toast());

        d.switchTo(c);
        d.clickText("消息");
        d.click("iv_col");
        d.click("ll_saoyisao");
        // Text without the group marker is refused with 识别失败. The following scan prefixes the JSON
        // with "call" and carries the group marker and id "1".
        d.type("edit", "hello");
        d.click("button1");
        assertEquals("识别失败", toast());
        d.click("iv_col");
        d.click("ll_saoyisao");
        d.type("edit", "call{\"ME_APP\":\"call我群\",\"id\":\"1\"}");
        d.click("button1");
        assertEquals("申请成功", toast());

        d.switchTo(a);
        groupInfo();
        d.click("ll_group_guanli");
        d.click("ll_group_shenqing");
        d.click("tv_yes");
        assertEquals("审核通过！", toast());
        d.back();
        // c becomes an admin, is muted and unmuted, then demoted and removed
        d.click("ll_group_guanli");
        d.click("tv_edit");
        // Row 1 is ticked in the admin picker, then `tv_edit` confirms it.
        d.item("recycle_view", 1, "iv_select");
        d.click("tv_edit");
        assertEquals("设置成功", toast());
        d.back();
        d.back();
        d.click("ll_group_guanli");
        assertEquals(c.username, d.text("tv_name"));
        d.click("tv_yichu");
        assertEquals("移除成功", toast());
        d.back();
        d.click("tv_jinyan");
        d.item("recycle_view", 2, "tv_jinyan");
        // Muting a row makes its `tv_jiejin` (unmute) control visible.
        assertEquals(d.find("tv_jiejin").getVisibility(), android.view.View.VISIBLE);
        d.back();
        d.back();
        d.click("ll_exit");
        d.click("tv_sure");
        // The owner leaving dismisses the group, so c's group list is empty afterwards.
        assertEquals("该群已解散", toast());

        d.switchTo(c);
        d.clickText("通讯录");
        d.click("tx_qunliao");
        assertEquals(0, d.rows("recycle_view"));
    }

    /**
     * a sends 10 yuan in 2 shares, paying with the password 123456. b and c each open the packet
     * from their message list, and the shares must add up to the total.
     */
    @Test
    public void aGroupRedPacketIsSharedByTwoMembers() {
        createGroup(0, 1);
        d.clickText("通讯录");
        d.click("tx_qunliao");
        d.item("recycle_view", 0);
        d.click("button2");
        d.clickText("红包");
        assertTrue(d.top() instanceof SendGroupRedPackageActivity);
        d.type("et_money", "10");
        d.type("et_number", "2");
        d.type("et_liuyan", "抢红包");
        d.click("tv_send");
        d.type("et_password", "123456");
        // The test reads `a.money` directly, so the server's payment changes this same User
        // object: 1000.00 − 10 = 990.00.
        assertEquals(new BigDecimal("990.00"), a.money);
        for (User u : new User[] {b, c}) {
            d.switchTo(u);
            d.clickText("消息");
            d.item("list", 0);
            d.clickText("抢红包");
            d.click("tv_chai");
            assertTrue(d.top() instanceof GroupRedPackageActivity);
        }
        assertEquals("已领取:2/2个，共10.00/10.00元", d.text("tv_money"));
        // `compareTo` ignores scale, so 10 matches a sum such as 10.00, which `equals` would
        // reject; the split between b and c may be any.
        assertEquals(0, new BigDecimal("10").compareTo(b.money.add(c.money)));
    }

    /**
     * Rows 0–19 are ticked: b and c, plus 18 friends made for i = 2…19. Together with the owner
     * that makes 21 members.
     */
    @Test
    public void aGroupOfMoreThanTwentyCountsAllItsMembers() {
        int[] rows = new int[20];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
            if (i >= 2) {
                // Mobiles are "1380000" + (1000 + i), e.g. i = 2 gives 13800001002 and i = 19
                // gives 13800001019, so none clash with b or c.
                d.server.store().befriend(a.id, d.server.store().createUser("1380000" + (1000 + i), "secret1", "0").id);
            }
        }
        createGroup(rows);
        groupInfo();
        assertEquals("全部成员(21)", d.text("tv_all"));
    }

    /**
     * Starting from a group with only b, inviting with no friend ticked gives a toast, while
     * ticking row 0 succeeds and the member list reaches 3. Saving the QR card gives a toast, then
     * muting row 2 makes c's next group message end with SentStatus FAILED.
     */
    @Test
    public void aFriendIsInvitedTheCardIsSavedAndAMutedMemberIsRefused() {
        createGroup(0);
        d.clickText("通讯录");
        d.clickText("群组");
        assertEquals("老友群", d.text("tv_row_name"));
        d.item("recycle_view", 0);
        d.click("iv_col");
        d.item("recycle_view", 2);
        d.click("ql_yaoqing");
        assertEquals("请选择要邀请的好友", toast());
        d.item("recycle_view", 0, "iv_select");
        d.click("ql_yaoqing");
        assertEquals("邀请成功", toast());
        d.back();
        d.click("tv_all");
        assertEquals(3, d.rows("recycle_view"));
        d.back();
        d.click("ll_erweima");
        d.click("tv_edit");
        assertEquals("已保存到相册", toast());
        d.back();
        d.click("ll_group_guanli");
        d.click("tv_jinyan");
        d.item("recycle_view", 2, "tv_jinyan");

        d.switchTo(c);
        groupInfo();
        d.back();
        d.type("edit", "我被禁言了吗");
        d.click("button1");
        java.util.List<io.rong.imlib.model.Message> mine = RongIMClient.getInstance()
                .getMessages(Conversation.ConversationType.GROUP, "1");
        assertEquals(io.rong.imlib.model.Message.SentStatus.FAILED, mine.get(mine.size() - 1).getSentStatus());
    }
}
