/*
 * A refreshable list of AdvBean rows built on SwipeRefreshFragment, using a vertical
 * LinearLayoutManager, a MyAdvAdapter and a MyAdvPresent. The integer "type" stored by getInstance
 * goes to both the presenter and the adapter, and the presenter also receives the ll_kong layout.
 * Tapping a row opens AdvDegitalActivity.
 */
package com.ixvafen.callme.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AdvDegitalActivity;
import com.ixvafen.callme.adapter.MyAdvAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.presenter.MyAdvPresent;

public class AdvFragment extends SwipeRefreshFragment<MyAdvPresent,
        MyAdvAdapter, AdvBean> {

    @BindView(R.id.ll_kong)
    LinearLayout ll_kong;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyAdvAdapter provideAdapter() {
        // getArguments() is non-null only for instances made by getInstance, and Bundle.getInt
        // gives 0 if "type" is absent. The presenter is dereferenced here, so the base class must
        // have created it before it asks for the adapter.
        presenter.setType(getArguments().getInt("type"));
        presenter.setLl_kong(ll_kong);
        return new MyAdvAdapter(getContext(), presenter, getArguments().getInt("type"));
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The first page loads here, as the other SwipeRefreshFragment pages load theirs.
        requestDataRefresh();
    }

    @Override
    public MyAdvPresent createPresenter() {
        return new MyAdvPresent();
    }

    /**
     * Fragment arguments survive re-creation, which is why type travels in the Bundle and not in a
     * field.
     */
    public static AdvFragment getInstance(int type) {
        AdvFragment advFragment = new AdvFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        advFragment.setArguments(bundle);
        return advFragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's id is sent as advid with a fixed type of 1, whatever this fragment's own type
        // is.
        startActivity(new Intent(getContext(), AdvDegitalActivity.class).putExtra("advid", adapter.mData.get(position).id).putExtra("type", 1));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

}
