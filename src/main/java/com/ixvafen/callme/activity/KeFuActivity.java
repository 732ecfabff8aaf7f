/*
 * Shows the customer-service contact list that KeFuPresenter loads into KeFuAdapter, and opens a
 * RongIM private chat with the tapped contact.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.KeFuAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.KeFuBean;
import com.ixvafen.callme.presenter.KeFuPresenter;

import io.rong.imkit.RongIM;

public class KeFuActivity extends RecycleViewActivity<KeFuPresenter, KeFuAdapter, KeFuBean> {

    @Override
    protected String provideTitle() {
        return "客服";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected KeFuAdapter provideAdapter() {
        return new KeFuAdapter(getContext());
    }

    @Override
    public KeFuPresenter createPresenter() {
        return new KeFuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after super.initAllMembersView so the base setup is done first; the request is made
        // once here and is not repeated when the screen resumes.
        presenter.getList(rootView, 1, 20);

    }


    @Override
    public void onItemClick(View v, int position) {
        // The chat is opened with the row's UserId as the target and its NickName as the
        // conversation title.
        RongIM.getInstance().startPrivateChat(getContext(), adapter.mData.get(position).UserId, adapter.mData.get(position).NickName);

    }
}
