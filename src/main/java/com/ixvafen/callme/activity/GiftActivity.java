/*
 * Shows a swipe-refresh list of gifts to choose from, giving SwipeRefreshActivity its title,
 * layout, layout manager, adapter and presenter. ChooseGift fetches a page of gifts directly from
 * the network service, not through the presenter. It sends page and size through HttpUtils.getMap,
 * and on success hands the list to the adapter. Item clicks and the message handler do nothing.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GiftAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.GiftBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.GiftPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftActivity extends SwipeRefreshActivity<GiftPresenter, GiftAdapter, GiftBean> {

    @Override
    protected String provideTitle() {
        return "选择赠品";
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
    protected GiftAdapter provideAdapter() {
        return new GiftAdapter(getContext());
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter();
    }
    
    @Override
    public void onItemClick(View view, int position) {
        
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @OnClick({
        
    })
    protected void message(View v) {
        switch (v.getId()) {
            
            default:
                break;
        }
    }

    public void ChooseGift(int page, int size) {
        // The request carries only these two keys, "page" and "size".
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        // The service call is wrapped in a SubscriberRes, whose callbacks below handle the result.
        new SubscriberRes<ArrayList<GiftBean>>(Net.getService(). ChooseGift(HttpUtils.getMap(map))) {
          @Override
        public void onSuccess(ArrayList<GiftBean> data) {
          // Passes 1 as the adapter's second argument, where the contacts screen passes 0.
          adapter.addDatas(data,1);}

          // Overridden with an empty body, so nothing extra happens when the request completes.
          @Override
        public void completeDialog() {
        }
        };
    }
}
