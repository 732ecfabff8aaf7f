/*
 * Robolectric tests for friend labels and the messages tab's search, run as `a`, who is befriended
 * to `b` and `c` in `setUp` before logging in. Tests drive screens through AppDriver and check
 * results in the Store, which `store` aliases.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.Store;
import com.ixvafen.callme.server.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Labels for friends (made, filled, renamed) and the messages tab's search of my friends. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {
    private AppDriver d;
    private Store store;
    private User a;
    private User b;
    private User c;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        store = d.server.store();
        a = store.createUser("13800000001", "secret1", "0");
        b = store.createUser("13800000002", "secret1", "0");
        c = store.createUser("13800000003", "secret1", "0");
        store.befriend(a.id, b.id);
        store.befriend(a.id, c.id);
        d.launch();
        d.settle();
        d.logIn(a);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /** Ticks rows of the shown friend picker, then confirms. */
    private void pick(int... rows) {
        RecyclerView list = (RecyclerView) d.find("recycle_view");
        for (int row : rows) {
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_select).performClick();
        }
        d.click("tv_edit");
    }

    /**
     * Each pass names a label by typing into `iv_name`, is refused with a toast when confirming
     * with no friend, then ticks both friends. The second label, 同事, ends at index 1 with 2
     * members and is then renamed 老同事 from its member screen.
     */
    @Test
    public void twoLabelsAreMadeFilledAndRenamed() {
        d.clickText("通讯录");
        d.click("tx_biaoqian");
        assertTrue(d.top() instanceof LabelActivity);
        for (String title : new String[]{"同学", "同事"}) {
            d.click("ll_xinjian");
            d.click("iv_name");
            d.type("iv_name", title);
            d.click("tx_new");
            assertEquals(title, ((TextView) d.find("iv_name")).getText().toString());
            d.click("ll_xinjian");
            d.click("tv_edit");
            assertEquals("至少选一个好友", ShadowToast.getTextOfLatestToast());
            pick(0, 1);
            assertTrue(d.top() instanceof LabelActivity);
        }
        assertEquals(2, store.labelsOf(a.id).size());
        assertEquals(2, store.labelsOf(a.id).get(1).members.size());
        d.item("recycle_view", 1);
        assertTrue(d.top() instanceof MybiaoqianyonghuActivity);
        assertEquals(b.username, ((TextView) d.find("tv_row_name")).getText().toString());
        d.type("iv_name", "老同事");
        d.click("tv_edit");
        assertEquals("老同事", store.labelsOf(a.id).get(1).title);
    }

    @Test
    public void theMessagesSearchFindsAFriendByRemarkAndOpensTheChat() {
        // The remark is stored before searching, so "小C" can only match c through the remark.
        store.setRemark(a.id, c.id, "小C");
        d.clickText("消息");
        d.click("ll_search_message");
        assertTrue(d.top() instanceof SearchMessageActivity);
        d.type("et_search_message", "nobody");
        d.enter("et_search_message");
        // An unmatched keyword leaves the search screen with just a toast.
        assertEquals("未搜索到相关消息", ShadowToast.getTextOfLatestToast());
        d.type("et_search_message", "小C");
        d.enter("et_search_message");
        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof ConversationActivity);
    }
}
