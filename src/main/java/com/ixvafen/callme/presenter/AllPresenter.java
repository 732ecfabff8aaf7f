/*
 * Loads one page of a team's members, with no filtering, and passes them to the list view.
 * setTeamid must be called first, since teamid is sent as group_id and is null until set.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllPresenter extends ListPresenter<ArrayView<GroupMemberBean>> {
    private String teamid;

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    @Override
    public void getList(View rootView, int page, int size) {
        Map<String,Object> map = new HashMap<>();
        map.put("group_id", teamid);
        map.put("page",page);
        map.put("size",size);
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> groupMemberBeans) {
                // A null reply is ignored and the view stays as it was, while an empty list is
                // still passed on.
                if (groupMemberBeans!=null){
                    view.addNews(groupMemberBeans,1);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
