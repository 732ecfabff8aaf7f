/*
 * Lists friends not yet in a group and invites one of them. setTeamid must run before getList so
 * that group_id is filled. YaoQing takes a group id as an argument. On success it shows a toast
 * and reloads the list so it matches the server.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class YaoQingPresenter extends ListPresenter<ArrayView<FriendBean>> {

    /**
     * Group id read by getList; it stays null until setTeamid is called.
     */
    private String teamid;

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }


    @Override
    public void getList(View v, int page, int size) {
        HashMap hashMap=new HashMap();
        // page and size are not sent; the server decides how many friends come back.
        hashMap.put("userid",UserUtil.getUser().id);
        hashMap.put("group_id",teamid);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().NoFriendList(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeans) {
                view.addNews(friendBeans,1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
  //邀请好友
    public void YaoQing(String uid,String teamid) {
        HashMap hashMap=new HashMap();
        hashMap.put("belong_id",uid);
        hashMap.put("group_id",teamid);
        // type is always 1 for this invite request.
        hashMap.put("type",1);
        new SubscriberRes<ArrayList<FriendBean>>(Net.getService().YaoQing(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeans) {
                ToolsUtils.toast(view.getContext(), "邀请成功");
                // The reload uses the teamid field set by setTeamid, not this method's teamid
                // argument, and rootView is inherited. The arguments 1 and 20 are ignored by
                // getList.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
