/*
 * Loads the join requests for one group and approves or rejects them. setTeamid has to be called
 * before getList, because getList sends teamid as group_id. The page and size arguments are not
 * sent. RuQun sends a decision for one request id and then reloads the list.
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

public class RequsetPresenter extends ListPresenter<ArrayView<UserBean>> {
    /**
     * The group id read by getList; it stays null until setTeamid sets it.
     */
    private String teamid;


    @Override
    public void getList(View rootView, int page, int infinite) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", teamid);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().Ruqunshenqing(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<UserBean> list) {
                // Results always go to the view with 1 as the second argument, whatever page was
                // requested.
                view.addNews(list, 1);
            }

            public void completeDialog() {
            }
        };
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }
    /**
     * A state of 1 shows the approved toast, and any other value shows the not-approved toast.
     * After either one, the list reloads with page 1 and size 20.
     */
    public void RuQun(String groupid, int state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", groupid);
        map.put("state", state);
        new SubscriberRes<ArrayList<String>>(Net.getService().RuQun(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> result) {
                if (state == 1) {
                    ToolsUtils.toast(view.getContext(),"审核通过！");
                }
                else {
                    ToolsUtils.toast(view.getContext(), "审核未通过！");
                }
                getList(rootView, 1, 20);
            }

            public void completeDialog() {
            }
        };
    }

}
