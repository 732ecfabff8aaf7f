/*
 * Shows a pull-to-refresh list of JiLuBean records in a vertical list. An integer type comes from
 * the launching intent, with a default of 1, and is given to both the presenter and the adapter.
 * The title also comes from the intent. Row taps are ignored.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.HongBaoAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.JiLuBean;
import com.ixvafen.callme.presenter.HongBaoPresenter;

public class HongBaoActivity extends SwipeRefreshActivity<HongBaoPresenter, HongBaoAdapter, JiLuBean> {
    public int type;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected HongBaoAdapter provideAdapter() {
        // The presenter receives type here, so it must already exist whenever the base class asks
        // for the adapter. The adapter and presenter then share the same value.
        type = getIntent().getIntExtra("type",1);
        presenter.setType(type);
        return new HongBaoAdapter(getContext(),type);
    }

    @Override
    protected String provideTitle() {
        // The screen title is taken from the intent's title extra; without that extra this returns
        // null.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public HongBaoPresenter createPresenter() {
        return new HongBaoPresenter();
    }

    @Override
    public void onItemClick(View v, int position) {

    }


}
