/*
 * Loads the logged-in user's record through the Mychengjiu endpoint and hands the bean to
 * view.model. A loading dialog is shown before the request, and both onSuccess and completeDialog
 * dismiss it, so it closes on either path.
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

public class ChengjiuPresenter extends BasePresenter<EntityView<MyStudentBean>> {

    public void getSelfInfo() {
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        // UserUtil.getUser() must return a user here, because its id is read directly with no null
        // check.
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<MyStudentBean>(Net.getServices().Mychengjiu(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(MyStudentBean myStudentBean) {
                view.dismissDialog();
                view.model(myStudentBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
