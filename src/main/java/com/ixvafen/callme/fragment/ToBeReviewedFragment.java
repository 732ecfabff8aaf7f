package com.ixvafen.callme.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.ToBeReviewedAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.ToBeReviewedBean;
import com.ixvafen.callme.presenter.ToBeReviewedPresenter;

import java.util.List;

/**
 * 我的广告的“待审核”页：等待审核的广告（ToBeReviewedPresenter 给数据，ToBeReviewedAdapter 显示，行里的“详情”打开广告详情）。
 * The placeholder image and text show while the list is empty.
 */
public class ToBeReviewedFragment extends SwipeRefreshFragment<ToBeReviewedPresenter, ToBeReviewedAdapter, ToBeReviewedBean> {

    private ImageView gg_zhanwutu;
    private TextView gg_zhanwuzi;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ToBeReviewedAdapter provideAdapter() {
        return new ToBeReviewedAdapter(getContext());
    }

    @Override
    public ToBeReviewedPresenter createPresenter() {
        return new ToBeReviewedPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gglist;
    }

    @Override
    protected String provideTitle() {
        return "待审核";
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        gg_zhanwutu = view.findViewById(R.id.gg_zhanwutu);
        gg_zhanwuzi = view.findViewById(R.id.gg_zhanwuzi);
        showEmpty();
        presenter.getList(rootView, page, count);
    }

    @Override
    public void addNews(List<ToBeReviewedBean> newsList, int num) {
        super.addNews(newsList, num);
        showEmpty();
    }

    /**
     * A pull asks for page 1 again; the spinner stops at once, the rows arrive through addNews.
     */
    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        hideProgress();
    }

    private void showEmpty() {
        int visibility = adapter.mData.isEmpty() ? View.VISIBLE : View.GONE;
        gg_zhanwutu.setVisibility(visibility);
        gg_zhanwuzi.setVisibility(visibility);
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
