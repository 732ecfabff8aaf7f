/*
 * Refreshes the current user's own profile from the server. The dialog is closed on success and in
 * completeDialog.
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

public class VipPresenter extends BasePresenter<EntityView<UserBean>> {

//获取个人信息
public void getSelfInfo(){
    view.showDialog();
    HashMap hashMap=new HashMap();
    hashMap.put("userid", UserUtil.getUser().id);
    // The same user id is sent as both userid and belong_id, so the request asks about the user
    // themself.
    hashMap.put("belong_id", UserUtil.getUser().id);
    new SubscriberRes<UserBean>(Net.getService().UserInfo(HttpUtils.getMap(hashMap))) {
        @Override
        public void onSuccess(UserBean userBean) {
            view.dismissDialog();
            // The fresh profile is stored through UserUtil before the view sees it, so later
            // UserUtil.getUser calls return the updated data.
            UserUtil.putUser(userBean);
            view.model(userBean);
        }

        @Override
        public void completeDialog() {
            view.dismissDialog();
        }
    };
}

}
