/*
 * Lists the user's friends page by page via FriendList and records a chosen person via ChoiceUser.
 * A successful choice opens LabelActivity. Neither request does anything in completeDialog.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.activity.LabelActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateGroupPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View view, int pages, int size) {
//		id(用户id),page(当页码数),size(每页数量)
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("page", pages);
        map.put("size", size);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().FriendList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeans) {
                CreateGroupPresenter.this.view.addNews(friendBeans, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * id is sent as belong_id and userId as id, while userid carries the logged-in user. The list
     * returned on success is not read.
     */
    public void ChoiceUser(String id, String userId) {
//		belong_id(发起人),id(接受人),userid(用户账号)
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", userId);
        map.put("belong_id", id);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().ChoiceUser(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeans) {
                CreateGroupPresenter.this.view.startActivity(LabelActivity.class);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
