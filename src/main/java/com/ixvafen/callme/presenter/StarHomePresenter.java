/*
 * Fetches a user's profile: the current user id and the belongId of the profile to show are sent
 * to findUserInfo, and the returned UserBean goes to view.model. completeDialog is empty, so this
 * presenter shows nothing itself on that path.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class StarHomePresenter extends BasePresenter<EntityView<UserBean>> {

    public void findUserInfo(String belongId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", belongId);
        new SubscriberRes<UserBean>(Net.getService().findUserInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
