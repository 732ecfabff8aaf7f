/*
 * Lists the members of one group page by page and removes a member from it. setTeamid has to be
 * called before getList, because teamid is sent as group_id. After a removal, TiChu reloads the
 * first 20 members.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class TiRenPresenter extends ListPresenter<ArrayView<FriendBean>> {

    private String teamid;

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    @Override
    public void getList(View v, int page, int size) {
        HashMap<String, Object> map = new HashMap<>();
        // Stays null until setTeamid runs, and is put into the map as it is.
        map.put("group_id", teamid);
        map.put("page", page);
        map.put("size", size);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().Qunlists(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> baseBeans) {
                view.addNews(baseBeans, 1);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    /**
     * Takes the group id as an argument instead of reading teamid, so both have to name the same
     * group for the reload to show the change. type is always 2.
     */
    public void TiChu(String belongId, String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("belong_id", belongId);
        map.put("group_id", groupId);
        map.put("type", 2);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().TiChu(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(ArrayList<FriendBean> arrayList) {
                ToolsUtils.toast(view.getContext(), "已踢出");
                // Reloads from page 1 with size 20 through rootView, so any page size used earlier
                // is replaced.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
