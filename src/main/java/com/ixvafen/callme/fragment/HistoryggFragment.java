/*
 * Shows a swipe-refresh list of entries, filled at view setup with fifty items built in memory
 * rather than loaded through the presenter. The placeholder image and caption are shown only when
 * the built list is empty. Otherwise the items are handed to the adapter with 1 as the second
 * argument.
 */
package com.ixvafen.callme.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.HistoryggAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.HistoryggBean;
import com.ixvafen.callme.presenter.HistoryggPresenter;

import java.util.ArrayList;

public class HistoryggFragment extends SwipeRefreshFragment<HistoryggPresenter, HistoryggAdapter, HistoryggBean> {
    /**
     * Placeholder image and caption from the layout, made visible only when there is nothing to
     * list.
     */
    @BindView(R.id.gg_zhanwutu)
    ImageView gg_zhanwutu;
    @BindView(R.id.gg_zhanwuzi)
    TextView gg_zhanwuzi;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HistoryggAdapter provideAdapter() {
        return new HistoryggAdapter(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        ArrayList<HistoryggBean> beans = new ArrayList<>();
        // Builds fifty entries with the same name. The amount is "¥ 32" followed by i + 1 as text,
        // so it runs from "¥ 321" for i = 0 to "¥ 3250" for i = 49.
        for (int i = 0; i < 50; i++) {
            HistoryggBean bean = new HistoryggBean();
            bean.setName("红了50年的产品，日本长崎蛋糕。");
            bean.setJine("¥ 32" + (i + 1));
            beans.add(bean);
        }
        //无数据时显示占位图
        if (beans.size() == 0) {
            gg_zhanwutu.setVisibility(View.VISIBLE);
            gg_zhanwuzi.setVisibility(View.VISIBLE);
        } else {
            adapter.addDatas(beans, 1);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gglist;
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected String provideTitle() {
        return "消息中心";
    }

    @Override
    public HistoryggPresenter createPresenter() {
        return new HistoryggPresenter();
    }
}
