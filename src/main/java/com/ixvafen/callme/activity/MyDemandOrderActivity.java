/*
 * Lists demand orders in a swipe-refresh list, using a vertical layout, a MyDemandOrderAdapter
 * that shares the presenter, and MyDemandOrderPresenter as the source of the data.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyDemandOrderAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.MyDeMandOrderBean;
import com.ixvafen.callme.presenter.MyDemandOrderPresenter;

public class MyDemandOrderActivity extends SwipeRefreshActivity<MyDemandOrderPresenter, MyDemandOrderAdapter,MyDeMandOrderBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MyDemandOrderAdapter provideAdapter() {
        return new MyDemandOrderAdapter(getContext(), presenter);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume requests page 1 with 20 items and ignores the base class's page and count,
        // so returning to this screen always starts again from the first page.
        presenter.getList(rootView,1,20);
    }

    @Override
    public MyDemandOrderPresenter createPresenter() {
        return new MyDemandOrderPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qunlist;
    }

}
