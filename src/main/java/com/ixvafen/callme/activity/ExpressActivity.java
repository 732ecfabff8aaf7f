/*
 * Lists ExpressBean entries in a vertical RecyclerView and returns the tapped one to the caller.
 * initAllMembersView asks ExpressPresenter to load the entries, and the adapter holds them in
 * mData. onItemClick packs the chosen entry into a result Intent with result code 300 and
 * finishes. ExpressDeliveryActivity reads these same bundle keys when its request 300 returns.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.ExpressAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.ExpressBean;
import com.ixvafen.callme.presenter.ExpressPresenter;

public class ExpressActivity extends RecycleViewActivity<ExpressPresenter, ExpressAdapter, ExpressBean> {

    @Override
    protected String provideTitle() {
        return "收货地址";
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
    protected ExpressAdapter provideAdapter() {
        return new ExpressAdapter(getContext(), presenter);
    }

    @Override
    public ExpressPresenter createPresenter() {
        return new ExpressPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The load starts after the base set-up in super has run.
        presenter.Address();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("addressId", adapter.mData.get(position).addressId);
        bundle.putString("name", adapter.mData.get(position).trueName);
        bundle.putString("tel", adapter.mData.get(position).tel);
        // The three address parts are joined without separators: for example, "A", "B" and "C"
        // give "ABC".
        bundle.putString("address", adapter.mData.get(position).area + adapter.mData.get(position).home_address + adapter.mData.get(position).address);
        intent.putExtras(bundle);
        // The result is set before finishing so the caller receives this bundle. position indexes
        // adapter.mData directly.
        ExpressActivity.this.setResult(300, intent);
        finishActivity();
    }
}
