/*
 * Activity base class adding pull-to-refresh and paging to RecycleViewActivity. Setup loads page 1
 * of count items, and a pull resets to page 1. Stopping a scroll on the last item while the footer
 * shows requests the next page. page and loadingMore are shared by the scroll listener, loadData,
 * requestDataRefresh and addNews; addNews appends results and hides the footer once a page comes
 * back short.
 */
package com.ixvafen.callme.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.presenter.ListPresenter;

import java.util.List;

public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewActivity<P, A, M> {
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Page size sent with each request, and also the threshold addNews uses to detect the last
     * page.
     */
    public int count = 20;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        // When the layout has no swipe widget, pull-to-refresh is not set up.
        if (null != mSwipeRefreshWidget) {
            mSwipeRefreshWidget.setColorSchemeResources(
                    R.color.refresh_progress_3,
                    R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        // Paging relies on findLastVisibleItemPosition, so the listener is added only for
        // LinearLayoutManager and its subclasses.
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
        presenter.getList(rootView, page, count);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;  // 最后一个可见项的位置

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            SwipeRefreshActivity.this.onscroll(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The next page loads when scrolling stops on the final adapter position while the
            // footer is shown and no load is pending. For example, position 20 with getItemCount 21.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && (lastVisibleItem + 1) == adapter.getItemCount()
                    && adapter.isShowFooter()
                    && !loadingMore) {
                // Set before loadData so that further idle events cannot request the same page
                // again; addNews, hideProgress or a refresh clears it.
                loadingMore = true;
                loadData();
            }
        }
    };
    public int page = 1;
    private boolean loadingMore = false;

    public void requestDataRefresh() {
        loadingMore = false;
        page = 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void loadData() {
        // page is advanced before the request, so the response is handled as the new page.
        page++;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void addNews(List<M> newsList, int num) {
        loadingMore = false;
        adapter.addDatas(newsList, page);
        // Example: with count 20, a response of 13 items hides the footer, and because the scroll
        // listener requires the footer, scrolling triggers no further page loads.
        if (newsList.size() < count) {   // 没有更多数据
            adapter.setShowFooter(false);
        }
        if (mSwipeRefreshWidget != null) {
            hideProgress();
        }
    }

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        loadingMore = false;
        mSwipeRefreshWidget.setRefreshing(false);
    }

    /**
     * Hook for subclasses, called on each scroll before lastVisibleItem is updated; it does
     * nothing by default.
     */
    public void onscroll(RecyclerView view, int dx, int dy) {

    }
}
