/*
 * Drives a friend profile screen. getSelfInfo loads another user's MyFriendsBean by belong_id and
 * shows it; ApplyFriend sends a friend request and then closes the screen. Both methods open a
 * dialog first and dismiss it in onSuccess and in completeDialog, so it closes whichever callback
 * runs.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.MyFriendsBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyFriendsPresenter extends BasePresenter<EntityView<MyFriendsBean>> {

    /**
     * The id argument is the profile being viewed and is sent as belong_id, alongside the current
     * user's id as userid.
     */
    public void getSelfInfo(String id) {
        view.showDialog();
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id",id);
        new SubscriberRes<MyFriendsBean>(Net.getService().Userxinxi(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(MyFriendsBean myFriendsBean) {
                view.dismissDialog();
                view.model(myFriendsBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /**
     * The reply list is ignored. A success only means the request was filed, after which a toast
     * is shown and the activity finishes.
     */
    public void ApplyFriend(String belong_id){
        view.showDialog();
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id",belong_id);
        new SubscriberRes<ArrayList<MyFriendsBean>>(Net.getService().AddFriend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<MyFriendsBean> s) {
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
