/*
 * Swipe-refresh list screen titled "开具发票", showing GiftReceiveBean rows through
 * GiftReceiveAdapter. It gives SwipeRefreshActivity its layout, layout manager, adapter and
 * presenter. On every onResume it asks the presenter for page 1 with 20 items, so the list reloads
 * whenever the screen comes back.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GiftReceiveAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.GiftReceiveBean;
import com.ixvafen.callme.presenter.GiftReceivePresenter;

public class GiftReceiveActivity extends SwipeRefreshActivity<GiftReceivePresenter, GiftReceiveAdapter, GiftReceiveBean> {

    @Override
    protected String provideTitle() {
        return "开具发票";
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
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GiftReceiveAdapter provideAdapter() {
        return new GiftReceiveAdapter(getContext());
    }

    @Override
    public GiftReceivePresenter createPresenter() {
        return new GiftReceivePresenter();
    }

    /**
     * Taps on list items have no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rootView comes from the base class and is passed along with the first page of 20 items.
        presenter.getList(rootView,1,20);
    }
}
