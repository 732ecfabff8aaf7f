/*
 * Robolectric tests for the discover tab: moments with their visibility, likes, comments and
 * covers, the video feed, people nearby and shake. `setUp` fills a temp picture folder for the
 * picker, clears every existing user's position and logs in a new user `a`. `switchTo` logs out
 * through settings and logs in another user. Tests change Store objects directly, so the app sees
 * the changes on its next request.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.server.Moments;
import com.ixvafen.callme.server.Png;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The discover tab's moments, people nearby and shake: posts seen by the friends they are meant
 * for, likes and comments between two accounts, the video feed, the nearby list and shaking.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    private AppDriver d;
    private Store store;
    private User a;

    @Before
    public void setUp() throws Exception {
        // Two 8×8 PNGs give the photo picker two rows, and clip.mp4 holds 64 zero bytes for the
        // video picker.
        File pictures = Files.createTempDirectory("pics").toFile();
        Files.write(new File(pictures, "a.png").toPath(), Png.solid(8, 8, "#cc3333"));
        Files.write(new File(pictures, "b.png").toPath(), Png.solid(8, 8, "#33cc33"));
        Files.write(new File(pictures, "clip.mp4").toPath(), new byte[64]);
        System.setProperty("picker.dir", pictures.getPath());
        d = new AppDriver(System.out);
        store = d.server.store();
        // the seeded drivers stand near 天安门 too; these tests place their own users
        for (User u : store.users()) {
            u.lat = "";
            u.lng = "";
        }
        a = d.logInNewUser("13800000001");
    }

    @After
    public void tearDown() {
        d.stop();
        System.clearProperty("picker.dir");
    }

    /** Logs the current user out (Settings) and u in. */
    private void switchTo(User u) {
        d.restart();
        d.settle();
        d.clickText("我的");
        d.clickText("设置");
        d.click("ll_tuichu");
        d.logIn(u);
    }

    /**
     * Counts the adapter's items, which include the header row, so an empty feed gives 1.
     */
    private int rows() {
        return ((RecyclerView) d.find("recycle_view")).getAdapter().getItemCount();
    }

    /**
     * Publishing is refused first with no text, then with no media. With two photos and visibility
     * limited to b, the post's `isSee` holds b's id; b sees it and c sees only the header.
     */
    @Test
    public void aPostWithPhotosIsSeenOnlyByTheChosenFriend() {
        User b = store.createUser("13800000002", "secret1", "0");
        User c = store.createUser("13800000003", "secret1", "0");
        store.befriend(a.id, b.id);
        store.befriend(a.id, c.id);
        d.clickText("发现");
        d.click("ll_peng");
        d.click("iv_col");
        d.click("tv_edit");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        d.type("et_dynamic_content", "今天天气很好");
        d.click("tv_edit");
        assertEquals("请至少选择一张图片或视频", ShadowToast.getTextOfLatestToast());
        d.click("ll_select_file");
        d.click("tv_pic");
        d.item("list", 0);
        d.item("list", 1);
        d.click("button1");
        d.click("ll_see");
        d.click("ll_nogongkai");
        d.click("iv_select"); // b, the first friend
        // The first `tv_edit` confirms the visibility choice and the second publishes.
        d.click("tv_edit");
        d.click("tv_edit");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof PengYouQuanActivity);
        // Two rows: the header and the new post.
        assertEquals(2, rows());
        Moments.Post p = store.moments.newestFirst().get(0);
        assertEquals(b.id, p.isSee);
        assertEquals(2, p.images.size());
        switchTo(b);
        d.clickText("发现");
        d.click("ll_peng");
        assertEquals("今天天气很好", d.text("tv_content"));
        switchTo(c);
        d.clickText("发现");
        d.click("ll_peng");
        assertEquals(1, rows()); // the header only
    }

    /**
     * b likes and comments on a's post. The like shows b's masked mobile 138****0002. a replies by
     * tapping b's comment, then changes the cover and deletes the post.
     */
    @Test
    public void friendsLikeCommentAndReplyAndTheOwnerDeletesAndChangesTheCover() {
        User b = store.createUser("13800000002", "secret1", "0");
        store.befriend(a.id, b.id);
        Moments.Post p = new Moments.Post();
        p.userid = a.id;
        p.content = "周末去爬山";
        p.addtime = "1700000000";
        store.moments.add(p);
        switchTo(b);
        d.clickText("发现");
        d.click("ll_peng");
        d.click("gi_usercomimg");
        d.click("ll_pop_like");
        d.click("gi_usercomimg");
        d.click("ll_pop_comment");
        d.type("et_comment", "一起去");
        d.click("btn_sendComment");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("138****0002", d.text("tv_zan"));
        switchTo(a);
        d.clickText("发现");
        d.click("ll_peng");
        // Tapping a comment replies to its writer, so the reply's `toUserid` is b and its type is
        // 2.
        d.clickText("138****0002：一起去");
        d.type("et_comment", "好的");
        d.click("btn_sendComment");
        assertEquals(2, p.comments.size());
        assertEquals(b.id, p.comments.get(1).toUserid);
        assertEquals(2, p.comments.get(1).type);
        d.click("iv_bg");
        d.click("tv_changbg");
        d.item("list", 1);
        d.click("button1");
        // The new cover is uploaded, and the user's `friendsImg` points under the store's public
        // uploads path.
        assertTrue(a.friendsImg.startsWith(Store.PUBLIC_BASE + "uploads/"));
        d.click("gi_delete");
        assertEquals(1, rows());
        assertNull(store.moments.post(p.id));
    }

    /**
     * With `zhenState` "1", the video entry opens 视频动态. Posting from the album stores a post with
     * `typexin` "2" and an .mp4 video, and it is shown in `fl_video`.
     */
    @Test
    public void theDiscoverTabsVideoEntryOpensMyVideoFeed() {
        a.zhenState = "1";
        d.clickText("发现");
        d.click("ll_video");
        assertEquals("视频动态", d.text("tv_head"));
        d.click("iv_col");
        d.type("et_dynamic_content", "我的视频");
        d.click("ll_select_file");
        d.click("tv_album");
        d.item("list", 0);
        d.click("tv_edit");
        assertTrue(d.top() instanceof PengYouQuanYouActivity);
        assertEquals(View.VISIBLE, d.find("fl_video").getVisibility());
        d.click("tv_all");
        assertEquals("我的视频", d.text("tv_content1"));
        d.click("gi_usercomimg");
        d.click("ll_pop_comment");
        d.click("iv_bg");
        assertEquals(View.VISIBLE, d.find("ll_changebg").getVisibility());
        Moments.Post p = store.moments.newestFirst().get(0);
        assertEquals("2", p.typexin);
        assertTrue(p.video.endsWith(".mp4"));
    }

    @Test
    public void peopleNearbyAreFilteredByGenderAndOpenTheirProfile() {
        User b = store.createUser("13800000002", "secret1", "0");
        User c = store.createUser("13800000003", "secret1", "0");
        User far = store.createUser("13800000004", "secret1", "0");
        b.sex = "男";
        b.lat = "39.9268";
        b.lng = "116.3975";
        c.sex = "女";
        c.lat = "39.9000";
        c.lng = "116.3975";
        far.lat = "31.2304";
        far.lng = "121.4737";
        // The expected distances fit a viewer at 39.908823, 116.397470: c is 0.008823° of latitude
        // south, about 981 m, and b is 0.017977° north, about 2.0 km. far, near Shanghai, is not
        // listed.
        d.clickText("发现");
        d.click("ll_fujinderen");
        assertEquals(2, rows());
        assertEquals("距您 981m", d.text("fj_juli")); // the nearest first: c
        d.click("fj_gengduo");
        // `pop_man` keeps only b, whose `sex` is 男.
        d.click("pop_man");
        assertEquals(1, rows());
        assertEquals("距您 2.0km", d.text("fj_juli"));
        d.click("ll_head");
        assertTrue(d.top() instanceof OtherActivity);
        assertEquals("ID:" + b.id, d.text("tv_id"));
    }

    @Test
    public void shakingFindsSomeoneWhoHasAPosition() throws Exception {
        User b = store.createUser("13800000002", "secret1", "0");
        a.lat = "39.908823"; // the app sends no position: the server has the one stored for me
        a.lng = "116.397470";
        d.clickText("发现");
        d.click("ll_yao");
        d.shake();
        // No other user has a position yet, so the first shake finds no one.
        assertEquals("没有找到摇一摇的人", ShadowToast.getTextOfLatestToast());
        b.lat = "39.9178";
        b.lng = "116.3975";
        // b is 0.008977° of latitude north of a, about 998 m, shown as 相距1.0千米.
        d.shake();
        assertEquals(b.username, d.text("ai_username"));
        assertEquals("相距1.0千米", d.text("ai_usernumber"));
        d.click("ai_user");
        assertTrue(d.top() instanceof OtherActivity);
    }
}
