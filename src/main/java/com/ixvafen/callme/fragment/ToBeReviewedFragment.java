/*
 * Supplies GgListFragment with the awaiting-review adapter, the presenter that loads it and the
 * tab title. The listing itself is done by GgListFragment.
 */
package com.ixvafen.callme.fragment;

import com.ixvafen.callme.adapter.ToBeReviewedAdapter;
import com.ixvafen.callme.beans.ToBeReviewedBean;
import com.ixvafen.callme.presenter.ToBeReviewedPresenter;

/**
 * 我的广告的“待审核”页：等待审核的广告（ToBeReviewedPresenter 给数据，ToBeReviewedAdapter 显示，行里的“详情”打开广告详情）。
 */
public class ToBeReviewedFragment extends GgListFragment<ToBeReviewedPresenter, ToBeReviewedAdapter, ToBeReviewedBean> {

    @Override
    protected ToBeReviewedAdapter provideAdapter() {
        return new ToBeReviewedAdapter(getContext());
    }

    @Override
    public ToBeReviewedPresenter createPresenter() {
        return new ToBeReviewedPresenter();
    }

    @Override
    protected String provideTitle() {
        return "待审核";
    }
}
