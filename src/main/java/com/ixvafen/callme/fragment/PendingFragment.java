package com.ixvafen.callme.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PendingAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.PendingBean;
import com.ixvafen.callme.presenter.PendingPresenter;

import java.util.List;

/**
 * 预约管理的“待处理”页：还没处理的广告预约（PendingPresenter 给数据，PendingAdapter 显示，行里的“详情”打开广告详情）。
 * The placeholder image and text show while the list is empty.
 */
public class PendingFragment extends SwipeRefreshFragment<PendingPresenter, PendingAdapter, PendingBean> {

    private ImageView gg_zhanwutu;
    private TextView gg_zhanwuzi;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected PendingAdapter provideAdapter() {
        return new PendingAdapter(getContext());
    }

    @Override
    public PendingPresenter createPresenter() {
        return new PendingPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gglist;
    }

    @Override
    protected String provideTitle() {
        return "待处理";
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
    public void addNews(List<PendingBean> newsList, int num) {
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
