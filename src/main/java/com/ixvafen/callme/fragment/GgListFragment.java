package com.ixvafen.callme.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.presenter.ListPresenter;

import java.util.List;

/**
 * An advert list page on ui_fragment_gglist: the first page loads when the page opens, and the
 * placeholder image and text show while the list is empty. The pages give the presenter, adapter
 * and title.
 */
public abstract class GgListFragment<P extends ListPresenter, A extends BaseAdapter, M> extends SwipeRefreshFragment<P, A, M> {

    private ImageView gg_zhanwutu;
    private TextView gg_zhanwuzi;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gglist;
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
    public void addNews(List<M> newsList, int num) {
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
