/*
 * Pages through the user's saved items via Shoucang and removes one via DelShoucang. After a
 * removal succeeds, the view is refreshed by loading the first page again, not by editing the
 * items it already holds.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.CollectBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectPresenter extends ListPresenter<ArrayView<CollectBean>> {
    @Override
    public void getList(View view, int pages, int size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page", pages);
        map.put("size", size);
        map.put("type", 0);
        new SubscriberRes<ArrayList<CollectBean>>(Net.getServices().Shoucang(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<CollectBean> Dates) {
                CollectPresenter.this.view.addNews(Dates, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void RemoveCollection(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<ArrayList<String>>(Net.getServices().DelShoucang(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> Dates) {
                // Reloads page 1 with 20 items through rootView, whatever page size the screen
                // used before.
                CollectPresenter.this.getList(CollectPresenter.this.rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
