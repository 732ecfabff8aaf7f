/*
 * Supplies GgListFragment with the processed-booking adapter, the presenter that loads it and the
 * tab title. The listing itself is done by GgListFragment.
 */
package com.ixvafen.callme.fragment;

import com.ixvafen.callme.adapter.ProcessedAdapter;
import com.ixvafen.callme.beans.ProcessedBean;
import com.ixvafen.callme.presenter.ProcessedPresenter;

/**
 * 预约管理的“已处理”页：处理过的广告预约（ProcessedPresenter 给数据，ProcessedAdapter 显示，行里的“详情”打开广告详情）。
 */
public class ProcessedFragment extends GgListFragment<ProcessedPresenter, ProcessedAdapter, ProcessedBean> {

    @Override
    protected ProcessedAdapter provideAdapter() {
        return new ProcessedAdapter(getContext());
    }

    @Override
    public ProcessedPresenter createPresenter() {
        return new ProcessedPresenter();
    }

    @Override
    protected String provideTitle() {
        return "已处理";
    }
}
