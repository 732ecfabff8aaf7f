/*
 * Shows a swipe-refresh list of groups and opens a RongIM group conversation for the tapped row.
 * The SwipeRefreshActivity base drives the screen from the layout, layout manager, adapter,
 * presenter and title supplied here. The adapter's mData list supplies the row data read on click.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GroupChatAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.GroupChatBean;
import com.ixvafen.callme.presenter.GroupChatPresenter;

import io.rong.imkit.RongIM;

//群聊
public class GroupChatActivity extends SwipeRefreshActivity<GroupChatPresenter, GroupChatAdapter, GroupChatBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qunlist;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GroupChatAdapter provideAdapter() {
        return new GroupChatAdapter(getContext());
    }

    @Override
    public GroupChatPresenter createPresenter() {
        return new GroupChatPresenter();
    }

    @Override
    protected String provideTitle() {
        return "群聊";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData directly, so it must be within that list's current
        // range. The row's group_id and group_name become the conversation target and its title.
        RongIM.getInstance().
                startGroupChat(getContext(), adapter.mData.get(position).group_id,
                        adapter.mData.get(position).group_name);
    }
}
