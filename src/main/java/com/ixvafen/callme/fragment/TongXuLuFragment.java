/*
 * Hosts three child list pages under one tab strip and owns the "+" drop-down menu. The pages are
 * added once to fl_friend in a single transaction, each tagged with its tab's text, and showPage
 * switches between them by that tag. A lifecycle callback hides each child's own title bar as its
 * view is created. A local broadcast receiver, live from onCreate to onDestroy, turns a
 * new-friends answer into a friend-list reload.
 */
package com.ixvafen.callme.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.design.widget.TabLayout;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AddFriendActivity;
import com.ixvafen.callme.activity.CreateGroupActivity;
import com.ixvafen.callme.activity.SelectusersActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;


/**
 * “通讯录”页：上方是我的号码，下面三个标签页：“好友”是好友列表 FriendFragment（新朋友、群聊、标签、搜索都从
 * 那里进），“新朋友”是加好友申请 NewFriendFragment（它的表头进手机通讯录），“群组”是我的群 GroupFragment。右上角“+”展开菜单 ll_setting：
 * 创建群聊、添加好友、扫一扫（交给消息页 MessageFragment 扫描并处理结果）、发起聊天（SelectusersActivity 选人）。
 * Views and clicks are bound by TongXuLuFragment_ViewBinding.
 */
public class TongXuLuFragment extends ToolBarFragment {

    LinearLayout ll_setting;
    TextView tv_my_number;
    /**
     * Whether ll_setting is open. Taps on iv_col flip it, and onResume resets it to closed.
     */
    private boolean isShow;
    /**
     * A request answered on the new-friends page (XINDEPENGYOU) has the friend lists reload
     * (FRIENDSHUAXIN, which FriendFragment and SelectusersActivity take).
     */
    private final BroadcastReceiver answered = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.intent.action.FRIENDSHUAXIN"));
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_tongxunlu;
    }

    @Override
    protected String provideTitle() {
        return "通讯录";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the embedded list has its own (empty) title bar; this page's title bar stands for it
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Only direct children are seen, since false is the non-recursive flag. They are
                // all added after this callback is registered in onCreate, so none is missed.
                if (f instanceof ToolBarFragment && ((ToolBarFragment) f).toolbar != null) {
                    ((ToolBarFragment) f).toolbar.setVisibility(View.GONE);
                }
            }
        }, false);
        // Paired with the unregister in onDestroy, so the relay works for the fragment's whole
        // life, even while its view is gone.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(answered,
                new IntentFilter("android.intent.action.XINDEPENGYOU"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(answered);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        tv_edit.setVisibility(View.GONE);
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.xiaoxi_jia);
        ll_setting.setVisibility(View.GONE);
        TextUtil.setText(tv_my_number, "我的号码：" + StringUtil.toString(UserUtil.getUser().id));
        FragmentManager manager = getChildFragmentManager();
        // The check keeps restored child fragments from being added a second time when the view is
        // rebuilt. A second set would stack under the same tags.
        if (manager.findFragmentById(R.id.fl_friend) == null) {
            Fragment newFriends = new NewFriendFragment();
            Fragment groups = new GroupFragment();
            // Tags must equal the tab texts below, since showPage finds pages by tab text. 好友
            // stays visible and the other two start hidden.
            manager.beginTransaction().add(R.id.fl_friend, new FriendFragment(), "好友")
                    .add(R.id.fl_friend, newFriends, "新朋友").hide(newFriends)
                    .add(R.id.fl_friend, groups, "群组").hide(groups).commit();
        }
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // TabLayout selects the first tab added before the listener exists, so showPage does not
        // run for it; the transaction above already shows 好友.
        tabLayout.addTab(tabLayout.newTab().setText("好友"));
        tabLayout.addTab(tabLayout.newTab().setText("新朋友"));
        tabLayout.addTab(tabLayout.newTab().setText("群组"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping 群组 passes "群组", which shows GroupFragment and hides 好友 and
                // 新朋友.
                showPage(String.valueOf(tab.getText()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        view.findViewById(R.id.ll_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message(v);
            }
        });
    }

    /**
     * Shows the page tagged {@code title} and hides the other; a page that comes into view is told
     * so (the new-friends page then reloads its requests).
     */
    private void showPage(String title) {
        FragmentManager manager = getChildFragmentManager();
        android.support.v4.app.FragmentTransaction t = manager.beginTransaction();
        // Every child without the matching tag is hidden, so only the chosen page stays visible.
        for (Fragment f : manager.getFragments()) {
            if (title.equals(f.getTag())) {
                t.show(f);
            } else {
                t.hide(f);
            }
        }
        // commitNow applies the change at once, so the page is already shown when it is told it is
        // visible.
        t.commitNow();
        Fragment shown = manager.findFragmentByTag(title);
        if (shown != null) {
            // The hint is sent on each selection, not only the first, so a page can reload every
            // time it is chosen.
            shown.setUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // the menu is closed whenever the page comes back
        isShow = false;
        // isShow and the view are reset together, so the next iv_col tap opens the menu rather
        // than closing it.
        ll_setting.setVisibility(View.GONE);
    }

    protected void message(View v) {
        // Dispatches by the clicked view's id, so the same method serves the iv_col toggle, the
        // menu entries and ll_select. An id not listed does nothing.
        switch (v.getId()) {
            case R.id.iv_col:
                isShow = !isShow;
                ll_setting.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_create:
                startActivity(CreateGroupActivity.class);
                break;
            case R.id.ll_add:
                startActivity(AddFriendActivity.class);
                break;
            case R.id.ll_saoyisao:
                // the messages page (always added, see MainActivity) scans and handles the result
                for (Fragment f : getFragmentManager().getFragments()) {
                    // The search runs in getFragmentManager, the manager that holds this page, so
                    // sibling pages are checked rather than this page's children. Each
                    // MessageFragment found gets the tap.
                    if (f instanceof MessageFragment) {
                        ((MessageFragment) f).message(v);
                    }
                }
                break;
            case R.id.ll_select:
                startActivity(SelectusersActivity.class);
                break;
        }
    }
}
