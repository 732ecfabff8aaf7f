/*
 * Loads the user's demand orders page by page into an ArrayView and lets the user take an order.
 * After a take succeeds, the first page is reloaded. getList reads the stored type at each call,
 * so a new filter set through setType applies from the next refresh on.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.MyDeMandOrderBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type field is stored by setType and sent as the type in getList; it defaults to 1.
 */
public class MyDemandOrderPresenter extends ListPresenter<ArrayView<MyDeMandOrderBean>> {

    private int type = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View v, int page, int size) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("type", type);
        map.put("page", page);
        map.put("size", size);
        new SubscriberRes<ArrayList<MyDeMandOrderBean>>(Net.getService().MyDemandOrder(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(ArrayList<MyDeMandOrderBean> myDeMandOrderBeen) {
                view.addNews(myDeMandOrderBeen, 1);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };

    }

    /**
     * When the server accepts, the method reloads page 1 with size 20 on rootView so the taken
     * order shows up. That reload is still filtered by the current type.
     */
    public void getOrder(String id){
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("id",id);
        new SubscriberRes<Object>(Net.getService().GetOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object s) {
                ToolsUtils.toast(view.getContext(),"接单成功");
                getList(rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
