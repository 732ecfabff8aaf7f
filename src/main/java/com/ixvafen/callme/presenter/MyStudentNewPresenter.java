/*
 * Loads a single MyStudentBean for the current user and shows it on an EntityView. getStudentInfo
 * sends only the user id, through Net.getServices() rather than getService(), and passes the
 * result to view.model. It opens no dialog, so completeDialog has nothing to close.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.MyStudentBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class MyStudentNewPresenter extends BasePresenter<EntityView<MyStudentBean>> {
    public void getStudentInfo() {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<MyStudentBean>(Net.getServices().Mychengjiu(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(MyStudentBean myStudentBeen) {
                view.model(myStudentBeen);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

}
