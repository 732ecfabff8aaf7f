/*
 * Lists pickup points and returns the chosen one to the screen that started it for a result.
 * initAllMembersView asks the presenter for the whole list once, and again on every pull when the
 * layout has a refresh view. onItemClick reads the tapped row from the adapter's mData at tap
 * time, packs it into the result intent and closes.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.SelfRaisingAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.SelfRaisingBean;
import com.ixvafen.callme.presenter.SelfRaisingPresenter;
import com.ixvafen.callme.utils.StringUtil;

/**
 * 自提点列表：点一行把这个自提点交回给 ExpressDeliveryActivity（结果码 200，extras addressId、
 * name、tel、address，与 ExpressActivity 相同）并关闭本页。
 */
public class SelfRaisingActivity extends RecycleViewActivity<SelfRaisingPresenter, SelfRaisingAdapter, SelfRaisingBean> {

    @Override
    protected String provideTitle() {
        return "选择自提点";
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
    protected SelfRaisingAdapter provideAdapter() {
        return new SelfRaisingAdapter(getContext(), presenter);
    }

    @Override
    public SelfRaisingPresenter createPresenter() {
        return new SelfRaisingPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The null check lets the layout omit the refresh view, which turns pull-to-refresh off.
        final SwipeRefreshLayout refresh = findViewById(R.id.swipe_refresh_widget);
        if (refresh != null) {
            // a pull asks again; the rows replace the list when they arrive
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.ZiTiList();
                    // The spinner is stopped at once, not when the new rows arrive.
                    refresh.setRefreshing(false);
                }
            });
        }
        // the whole list comes in one request
        presenter.ZiTiList();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position out of range is ignored, e.g. -1 for a row that is no longer in the adapter.
        if (position < 0 || position >= adapter.mData.size()) {
            return;
        }
        SelfRaisingBean bean = adapter.mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("addressId", bean.addressId);
        bundle.putString("name", bean.trueName);
        bundle.putString("tel", bean.tel);
        // Parts are joined with no separator in this order, e.g. area "X区", home_address "Y路",
        // address "3号" gives "X区Y路3号".
        bundle.putString("address", StringUtil.toString(bean.area) + StringUtil.toString(bean.home_address)
                + StringUtil.toString(bean.address));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The code is 200, not RESULT_OK, so the caller must check for 200.
        setResult(200, intent);
        finishActivity();
    }
}
