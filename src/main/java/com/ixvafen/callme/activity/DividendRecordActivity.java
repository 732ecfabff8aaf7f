/*
 * Lists reward records in a vertical swipe-to-refresh list that the base class builds from the
 * adapter and layout manager supplied here. After the base setup runs, loading starts with a
 * presenter getList call against the root view.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.DividendRecordAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.DividendRecordBean;
import com.ixvafen.callme.presenter.DividendRecordPresenter;

public class DividendRecordActivity extends SwipeRefreshActivity<DividendRecordPresenter, DividendRecordAdapter, DividendRecordBean> {

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public void onItemClick(View view, int position) {
    }

    @OnClick({})
    protected void message(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected String provideTitle() {
        return "奖励记录";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    protected DividendRecordAdapter provideAdapter() {
        return new DividendRecordAdapter(getContext());
    }


    @Override
    public DividendRecordPresenter createPresenter() {
        return new DividendRecordPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }


    @Override
    protected void initAllMembersView() {
        // Calls super first, then makes the initial getList request with the root view and the
        // arguments 1 and 20.
        super.initAllMembersView();
        presenter.getList(rootView, 1, 20);
    }
}
