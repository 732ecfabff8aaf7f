/*
 * Lists the members of one team who have not been promoted and promotes a chosen one. setTeamid
 * must be called before getList, because teamid is read as group_id on each request and is null
 * until then. SetManager sends the promotion and, on success, reloads the first page so the list
 * reflects the change.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddVipPresenter extends ListPresenter<ArrayView<GroupMemberBean>> {
    private String teamid;

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    @Override
    public void getList(View rootView, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", teamid);
        map.put("page",page);
        map.put("size",size);
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> groupMemberBeans) {
                // Keeps only members whose is_admin is the string "0". For example, a page with
                // is_admin "0", "2", "0" yields two entries, so a shown page can hold fewer than
                // size rows.
                ArrayList<GroupMemberBean> list = new ArrayList<GroupMemberBean>();
                for (int i = 0; i < groupMemberBeans.size(); i++) {
                    if (groupMemberBeans.get(i).is_admin.equals("0")) {
                        list.add(groupMemberBeans.get(i));
                    }
                }
                ((ArrayView<GroupMemberBean>) view).addNews(list, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //设为管理员
    public void SetManager(String group_id, String userId) {
        Map<String, Object> map = new HashMap<>();
        // Takes the team from the group_id argument rather than the stored teamid, and sends
        // is_admin as the number 2.
        map.put("group_id", group_id);
        map.put("userid", userId);
        map.put("is_admin", 2);
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().SetManager(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> groupMemberBeans) {
                ToolsUtils.toast(view.getContext(), "设置成功");
                getList(rootView,1,20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

}
