/*
 * Loads the home page data in one request and passes the ArrayBean of HomeBean items to the entity
 * view.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.ArrayBean;
import com.ixvafen.callme.beans.HomeBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.EntityView;

public class HomePresenter extends BasePresenter<EntityView<ArrayBean<HomeBean>>> {
    public void FirstPageData(View v){
        // The only argument to FirstPageData is an MD5 digest of a fixed string made by
        // HttpUtils.getMD5; the view v is handed to SubscriberRes along with the call.
        new SubscriberRes<ArrayBean<HomeBean>>(v, Net.getService().FirstPageData(HttpUtils.getMD5("SIGN_KEY_PLACEHOLDER"))) {
            @Override
            public void onSuccess(ArrayBean<HomeBean> homeBeanArrayBean) {
                view.model(homeBeanArrayBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
