/*
 * Drives a group's member list and its mute controls against the server, and feeds results into an
 * ArrayView. Qunlist fetches one page of members and adds it to the view. The group-wide mute
 * (SetTeamStopTalk) and the per-member mute (Jiejin) each send their flag. On success, each one
 * calls Qunlist for page 1 with size 20, so the list shows the change.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GroupAphorismBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupAphorismPresenter extends ListPresenter<ArrayView<GroupAphorismBean>> {
    private String groupId;

    /**
     * Stores the id in the groupId field. The request methods below take their group id as a
     * parameter instead, and Qunlist's parameter shadows this field.
     */
    public void setFriendid(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void getList(final View v, int page, int size) {
    }

    public void SetTeamStopTalk(final String teamid, final int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", teamid);
        map.put("is_jin", state);//1-禁言 0-取消禁言
        // state is sent unchanged as is_jin. The toast below branches on state == 1, so any value
        // other than 1, such as 2, shows the unmute message.
        new SubscriberRes<ArrayList<GroupAphorismBean>>(Net.getService().SetTeamStopTalk(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupAphorismBean> messages) {
                if (state == 1) {
                    ToolsUtils.toast(view.getContext(), "已全员禁言");
                } else {
                    ToolsUtils.toast(view.getContext(), "已取消全员禁言");
                }
                // Reloads page 1 so the view shows the new mute state.
                Qunlist(teamid, 1, 20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    public void Qunlist(String groupId, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("page", page);
        map.put("size", size);
        new SubscriberRes<ArrayList<GroupAphorismBean>>(Net.getService().Qunlist(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupAphorismBean> messages) {
                // Hands the page to the view through addNews with a second argument of 1. Every
                // list presenter here makes the same call.
                view.addNews(messages, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /***
     * 设置单个用户禁言
     */
    public void Jiejin(String userId, final String groupId, String isJin) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("group_id", groupId);
        map.put("is_jin", isJin);//1-禁言 0-取消禁言
        // isJin is passed as a string here, while SetTeamStopTalk sends an int. The success path
        // ignores the returned list and only reloads page 1.
        new SubscriberRes<ArrayList<GroupAphorismBean>>(Net.getService().SetTeamStop(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupAphorismBean> messages) {
                Qunlist(groupId, 1, 20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
