/*
 * Pages nearby service providers into an ArrayView, filtered by class_id, type and the city held
 * by BaseApp's model.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.beans.NearServicerBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class NearShopPresenter extends ListPresenter<ArrayView<NearServicerBean>> {
    /**
     * class_id defaults to "0" and type to "1". Both are read at each getList call, so set them
     * before refreshing the list.
     */
    private String class_id = "0";
    public String type = "1";

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void getList(View v, int page, int size) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("class_id", class_id);
        map.put("page", page);
        map.put("size", size);
        map.put("area_name", BaseApp.getModel().getCity());//定位到的城市
        map.put("type", type);
        new SubscriberRes<ArrayList<NearServicerBean>>(Net.getService().findNearService(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<NearServicerBean> arrayList) {
                view.addNews(arrayList, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
