/*
 * Submits a star rating and a text review, keyed by oid and type, for the signed-in user. On
 * success it closes the screen and shows a toast.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppraisePresenter extends BasePresenter<StateView>{
    /**
     * Nothing is checked here and no dialog is shown. Because star is an Integer it may be null,
     * and it is put into the map as is.
     */
    public void Appraise(String oid, String type, Integer star, String content){
        Map<String,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("oid", oid);
        map.put("type", type);
        map.put("star",star);
        map.put("content",content);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().Appraise(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {
                view.finishActivity();
                ToolsUtils.toast(view.getContext(),"评价成功！");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
