/*
 * Fetches the signed-in user's profile, sending the same user id as both userid and belong_id,
 * then stores it and shows it in the view.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class FindPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * 个人信息
     */
    public void getSelfInfo(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", UserUtil.getUser().id);
        // Unlike most calls in this package, rootView is passed to SubscriberRes here. On success
        // the result is saved through UserUtil.putUser before view.model runs.
        new SubscriberRes<UserBean>(rootView, Net.getService().UserInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean model) {
                UserUtil.putUser(model);
                view.model(model);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
