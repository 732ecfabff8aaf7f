/*
 * Shows BlackerBean entries in a single-column list. initAllMembersView asks
 * BlackerPresenter.BlackList for data with the arguments 1 and 20, the same pair AllActivity uses.
 * Tapping a row opens OtherInfoActivity for that entry's belong_id.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.BlackerAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.BlackerBean;
import com.ixvafen.callme.presenter.BlackerPresenter;

public class BlackerActivity extends RecycleViewActivity<BlackerPresenter, BlackerAdapter, BlackerBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BlackerAdapter provideAdapter() {
        // The adapter receives the presenter as well as the context.
        return new BlackerAdapter(getContext(),presenter);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qunlist;
    }

    @Override
    protected String provideTitle() {
        return "黑名单";
    }

    @Override
    public BlackerPresenter createPresenter() {
        return new BlackerPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.BlackList(1,20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's belong_id, not its position, decides whose profile opens. It is passed as
        // "userId".
        startActivity(new Intent(getContext(),OtherInfoActivity.class).putExtra("userId",adapter.mData.get(position).belong_id));
    }
}
