/*
 * Builds a group member list for an ArrayView. getList pages through TeamMember for the group
 * given by setTeamid. It then hands the view a list that starts with an all-members entry,
 * followed by every returned member except the current user.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class QunAtPresenter extends ListPresenter<ArrayView<GroupMemberBean>> {
    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    /**
     * Sent as group_id; it is null until setTeamid is called, so set it before the first load.
     */
    private String teamid;

    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String,Object> map=new HashMap<>();
            map.put("group_id",teamid);
            map.put("page", page);
            map.put("size", rows);
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> list) {
                // "全体成员" entry first, then every member except the current user
                ArrayList<GroupMemberBean> list2 = new ArrayList<>();
                // The all-members entry is a new bean with only username set; its other fields
                // keep their defaults.
                GroupMemberBean bean = new GroupMemberBean();
                bean.username = "全体成员";
                list2.add(bean);
                // A null response still yields a list holding just the all-members entry.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each member's userid is compared with the logged-in id; for example,
                        // members A, B and me give [all, A, B]. The entry is prepended on every
                        // page, so page 2 also starts with it.
                        if (!list.get(i).userid.equals(UserUtil.getUser().id)) {
                            list2.add(list.get(i));
                        }
                    }
                }
                view.addNews(list2, 1);
            }
            @Override
            public void completeDialog() {
            }
        };

    }

}
