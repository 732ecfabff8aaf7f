/*
 * Supplies GgListFragment with the pending-booking adapter, the presenter that loads it and the
 * tab title. The listing itself is done by GgListFragment.
 */
package com.ixvafen.callme.fragment;

import com.ixvafen.callme.adapter.PendingAdapter;
import com.ixvafen.callme.beans.PendingBean;
import com.ixvafen.callme.presenter.PendingPresenter;

/**
 * 预约管理的“待处理”页：还没处理的广告预约（PendingPresenter 给数据，PendingAdapter 显示，行里的“详情”打开广告详情）。
 */
public class PendingFragment extends GgListFragment<PendingPresenter, PendingAdapter, PendingBean> {

    @Override
    protected PendingAdapter provideAdapter() {
        return new PendingAdapter(getContext());
    }

    @Override
    public PendingPresenter createPresenter() {
        return new PendingPresenter();
    }

    @Override
    protected String provideTitle() {
        return "待处理";
    }
}
