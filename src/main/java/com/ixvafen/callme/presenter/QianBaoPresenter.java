/*
 * Loads wallet data into an EntityView of QianBaoBean through two endpoints. UserCashInfo passes
 * the root view plus an MD5 value from HttpUtils.getMD5. getSelfInfo posts the current user's id
 * to QianInfo. Both hand the bean straight to view.model and open no dialog of their own.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.QianBaoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class QianBaoPresenter extends BasePresenter<EntityView<QianBaoBean>> {

    public void UserCashInfo(View rootView) {
        // This SubscriberRes constructor also receives rootView; the other requests here pass only
        // the service call.
        new SubscriberRes<QianBaoBean>(rootView, Net.getService().UserCashInfo(HttpUtils.getMD5("YOUR_API_KEY"))) {
            @Override
            public void onSuccess(QianBaoBean bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }



    //个人信息
    public void getSelfInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // belong_id is the same id as userid, so the request concerns the user's own record.
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<QianBaoBean>(Net.getService().QianInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(QianBaoBean bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
