/*
 * Loads one page of the current user's team list, with type fixed at 2, and appends each page it
 * receives to the view.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.TeamBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamPresenter extends ListPresenter<ArrayView<TeamBean>> {

    @Override
    public void getList(View v, int page, int size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", size);
        // type is always 2, while page and size are passed through unchanged.
        map.put("type", 2);
        new SubscriberRes<ArrayList<TeamBean>>(Net.getServices().HaoyouTwo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<TeamBean> o) {
                // Passes 1 as the second argument to addNews for every page.
                view.addNews(o, 1);
            }

            // Empty, so a failed request leaves the list as it was.
            @Override
            public void completeDialog() {
            }
        };
    }

}
