/*
 * Exercises chat flows against the Rong client as the tests see it: messages are read back with
 * RongIMClient.getMessages for a conversation type and target, which reflects the current user, so
 * switchTo changes what the same query returns. Setup takes the seed account from the store,
 * creates b, befriends the two before launch, and logs a in. Voice recording and speech
 * recognition are fed through the system properties rong.voice.file and iflytek.hear, and the
 * group test feeds its image pick through picker.dir. Each test ends with the driver stopped in
 * tearDown.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.HostMedia;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.rongc.CardMessage;
import com.ixvafen.callme.server.User;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat between two friends: the conversation list, opening a chat (chat points), favourites by
 * long press and sent back from the "+" panel, a friend's card; in a group the query commands and
 * the @ pick; a received voice message translated; a screenshot told to a VIP peer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private AppDriver d;
    /** The seed account: 1000.00, the payment password 123456. */
    private User a;
    private User b;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        a = d.server.store().userByMobile("13900000001");
        b = d.server.store().createUser("13800000002", "secret1", "0");
        // Done before launch so the contacts list already has b as row 0, which openChat relies
        // on.
        d.server.store().befriend(a.id, b.id);
        d.launch();
        d.settle();
        d.logIn(a);
        assertTrue(d.top() instanceof MainActivity);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private List<Message> messages(Conversation.ConversationType type, String target) {
        return RongIMClient.getInstance().getMessages(type, target);
    }

    /**
     * Only for text messages; any other content type fails the cast.
     */
    private static String text(Message m) {
        return ((TextMessage) m.getContent()).getContent();
    }

    @Test
    public void friendsChatKeepFavouritesAndSendACard() {
        openChat();
        // Opening the chat adds one chat point to a.
        assertEquals(1, a.score);
        d.type("edit", "明天见");
        d.click("button1");
        // long press → 收藏 (the kit's 复制 comes first)
        d.hold("\"明天见\"");
        d.item("list", 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        d.click("button2");
        d.clickText("收藏");
        assertTrue(d.top() instanceof CollectActivity);
        // Tapping the favourite sends it back and returns to the chat.
        d.item("recycle_view", 0, "content_layout");
        assertTrue(d.top() instanceof ConversationActivity);
        d.click("button2");
        d.clickText("名片");
        d.click("tv_sure");
        assertEquals("请选择一个好友", ShadowToast.getTextOfLatestToast());
        d.item("recycle_view", 0, "iv_select");
        d.click("tv_sure");
        List<Message> sent = messages(Conversation.ConversationType.PRIVATE, b.id);
        // Three messages: the typed 明天见, the favourite sent back (index 1, same text), then the
        // card.
        assertEquals(3, sent.size());
        assertEquals("明天见", text(sent.get(1)));
        assertTrue(sent.get(2).getContent() instanceof CardMessage);

        d.switchTo(b);
        d.clickText("消息");
        // b's conversation row shows a's name with the count of the three messages.
        assertEquals("老用户 (3)", ((TextView) d.find("text1")).getText().toString());
        d.item("list", 0);
        assertEquals("老用户", ((TextView) d.find("tv_head")).getText().toString());
        // my favourites from the mine page: deleting the one left
        d.switchTo(a);
        d.clickText("我的");
        d.clickText("我的收藏");
        d.item("recycle_view", 0, "tv_del");
        assertEquals(0, ((android.support.v7.widget.RecyclerView) d.find("recycle_view")).getAdapter().getItemCount());
    }

    @Test
    public void groupQueryCommandsAreAnsweredAndAtPicksAMember() throws Exception {
        // Writes a 64×64 solid PNG into a temp directory and points picker.dir at it, so the group
        // head pick gets an image.
        java.io.File pics = java.nio.file.Files.createTempDirectory("pics").toFile();
        java.nio.file.Files.write(new java.io.File(pics, "head.png").toPath(),
                com.ixvafen.callme.server.Png.solid(64, 64, "#3366cc"));
        System.setProperty("picker.dir", pics.getPath());
        d.clickText("消息");
        d.click("iv_col");
        d.click("ll_create");
        // The group's only other member is the first friend, b.
        d.item("recycle_view", 0, "iv_select");
        d.type("et_group_name", "查账群");
        d.click("iv_group_head");
        d.item("list", 0);
        d.click("tv_edit");
        d.clickText("通讯录");
        d.click("tx_qunliao");
        d.item("recycle_view", 0);
        d.type("edit", "查余额");
        d.click("button1");
        d.type("edit", "查上级");
        d.click("button1");
        List<Message> got = messages(Conversation.ConversationType.GROUP, "1");
        // Each command gets an @reply to the asker; after the two commands the last three messages
        // are the balance reply, the 查上级 command and its reply, hence size − 3 and size − 1.
        assertEquals("@老用户 余额：1000.00元", text(got.get(got.size() - 3)));
        assertEquals("@老用户 没有上级", text(got.get(got.size() - 1)));
        // "@" opens the member pick; 全体成员 mentions everybody
        d.type("edit", "@");
        assertTrue(d.top() instanceof QunAtActivity);
        d.item("recycle_view", 0);
        // Row 0 of the member pick is 全体成员, which fills the input with the mention and a trailing
        // space.
        assertEquals("@全体成员 ", ((TextView) d.find("edit")).getText().toString());
        d.click("button1");
        got = messages(Conversation.ConversationType.GROUP, "1");
        assertEquals(io.rong.imlib.model.MentionedInfo.MentionedType.ALL,
                got.get(got.size() - 1).getContent().getMentionedInfo().getType());
        // b received the answers too
        d.switchTo(b);
        // Five group messages: two commands, two replies and the @all message.
        assertEquals(5, messages(Conversation.ConversationType.GROUP, "1").size());
    }

    /** Opens the chat with the first friend from the contacts tab. */
    private void openChat() {
        d.clickText("通讯录");
        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof ConversationActivity);
    }

    /** An AMR-NB recording of so many 20 ms frames (12.2 kbit/s, silent). */
    private static java.io.File amr(int frames) throws Exception {
        java.io.File f = java.io.File.createTempFile("voice", ".amr");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            out.write("#!AMR\n".getBytes());
            for (int i = 0; i < frames; i++) {
                out.write(0x3C);
                out.write(new byte[31]);
            }
        }
        return f;
    }

    @Test
    public void receivedVoiceIsTranslated() throws Exception {
        openChat();
        System.setProperty("rong.voice.file", amr(20).getPath());
        d.click("button3");
        // 20 frames × 20 ms = 0.4 s, under the minimum length.
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        System.setProperty("rong.voice.file", amr(150).getPath());
        d.click("button3");
        List<Message> sent = messages(Conversation.ConversationType.PRIVATE, b.id);
        // 150 frames × 20 ms = 3 s, stored as a duration of 3.
        assertEquals(3, ((VoiceMessage) sent.get(sent.size() - 1).getContent()).getDuration());

        d.switchTo(b);
        openChat();
        // Sets the text the recognizer returns; it is cleared afterwards so other tests hear
        // nothing.
        System.setProperty("iflytek.hear", "晚上一起吃饭，不见不散");
        d.hold("tv_duration");
        d.item("list", 0);
        assertEquals("晚上一起吃饭，不见不散", ((TextView) d.find("tv_text")).getText().toString());
        System.clearProperty("iflytek.hear");
    }

    @Test
    public void screenshotTellsVipPeer() throws Exception {
        // Only a is VIP, so b's screenshot in their chat notifies a.
        a.isVip = 1;
        d.switchTo(b);
        openChat();
        HostMedia.screenshot(d);
        d.settle();
        // Seen as b, the chat with a holds nothing: the notice is not stored on the sender's side.
        assertEquals(0, messages(Conversation.ConversationType.PRIVATE, a.id).size());
        d.switchTo(a);
        List<Message> got = messages(Conversation.ConversationType.PRIVATE, b.id);
        assertEquals("您的好友刚刚截屏了", ((InformationNotificationMessage) got.get(0).getContent()).getMessage());
    }
}
