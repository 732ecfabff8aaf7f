/*
 * Adds paging to a fragment list. requestDataRefresh restarts at page 1, the scroll listener calls
 * loadData for the next page, and addNews takes each page in, appending or replacing it through
 * addDatas. Once a page comes back short, the footer is hidden. loadingMore blocks a second
 * request while one is in flight; it is cleared on refresh, when a page arrives and in
 * hideProgress.
 */
package com.ixvafen.callme.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.presenter.ListPresenter;

import java.util.List;

/**
 * The page version of SwipeRefreshActivity: pull-to-refresh (swipe_refresh_widget) and loading the
 * next page when the list is scrolled to its footer. page starts at 1, count items a page.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewFragment<P, A, M> {
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * The page size that decides the end: with 20, a full page of 20 keeps the footer and a page
     * of 7 marks the last page.
     */
    public int count = 20;
    public int page = 1;
    private boolean loadingMore = false;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mSwipeRefreshWidget = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        // Layouts without swipe_refresh_widget get no pull-to-refresh, and their progress calls do
        // nothing.
        if (null != mSwipeRefreshWidget) {
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, get load-more;
        // other managers stay on their first page.
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Runs only when scrolling stops. With 20 items, a footer and no header the
                    // count is 21, so a last visible position of 20 means the footer is on screen
                    // and the next page is requested.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && last + 1 == adapter.getItemCount() && adapter.isShowFooter() && !loadingMore) {
                        loadingMore = true;
                        loadData();
                    }
                }
            });
        }
    }

    /**
     * A refresh restarts paging from page 1.
     */
    public void requestDataRefresh() {
        loadingMore = false;
        page = 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void loadData() {
        // page is advanced before the request, and addNews later uses that same field to choose
        // between appending and replacing.
        page++;
        presenter.getList(rootView, page, count);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addNews(List<M> newsList, int num) {
        loadingMore = false;
        // Uses the page field rather than num, so page 1 replaces the rows and later pages append.
        adapter.addDatas(newsList, page);
        // A short page, e.g. 7 items when count is 20, hides the footer, which stops further
        // load-more requests.
        if (newsList.size() < count) {
            adapter.setShowFooter(false);
        }
        hideProgress();
    }

    @Override
    public void showProgress() {
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        // Clearing the flag here too means any load that ends through hideProgress lets the next
        // scroll request again.
        loadingMore = false;
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }
}
