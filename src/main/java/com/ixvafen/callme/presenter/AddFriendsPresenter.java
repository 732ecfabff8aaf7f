/*
 * Looks up another user for the add-friend screen and sends them a friend request. Both calls send
 * the signed-in user's id as userid and the other user's id as belong_id through HttpUtils.getMap.
 * Results reach the screen only through the EntityView callbacks. getFriend hands the found
 * UserBean to view.model, while ApplyFriend shows a toast and closes the screen once the request
 * succeeds.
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
import java.util.Map;

public class AddFriendsPresenter extends BasePresenter<EntityView<UserBean>> {
    /**
     * No loading dialog is shown before this lookup, yet completeDialog still calls dismissDialog.
     */
    public void getFriend(String id){
        Map<String ,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))){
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
    public void ApplyFriend(String id){
        view.showDialog();
        Map<String ,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().ApplyFriend(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {
                // The returned list is ignored; only the fact that the call succeeded matters
                // here.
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
}
