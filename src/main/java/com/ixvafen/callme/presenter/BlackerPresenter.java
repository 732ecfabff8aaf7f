/*
 * Manages the signed-in user's blacklist. BlackList loads one page of entries into the list view,
 * and RemoveBlack takes one user off the list. The paged getList override is empty, so callers
 * must use BlackList to get data.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.BlackerBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlackerPresenter extends ListPresenter<ArrayView<BlackerBean>> {
    //获取黑名单列表
    public void BlackList(int page, int size){
        Map<String,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page",page);
        map.put("size",size);
        new SubscriberRes<ArrayList<BlackerBean>>(Net.getService().BlackList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<BlackerBean> userBeans) {
                // Each page is handed to addNews with 1, as in the other list presenters.
                view.addNews(userBeans,1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    //移除黑名单
    public void RemoveBlack(String id,int type){
        Map<String,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        map.put("type",type);
        // Removal goes through the AddBlack service call. The outcome is decided by the server
        // from belong_id and type; nothing is chosen locally.
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().AddBlack(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {
                // Closes the screen on success rather than reloading the list.
                view.finishActivity();
                ToolsUtils.toast(view.getContext(),"已将该好友移除黑名单");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    @Override
    public void getList(View rootView, int page, int size) {

    }
}
