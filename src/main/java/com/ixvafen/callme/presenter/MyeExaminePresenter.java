/*
 * Lists MyeExamineBean items in an UpgradeView and acts on them. getList pages the items from
 * Net.getServices().Examine. ShenHe submits a decision by state and then reloads page 1.
 * GRedPackage posts an id to GRedPackage and closes the screen when that succeeds.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.MyeExamineBean;
import com.ixvafen.callme.beans.QiangBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.UpgradeView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyeExaminePresenter extends ListPresenter<UpgradeView<MyeExamineBean>> {
    @Override
    public void getList(View v, int page, int size) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", size);
        // Uses Net.getServices(). The progress indicator is also hidden in completeDialog, so it
        // stops whether the request succeeds or fails.
        new SubscriberRes<ArrayList<MyeExamineBean>>(Net.getServices().Examine(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<MyeExamineBean> myeExamineBeen) {
                view.hideProgress();
                view.addNews(myeExamineBeen, 1);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }

    /**
     * Only state 1 takes the success branch: with state 1 the id goes to view.success, and with
     * any other value, such as 2, a not-approved toast is shown instead. Either way, page 1 of
     * size 20 is reloaded on rootView. userId is sent under the id key, while userid still carries
     * the current user.
     */
    public void ShenHe(String userId, int state) {
        HashMap map = new HashMap();
        map.put("userid",UserUtil.getUser().id);
        map.put("id", userId);
        map.put("state", state);
        new SubscriberRes<ArrayList<String>>(Net.getService().ShenHe(HttpUtils.getMap(map))){

            @Override
            public void onSuccess(ArrayList<String> list) {
                if (state==1){
                    view.success(userId);
                }else {
                    ToolsUtils.toast(view.getContext(),"审核未通过！");
                }
                getList(rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Sends the given id together with the user id. The QiangBean reply is not read; success only
     * finishes the activity.
     */
    public void GRedPackage(String lockid) {
       HashMap map=new HashMap();
        map.put("userid",UserUtil.getUser().id);
        map.put("id",lockid);
        new SubscriberRes<QiangBean>(Net.getService().GRedPackage(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(QiangBean lock) {
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        };
    }

}
