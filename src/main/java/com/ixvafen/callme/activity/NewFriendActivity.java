/*
 * Lists NewFriendBean entries with the RecycleViewActivity base and a linear layout. The presenter
 * is shared: it receives iv_kong and is passed into the adapter, and it loads the first page when
 * the screen is initialised. Tapping an entry opens OtherActivity for that entry's user.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.NewFriendAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.NewFriendBean;
import com.ixvafen.callme.presenter.NewFriendPresenter;

/**
 * 新的好友
 */
public class NewFriendActivity extends RecycleViewActivity<NewFriendPresenter, NewFriendAdapter, NewFriendBean> {
    @BindView(R.id.iv_kong)
    ImageView iv_kong;
    @Override
    protected String provideTitle() {
        return "新的好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_newfriendlist;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NewFriendAdapter provideAdapter() {
        // iv_kong is handed to the presenter before the adapter is built, and the adapter gets the
        // same presenter instance.
        presenter.setIv_kong(iv_kong);
        return new NewFriendAdapter(getContext(),presenter);
    }

    @Override
    public NewFriendPresenter createPresenter() {
        return new NewFriendPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData; the requester (userid; id is the request) and the "from" marker tell OtherActivity
        // which screen opened it.
        startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid",adapter.mData.get(position).userid).putExtra("from","新的好友"));
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The first load asks for page 1 with 20 items, and the presenter is given rootView.
        presenter.getList(rootView,1,20);
    }
}
