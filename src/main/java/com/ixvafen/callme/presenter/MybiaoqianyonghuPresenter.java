/*
 * Renames a tag for the current user. ModifyBq sends the tag id and the new title; on success it
 * shows a toast and finishes the activity.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.MybiaoqianyonghuBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MybiaoqianyonghuPresenter extends ListPresenter<ArrayView<MybiaoqianyonghuBean>> {


    private String bqid;

    @Override
    public void getList(View v, int page, int size) {
    }

    public void setId(String id) {
        this.bqid = id;
    }

    /**
     * id and title are sent as given, alongside userid. The reply list is not read because success
     * only triggers the toast and closes the screen. completeDialog does no cleanup because
     * nothing was shown beforehand.
     */
    public void ModifyBq(String id,String title){
        HashMap map = new HashMap();
        map.put("userid",UserUtil.getUser().id);
        map.put("id",id);
        map.put("title",title);
        new SubscriberRes<ArrayList<MybiaoqianyonghuBean>>(Net.getService().ModifyBq(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(ArrayList<MybiaoqianyonghuBean> list) {
                ToolsUtils.toast(view.getContext(),"修改成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
