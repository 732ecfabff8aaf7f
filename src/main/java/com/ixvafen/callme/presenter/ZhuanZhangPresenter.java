/*
 * Backs a transfer screen in two steps. SearchFriendById looks up a user by account id on behalf
 * of the current user and shows the result through view.model. Transfer sends id, account and
 * amount to the transfer endpoint and calls view.success when the response is good.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ZhuanZhangView;

import java.util.HashMap;

public class ZhuanZhangPresenter extends BasePresenter<ZhuanZhangView> {


    /**
     * v is not used by the lookup. acount is sent as belong_id next to the current user's id.
     */
    public void SearchFriendById(View v, String acount) {
        HashMap hashMap=new HashMap();
        hashMap.put("userid", UserUtil.getUser().id);
        hashMap.put("belong_id",acount);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {

            }
        };
        //查询这个人
    }

    /**
     * The arguments go to Net.getService().Transfer as separate parameters, not through
     * HttpUtils.getMap. money stays a string, and its format is not checked here.
     */
    public void Transfer(View v, String id, String acount, String money) {
        // Unlike the lookup, v is passed to SubscriberRes for this request.
        new SubscriberRes<UserBean>(v,Net.getService().Transfer(id,acount,money)) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.success();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
