/*
 * Base fragment that wires a RecyclerView to a ListPresenter. initAllMembersView lets the parent
 * bind views first, then asks the subclass for a layout manager, an adapter and an optional
 * decoration, and registers the fragment as the adapter's item click listener. loadData asks the
 * presenter for page 1 with count 0, and results come back through addNews into the adapter.
 */
package com.ixvafen.callme.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.presenter.ListPresenter;
import com.ixvafen.callme.view.ArrayView;

import java.util.List;

/**
 * 带RecycleView的fragment基类
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarFragment<P> implements BaseAdapter.OnItemClickListener, ArrayView<M> {
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The layout manager is set before the adapter. provideAdapter must return a non-null
        // adapter, because the click listener is attached to it at the end.
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes never resize the RecyclerView itself. The next line keeps
        // up to 20 off-screen item views before they are recycled.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(this);
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Nullable
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void loadData() {
        presenter.getList(rootView, 1, 0);
    }

    @Override
    public void addNews(List<M> newsList, int num) {
        // The number supplied by the presenter is passed straight to the adapter.
        adapter.addDatas(newsList, num);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

}
