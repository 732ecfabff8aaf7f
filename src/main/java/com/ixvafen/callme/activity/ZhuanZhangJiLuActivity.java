/*
 * A pull-to-refresh list of balance records. SwipeRefreshActivity hosts a vertical list whose
 * GTransferListBean rows are drawn by ZhuanZhangJiLuAdapter and loaded by ZhuanZhangJiLuPresenter.
 * The first load is requested in initAllMembersView with the page and count values held by the
 * base class. Item taps do nothing.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.ZhuanZhangJiLuAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.GTransferListBean;
import com.ixvafen.callme.presenter.ZhuanZhangJiLuPresenter;

public class ZhuanZhangJiLuActivity extends SwipeRefreshActivity<ZhuanZhangJiLuPresenter, ZhuanZhangJiLuAdapter, GTransferListBean> {


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuanzhangjilu;
    }


    @Override
    protected String provideTitle() {
        return "余额明细";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ZhuanZhangJiLuAdapter provideAdapter() {
        return new ZhuanZhangJiLuAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public ZhuanZhangJiLuPresenter createPresenter() {
        return new ZhuanZhangJiLuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // page and count come from SwipeRefreshActivity, so the first request uses whatever
        // starting values it holds. super runs first because presenter and rootView are needed
        // here.
        presenter.getList(rootView, page, count);
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
