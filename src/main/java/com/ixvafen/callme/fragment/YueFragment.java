/*
 * Lists AdvBean items of one type, chosen through getInstance, in a vertical RecyclerView. After
 * the RecycleViewFragment base setup, initAllMembersView gives the AdvPresenter the type and the
 * ll_kong empty-state layout, then asks it for page 1 with 20 items. The adapter is also built
 * with the presenter.
 */
package com.ixvafen.callme.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AdvAdapter;
import com.ixvafen.callme.base.RecycleViewFragment;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.presenter.AdvPresenter;

public class YueFragment extends RecycleViewFragment<AdvPresenter, AdvAdapter, AdvBean> {
    @BindView(R.id.ll_kong)
    LinearLayout ll_kong;
    
    /**
     * The type is stored in the arguments and read back in initAllMembersView, so the fragment
     * must be created through this method.
     */
    public static YueFragment getInstance(int type) {
        YueFragment sf = new YueFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        sf.setArguments(b);

        return sf;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);

        // The type and the empty-state view are given to the presenter before the list request is
        // made; presenter and rootView come from the base class.
        presenter.setType(getArguments().getInt("type"));
        presenter.setLl_kong(ll_kong);
        presenter.getList(rootView, 1, 20);

    }

    @Override
    protected AdvAdapter provideAdapter() {
        // The adapter receives the same presenter instance that the fragment uses.
        return new AdvAdapter(getContext(), presenter);
    }

    @Override
    public AdvPresenter createPresenter() {
        return new AdvPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recycleview;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

}
