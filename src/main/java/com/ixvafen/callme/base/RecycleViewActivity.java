/*
 * Base for list screens. It builds the RecyclerView after the presenter exists, makes the screen
 * the adapter's click listener, and passes each result the presenter delivers through addNews to
 * the adapter. loadData asks for page 1 with a count of 0. addNews passes its num on to addDatas
 * as the page number, so a num of 1 or less replaces the rows and a higher one appends.
 */
package com.ixvafen.callme.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.presenter.ListPresenter;
import com.ixvafen.callme.view.ArrayView;

import java.util.List;

/**
 * 带列表的界面基类：布局里 id 为 recycle_view 的 RecyclerView 用子类给的 LayoutManager 和 adapter，
 * 行的点击交给 onItemClick。The adapter is asked for (provideAdapter) inside
 * super.initAllMembersView(), after the presenter exists.
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarActivity<P>
        implements BaseAdapter.OnItemClickListener, ArrayView<M> {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;

    /**
     * The shared list layout (recycle_view and the ql_ buttons under it), unless a screen has its
     * own.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Nullable
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The listener is set on the adapter stored here, so an adapter swapped in later needs it
        // set again.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Does nothing by default. position is an adapter position, so with a header row a subclass
     * must subtract 1 to index mData.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void loadData() {
        // Always page 1: this screen has no scroll listener to request further pages.
        presenter.getList(rootView, 1, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addNews(List<M> newsList, int num) {
        // num serves as addDatas' page, so 1 or less replaces the rows and anything higher
        // appends.
        adapter.addDatas(newsList, num);
    }

    /**
     * Both progress hooks do nothing here; subclasses with a progress view override them.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
