/*
 * Lists nearby users for an ArrayView. It sends the current user's id, the paging values, and the
 * latitude and longitude held in BaseApp's model to the Fujin endpoint. getList and Sex build the
 * same request, except that Sex adds a sex filter. Both pass the returned list to the view with a
 * fixed second argument of 1.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.beans.PeopleNearbyBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class PeopleNearbyPresenter extends ListPresenter<ArrayView<PeopleNearbyBean>> {
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", rows);
        // The coordinates are read at call time, so they are whatever the model last stored; the
        // location must be set before paging.
        map.put("lat", BaseApp.getModel().getLat());
        map.put("lng",BaseApp.getModel().getLng());
        new SubscriberRes<ArrayList<PeopleNearbyBean>>(Net.getService().Fujin(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<PeopleNearbyBean> list) {
                // The second argument is the constant 1 rather than the list size, which the feed
                // presenters pass.
                view.addNews(list, 1);
            }

            @Override
            public void completeDialog() {

            }
        };


    }
//按性别筛选
    public void Sex(int sex, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // sex is forwarded as given; a later getList call sends no sex value, so that request
        // carries no filter.
        map.put("sex", sex);
        map.put("page", page);
        map.put("size", rows);
        map.put("lat", BaseApp.getModel().getLat());
        map.put("lng",BaseApp.getModel().getLng());
        new SubscriberRes<ArrayList<PeopleNearbyBean>>(Net.getService().Fujin(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<PeopleNearbyBean> list) {
                view.addNews(list, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
