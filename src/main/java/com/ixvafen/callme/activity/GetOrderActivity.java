/*
 * Lists orders that can be taken for one item, whose id comes from the launching Intent's "id"
 * extra. provideAdapter reads that id, stores it in the public id field and on the presenter, and
 * gives the presenter to the adapter. This means the presenter must already exist when the base
 * class asks for the adapter. Each onResume requests page 1 with 20 items, so the list reloads
 * whenever the screen returns to the foreground.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GetOrderAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.GetOrderBean;
import com.ixvafen.callme.presenter.GetOrderPresenter;

public class GetOrderActivity extends SwipeRefreshActivity<GetOrderPresenter, GetOrderAdapter, GetOrderBean> {

    @Override
    protected String provideTitle() {
        return "我要接单";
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
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected GetOrderAdapter provideAdapter() {
        // If the extra is absent, getStringExtra returns null and that null is passed on to the
        // presenter.
        id= getIntent().getStringExtra("id");
        presenter.setId(id);
        return new GetOrderAdapter(this.getContext(),presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation.
        presenter.getList(rootView,1,20);
    }

    @Override
    public GetOrderPresenter createPresenter() {
        return new GetOrderPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Stays null until provideAdapter runs.
     */
    public String id;
}
