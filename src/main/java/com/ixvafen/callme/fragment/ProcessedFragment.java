package com.ixvafen.callme.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.ProcessedAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.ProcessedBean;
import com.ixvafen.callme.presenter.ProcessedPresenter;

import java.util.List;

/**
 * 预约管理的“已处理”页：处理过的广告预约（ProcessedPresenter 给数据，ProcessedAdapter 显示，行里的“详情”打开广告详情）。
 * The placeholder image and text show while the list is empty.
 */
public class ProcessedFragment extends SwipeRefreshFragment<ProcessedPresenter, ProcessedAdapter, ProcessedBean> {

    private ImageView gg_zhanwutu;
    private TextView gg_zhanwuzi;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ProcessedAdapter provideAdapter() {
        return new ProcessedAdapter(getContext());
    }

    @Override
    public ProcessedPresenter createPresenter() {
        return new ProcessedPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gglist;
    }

    @Override
    protected String provideTitle() {
        return "已处理";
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
    public void addNews(List<ProcessedBean> newsList, int num) {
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
