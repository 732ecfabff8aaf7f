/*
 * Shows the user's groups in a vertical list, with the data supplied by GroupPresenter through the
 * RecycleViewFragment base. Each resume reloads page 1 with 20 groups, and tapping a row opens a
 * RongIM group chat.
 */
package com.ixvafen.callme.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GroupAdapter;
import com.ixvafen.callme.base.RecycleViewFragment;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.presenter.GroupPresenter;

import io.rong.imkit.RongIM;

public class GroupFragment extends RecycleViewFragment<GroupPresenter, GroupAdapter, GroupBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Only delegates to the parent; this class adds nothing on visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected GroupAdapter provideAdapter() {
        return new GroupAdapter(getContext());
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recycleview;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the fragment comes back
        // into view; only the first 20 groups are requested.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, final int position) {
        // The Id and Name of the tapped adapter row become the chat target and the chat title.
        RongIM.getInstance().startGroupChat(getContext(), adapter.mData.get(position).Id, adapter.mData.get(position).Name);
    }
}
