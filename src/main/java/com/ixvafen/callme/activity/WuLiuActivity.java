/*
 * Shows the delivery list for one shipment. The kuaidi and number extras from the launching Intent
 * fill the header, and the bianma and number extras are handed to WuLiuPresenter before it
 * requests page 1 of 20 items. The rows are WuLiuBean items drawn by WuLiuAdapter in a vertical
 * list hosted by RecycleViewActivity, and item taps do nothing.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.WuLiuAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.WuLiuBean;
import com.ixvafen.callme.presenter.WuLiuPresenter;
import com.ixvafen.callme.utils.TextUtil;

public class WuLiuActivity extends RecycleViewActivity<WuLiuPresenter, WuLiuAdapter, WuLiuBean> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_danhao)
    TextView tv_danhao;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wuliu;
    }


    @Override
    protected String provideTitle() {
        return "查看物流";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected WuLiuAdapter provideAdapter() {
        return new WuLiuAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public WuLiuPresenter createPresenter() {
        return new WuLiuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // The base setup runs first because the rest of this method uses presenter and rootView.
        super.initAllMembersView();


        // getStringExtra returns null for a key the caller did not put, and these values go to the
        // views and presenter as they are.
        String bianma = getIntent().getStringExtra("bianma");
        String number = getIntent().getStringExtra("number");
        String kuaidi = getIntent().getStringExtra("kuaidi");
        TextUtil.setText(tv_name, kuaidi);
        TextUtil.setText(tv_danhao, number);
        // Both values are set before getList so they are already in place when the first page,
        // page 1 with 20 items, is requested.
        presenter.setBianma(bianma);
        presenter.setNumber(number);
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
