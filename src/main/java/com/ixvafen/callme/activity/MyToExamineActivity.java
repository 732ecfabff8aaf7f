/*
 * Shows the screen titled 我的学员 as a vertical list, built on the swipe-refresh base activity with
 * MyToExamineAdapter and MyToExaminePresenter. After the base setup, initAllMembersView sends one
 * presenter request with the fixed arguments 1, 20 and 1. Item clicks and the click handler do
 * nothing.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyToExamineAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.MyToExamineBean;
import com.ixvafen.callme.presenter.MyToExaminePresenter;

public class MyToExamineActivity extends SwipeRefreshActivity<MyToExaminePresenter, MyToExamineAdapter, MyToExamineBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A vertical linear list with one row per item.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyToExamineAdapter provideAdapter() {
        return new MyToExamineAdapter(getContext());
    }

    @Override
    public MyToExaminePresenter createPresenter() {
        return new MyToExaminePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Sends the first request right after the base setup. The arguments 1, 20 and 1 are the
        // same on every launch.
        presenter.Xueyuan(1,20,1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xueyuanlist;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected String provideTitle() {
        return "我的学员";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({})
    protected void message(View view) {
        switch (view.getId()) {

        }
    }
}
