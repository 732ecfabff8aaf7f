/*
 * Fetches one ZpXq detail record by id for the current user and shows it through the EntityView,
 * covering the request with the view's dialog.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.GiftxiangqingBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class GiftxiangqingPresenter extends BasePresenter<EntityView<GiftxiangqingBean>> {


    public void Zengpin(String id){
        HashMap<String, Object> map = new HashMap<>();

        map.put("userid", UserUtil.getUser().id);
        map.put("id",id);
        // The dialog opens after the map is built but before the request starts, and both
        // callbacks dismiss it.
        view.showDialog();
        new SubscriberRes<GiftxiangqingBean>(Net.getService().ZpXq(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(GiftxiangqingBean model) {
                view.dismissDialog();
                view.model(model);
            }
        };
    }
}
