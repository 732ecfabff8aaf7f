/*
 * Fetches the details of one group red packet for the current user and hands the resulting
 * HongBaoBean to the attached entity view.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.HongBaoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class GroupRedPackagePresenter extends BasePresenter<EntityView<HongBaoBean>> {

    /**
     * Sends the logged-in user's id as userid and the given id as red_id; UserUtil.getUser() must
     * return a user here, since its id is read directly.
     */
    public void GRedPackageDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("red_id", id);
        new SubscriberRes<HongBaoBean>(Net.getService().GRedPackageDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(HongBaoBean userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
