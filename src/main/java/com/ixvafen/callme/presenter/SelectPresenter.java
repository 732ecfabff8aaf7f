/*
 * Loads the current user's friend list one page at a time and hands each page to the ArrayView.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectPresenter extends ListPresenter<ArrayView<FriendBean>> {
    @Override
    public void getList(View rootView, int page, int infinite) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        // page and infinite are sent as page and size, so getList(v, 2, 20) sends page 2 and size
        // 20.
        map.put("page", page);
        map.put("size", infinite);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().FriendList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> list) {
                // Each page is passed with 1 as the second argument, whatever page was requested.
                view.addNews(list, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
