/*
 * Handles another user's detail screen: ApplyFriend sends a friend request for belong_id and
 * closes the screen once the server accepts it. getFriend loads that user's record into the view.
 * ApplyFriend wraps its request in the progress dialog, while getFriend only hides the dialog from
 * its completion hook.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 其他人详情
 */
public class OtherPresenter extends BasePresenter<EntityView<UserBean>> {
    public void ApplyFriend(final String  belong_id){
        // The dialog goes up before the request and is hidden both in onSuccess and in
        // completeDialog.
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", belong_id);

        new SubscriberRes<ArrayList<UserBean>>(Net.getService().ApplyFriend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<UserBean> model) {
                // The toast is shown before finishActivity closes the screen.
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(),"已提交申请");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
    //获取用户信息
    public void getFriend(String friendid) {
        HashMap<String, Object> map = new HashMap<>();
        // Same lookup as in OtherInfoPresenter: signed-in user id plus the target as belong_id,
        // answered with one UserBean rather than a list.
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);

        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean model) {
                view.model(model);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }


}
