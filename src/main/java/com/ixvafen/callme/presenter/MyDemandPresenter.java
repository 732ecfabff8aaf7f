/*
 * Lists the user's own demands, filtered by type_p, and offers two actions on a demand: confirming
 * it finished or cancelling it. After either action succeeds, page 1 with size 20 is reloaded
 * through getList, so the list shows the server's state after the change.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.MyDeMandBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyDemandPresenter extends ListPresenter<ArrayView<MyDeMandBean>> {
    /**
     * Sent as type_p on every list request. It stays 0 until setType_p changes it, and setType_p
     * stores whatever value it is given, including null.
     */
    Integer type_p=0;
    public void setType_p(Integer type_p) {
        this.type_p = type_p;
    }

    @Override
    public void getList(View v, int page, int size) {
        HashMap map=new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("type_p", type_p);
        map.put("page",page);
        map.put("size",size);
        new SubscriberRes<ArrayList<MyDeMandBean>>(Net.getService().MyDemand(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<MyDeMandBean> myDeMandBeen ) {
               view.addNews(myDeMandBeen,1);
               view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }


    public void confirmFinish(String id) {
        HashMap map=new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<Object>(Net.getService().ConfirmFinish(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(Object o) {
                getList(rootView, 1 ,20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
    /**
     * Unlike confirmFinish, this request carries only the demand id and no userid. On success it
     * shows a toast and reloads page 1.
     */
    public void CancelOrder(String id){
        HashMap map=new HashMap();
        map.put("id",id);
        new SubscriberRes<ArrayList<Object>>(Net.getService().CancelOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<Object> objects) {
                ToolsUtils.toast(view.getContext(),"取消成功");
                getList(rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
