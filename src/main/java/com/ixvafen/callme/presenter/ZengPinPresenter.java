/*
 * Pages through the current user's ZengPinBean items and acts on one item by id. wan and del each
 * send the user id and item id to their own endpoint. On success each reloads from page 1 with
 * size 20, and del also shows a deleted toast. No call opens a dialog, so each completeDialog is
 * empty.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.ZengPinBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ZengPinPresenter extends ListPresenter<ArrayView<ZengPinBean>> {



    @Override
    public void getList(View v, int page, int size) {
        HashMap hashMap=new HashMap();
        hashMap.put("userid", UserUtil.getUser().id);
        // page and size are sent as given, but every result reaches the view with 1 as the second
        // argument of addNews.
        hashMap.put("page",page);
        hashMap.put("size",size);
        new SubscriberRes<ArrayList<ZengPinBean>>(Net.getService().orders_product(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<ZengPinBean> zengPinBeans) {
                view.addNews(zengPinBeans, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void wan(String id) {
        HashMap hashMap=new HashMap();
        hashMap.put("userid", UserUtil.getUser().id);
        // id is the item's id as a string; the current user id goes with it.
        hashMap.put("id",id);
        new SubscriberRes<ArrayList<String>>(Net.getService().wan(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                // The reload always starts at page 1 with 20 items, whatever page was showing
                // before.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void del(String id) {
        HashMap hashMap=new HashMap();
        hashMap.put("userid", UserUtil.getUser().id);
        hashMap.put("id",id);
        new SubscriberRes<ArrayList<String>>(Net.getService().del(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                // The toast comes before the reload, so it appears even while the list is still
                // being fetched.
                ToolsUtils.toast(view.getContext(),"已删除");
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
