/*
 * Fetches the current driver's pending order for a screen showing a ChuZuBean. It sends the
 * logged-in user's id as driver_id and hands the server's result to the attached view through
 * EntityView.model.
 */
package com.ixvafen.callme.dache.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.dache.beans.ChuZuBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class ChuZuDriverPresenter extends BasePresenter<EntityView<ChuZuBean>> {
    public void driver_dai_order(View view){
        HashMap<String,Object> map=new HashMap<>();
        map.put("driver_id", UserUtil.getUsers().id);
        // HttpUtils.getMap turns the plain parameter map into the request form that the service
        // call takes.
        new SubscriberRes<ChuZuBean>(view,Net.getService().driver_dai_order(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ChuZuBean chuZuBean) {
                ((EntityView) ChuZuDriverPresenter.this.view).model(chuZuBean);
            }

            // Overridden with an empty body, so the inherited completeDialog behaviour does not
            // run for this request.
            @Override
            public void completeDialog() {

            }
        };
    }
}
