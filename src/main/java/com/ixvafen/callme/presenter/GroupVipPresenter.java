/*
 * Loads the manager list of one group and lets a manager be removed, reloading the list after a
 * removal succeeds. setTeamid must be called before getList, because the list request sends the
 * stored teamid as id.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupVipPresenter extends ListPresenter<ArrayView<UserBean>> {

    /**
     * Group id read by getList; it stays null until setTeamid is called.
     */
    private String teamid; // 群id

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    /**
     * Page and limit are not sent, so the whole list arrives at once and goes to addNews with 1 as
     * its second argument.
     */
    @Override
    public void getList(View rootView, int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", teamid);
        new SubscriberRes<ArrayList<UserBean>>(rootView, Net.getService().TeamManagerList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {
                view.addNews(userBeans, 1);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    /**
     * Sends is_admin 0 for the given user in the given group; the dialog shown first is dismissed
     * either on success or in completeDialog.
     */
    public void RemoveManager(View rootView, String groupId, String id) {
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", id);
        map.put("group_id", groupId);
        map.put("is_admin", 0);
        new SubscriberRes<ArrayList<UserBean>>(rootView, Net.getService().RemoveManager(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "移除成功");
                // Reloads from page 1 with a limit of 20; the reload sends the stored teamid, so
                // it shows the managers of groupId only when the two match.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

}
