/*
 * Shows income records as a pull-to-refresh vertical list. As soon as the base class has set up
 * the views, it calls the presenter's getList with rootView and the arguments 1 and 20. Row taps
 * are ignored.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.IncomeDetailsAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.IncomeDetailsBean;
import com.ixvafen.callme.presenter.IncomeDetailsPresenter;

public class IncomeDetailsActivity extends SwipeRefreshActivity<IncomeDetailsPresenter, IncomeDetailsAdapter, IncomeDetailsBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected IncomeDetailsAdapter provideAdapter() {
        return new IncomeDetailsAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "收入明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shourumingxi;
    }

    @Override
    public IncomeDetailsPresenter createPresenter() {
        return new IncomeDetailsPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The list is requested here, after the base setup, so rootView is available to the
        // presenter for this first load.
        presenter.getList(rootView, 1, 20);
    }

    @OnClick({})
    protected void message(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }
}
