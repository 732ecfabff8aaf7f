/*
 * Loads the current user's own profile, with userid and belong_id both set to that user's id,
 * stores the reply through UserUtil.putUser and passes it to the view. Unlike
 * SelfInfoPresenter.getSelfInfo, it shows no loading dialog and does not refresh the RongIM user
 * cache.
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

public class SelfPresenter extends BasePresenter<EntityView<UserBean>> {
    /**
     * 获取个人信息
     */
    public void getSelfInfo(View view) {
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<UserBean>(view, Net.getService().UserInfo(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean model) {
                UserUtil.putUser(model);
                SelfPresenter.this.view.model(model);
            }
        };
    }
}
