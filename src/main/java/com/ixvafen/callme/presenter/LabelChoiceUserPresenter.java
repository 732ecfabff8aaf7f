/*
 * Pages through the current user's friend list and adds a chosen friend under a label, then opens
 * LabelActivity once that succeeds.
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

public class LabelChoiceUserPresenter extends ListPresenter<ArrayView<FriendBean>> {

    @Override
    public void getList(View rootView, int page, int limit) {
        // The user's id goes under id here, not userid, together with page and size; the plain
        // list reply means addNews always gets 1 as its count.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", limit);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().FriendList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeans) {
                view.addNews(friendBeans, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    //标签选人
    public void ChoiceUser(String borderId, String friendId) {
        // borderId is sent as belong_id and friendId as id, alongside the current userid; both ids
        // are passed through as given, with no empty check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", friendId);
        map.put("belong_id", borderId);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().ChoiceUser(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeans) {

                // Opens LabelActivity on success; this presenter's own list is not refreshed.
                view.startActivity(LabelActivity.class);
            }

            @Override
            public void completeDialog() {

            }
        };

    }
}
