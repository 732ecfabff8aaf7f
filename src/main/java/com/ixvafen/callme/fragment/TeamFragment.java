/*
 * Lists team friends in a vertical list built on SwipeRefreshFragment. The first load starts when
 * the view is built, and onItemClick routes a tapped row by its is_friends flag.
 */
package com.ixvafen.callme.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.MyFriendsActivity;
import com.ixvafen.callme.activity.OtherSettingActivity;
import com.ixvafen.callme.adapter.TeamAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.TeamBean;
import com.ixvafen.callme.presenter.TeamPresenter;

/**
 * 团队好友（我的好友的第二页）：TeamPresenter 读 top_list（type 2）。点一行：已是好友打开好友设置，
 * 否则打开对方的资料页。
 */
public class TeamFragment extends SwipeRefreshFragment<TeamPresenter, TeamAdapter, TeamBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeamAdapter provideAdapter() {
        return new TeamAdapter(getContext());
    }

    @Override
    public TeamPresenter createPresenter() {
        return new TeamPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return "团队好友";
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Starts the first load with arguments 1 and 20 as soon as the views exist.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside the adapter's data, such as -1 for a row being removed, is ignored
        // rather than read.
        if (position < 0 || position >= adapter.mData.size()) {
            return;
        }
        TeamBean bean = adapter.mData.get(position);
        // "1" means already a friend
        if ("1".equals(bean.is_friends)) {
            startActivity(new Intent(getContext(), OtherSettingActivity.class).putExtra("userId", bean.id));
        } else {
            startActivity(new Intent(getContext(), MyFriendsActivity.class).putExtra("friendId", bean.id).putExtra("username", bean.username));
        }
    }
}
