/*
 * Fetches one advert's details by id for the signed-in user and hands the AdvBean to view.model. A
 * loading dialog is shown before the request, and both onSuccess and completeDialog dismiss it.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AdvDegitalPresenter extends BasePresenter<EntityView<AdvBean>>{
    public void see_advert(String id){
        // Shown before the map is built, so it covers the whole request.
        view.showDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<AdvBean>(Net.getService().see_advert(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(AdvBean advertBeans) {
                view.dismissDialog();
                view.model(advertBeans);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
