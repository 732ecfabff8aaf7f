/*
 * Sends a cooperation request with no parameters of its own and passes the returned UserBean to
 * the entity view.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class HezuoPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * The map stays empty, so only what HttpUtils.getMap builds from an empty map is sent; the
     * dialog is dismissed in completeDialog, not on success.
     */
    public void WantCooperate(){
        HashMap<String, Object> map = new HashMap<>();
        new SubscriberRes<UserBean>(Net.getServices().WantCooperate(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
