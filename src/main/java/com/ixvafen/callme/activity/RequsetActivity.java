/*
 * Shows a group's join requests as a vertical list. It reads the group passed in the launch
 * intent, gives the group id to the presenter and loads the first page of 20 rows. Rows are drawn
 * by an adapter that holds the same presenter, and tapping a row does nothing.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.RequsetAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.RequsetPresenter;

public class RequsetActivity extends RecycleViewActivity<RequsetPresenter, RequsetAdapter, UserBean> {
    /**
     * Must come from the "groupBean" extra. Without it, initAllMembersView fails when it reads
     * group.id.
     */
    public GroupBean groupBean;
    @BindView(R.id.ql_yaoqing)
    TextView ql_yaoqing;


    @Override
    protected String provideTitle() {
        return "入群申请";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RequsetAdapter provideAdapter() {
        // The adapter receives the presenter so row actions can call it directly.
        return new RequsetAdapter(getContext(), presenter);
    }

    @Override
    public RequsetPresenter createPresenter() {
        return new RequsetPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        groupBean = (GroupBean) getIntent().getSerializableExtra("groupBean");
        tv_edit.setVisibility(View.VISIBLE);
        // The invite view from the shared layout is hidden on this screen.
        ql_yaoqing.setVisibility(View.GONE);
        // The team id must be set before getList, since the list request is made for that group;
        // page 1 with 20 rows is loaded first.
        presenter.setTeamid(groupBean.group.id);
        presenter.getList(rootView, 1, 20);
    }

    /**
     * Rows have no click action here.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
