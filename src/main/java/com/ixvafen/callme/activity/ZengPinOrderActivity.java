/*
 * A pull-to-refresh list of gift-claim records built on SwipeRefreshActivity. ZengPinPresenter
 * supplies ZengPinBean items, and ZengPinAdapter draws them in a vertical LinearLayoutManager.
 * Item taps do nothing here.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.ZengPinAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.ZengPinBean;
import com.ixvafen.callme.presenter.ZengPinPresenter;

public class ZengPinOrderActivity extends SwipeRefreshActivity<ZengPinPresenter, ZengPinAdapter, ZengPinBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "我的赠品领取列表";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ZengPinAdapter provideAdapter() {
        // The adapter receives the presenter, so the presenter must already exist when the base
        // class asks for the adapter.
        return new ZengPinAdapter(getContext(), presenter);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public ZengPinPresenter createPresenter() {
        return new ZengPinPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
