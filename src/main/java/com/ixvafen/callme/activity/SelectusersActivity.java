/*
 * Shows the current user's friends in a list for starting a private chat. FriendPresenter fills
 * the list, which the CreateGroupAdapter draws. The list is reloaded on every onResume and
 * whenever a local broadcast with the FRIENDSHUAXIN action arrives. The receiver for that
 * broadcast is registered in initAllMembersView and unregistered in onDestroy. The side bar jumps
 * to the first friend whose topc matches the touched letter, and tapping a friend opens a RongIM
 * private chat.
 */
package com.ixvafen.callme.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.CreateGroupAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.presenter.FriendPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.widget.WaveSideBar;

import io.rong.imkit.RongIM;

/**
 * @Description: 功能描述 选择人界面
 */
public class SelectusersActivity extends RecycleViewActivity<FriendPresenter, CreateGroupAdapter, FriendBean> {
    /**
     * Index bar beside the list; it is looked up in initAllMembersView, which must run before any
     * index is touched.
     */
    private WaveSideBar sideBar;
    public View header;

    /** Its own list layout: the views it binds (tx_new, tx_fanhui) and the side bar. */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_selectusers;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected CreateGroupAdapter provideAdapter() {
        return new CreateGroupAdapter(getContext(), 0);
    }

    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // The base setup runs first, so adapter and recyclerView exist before the receiver and
        // side bar listener use them.
        super.initAllMembersView();
        createLocalBroadcastManager();
        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan where the first match wins. For example, if positions 3 and 4 both
                // have topc "B", touching "B" scrolls so that item 3 sits at the top with offset
                // 0. A letter with no match does nothing.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).topc.equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.tx_new, R.id.tx_fanhui})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tx_new:
                startActivity(AddFriendActivity.class);

                break;
            case R.id.tx_fanhui:
                this.finishActivity();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, for example after
        // AddFriendActivity closes. It passes the same arguments as the broadcast receiver.
        presenter.getList(rootView, 1, 100);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The chat title is the remark name unless it is empty. For example, RemarkName "" with
        // NickName "Tom" gives the title "Tom".
        RongIM.getInstance().startPrivateChat(getContext(), adapter.mData.get(position).FriendId, StringUtil.isEmpty(adapter.mData.get(position).RemarkName) ? adapter.mData.get(position).NickName : adapter.mData.get(position).RemarkName);
    }

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initAllMembersView never ran, so there is nothing
        // to unregister.
        if (null != mItemViewListClickReceiver) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        // Senders must use exactly this action string for the list to refresh.
        intentFilter.addAction("android.intent.action.FRIENDSHUAXIN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter admits only this one action, so this switch always reaches its single
                // case.
                switch (action) {
                    case "android.intent.action.FRIENDSHUAXIN":
                        // A FRIENDSHUAXIN broadcast reloads page 1 with the same 100 entries
                        // used in onResume.
                        presenter.getList(rootView, 1, 100);
                        break;
                }
            }
        };
        // Because it is registered through LocalBroadcastManager, only broadcasts sent inside this
        // app's process reach the receiver.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

}
