/*
 * Lists friends that can be invited into a group and sends the chosen ones. The group id arrives
 * as the teamid extra, is kept in a field and passed to YaoQingPresenter, which then loads page 1
 * with 20 items. A tap on ql_yaoqing joins the userid of every row the adapter marks selected with
 * commas, and sends that list with teamid through presenter.YaoQing.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.YaoQingAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.presenter.YaoQingPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

public class YaoQingActivity extends RecycleViewActivity<YaoQingPresenter, YaoQingAdapter, FriendBean> {
    /**
     * Set in initAllMembersView and read again in button(), so it is null if the caller supplied
     * no teamid extra.
     */
    public String teamid;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }


    @Override
    protected String provideTitle() {
        return "邀请入群";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected YaoQingAdapter provideAdapter() {
        return new YaoQingAdapter(getContext(), 0);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public YaoQingPresenter createPresenter() {
        return new YaoQingPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // The base setup runs first because presenter and rootView are used just after.
        super.initAllMembersView();
        teamid = getIntent().getStringExtra("teamid");
        presenter.setTeamid(teamid);
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.ql_yaoqing})
    protected void button(View view) {
        if (view.getId() == R.id.ql_yaoqing) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < adapter.mData.size(); i++) {
                if (adapter.mData.get(i).isSelected) {
                    // Each id is prefixed with a comma, so the result starts with one extra comma.
                    // For selected ids 7 and 9 it reads ",7,9".
                    stringBuilder.append("," + adapter.mData.get(i).userid);
                }
            }
            // A length above 1 needs at least the comma plus one character of id. With nothing
            // selected the builder is empty, and a toast asks the user to pick friends.
            if (stringBuilder.toString().length() > 1) {
                // substring(1) drops the leading comma, so ",7,9" becomes "7,9".
                String substring = stringBuilder.substring(1).toString();
                presenter.YaoQing(substring, teamid);

            } else {
                ToolsUtils.toast(getContext(), "请选择要邀请的好友");
            }
        }
    }
}
