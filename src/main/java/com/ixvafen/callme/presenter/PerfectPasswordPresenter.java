/*
 * Sets a password for the signed-in user and then opens the main screen. perfect rejects an empty
 * password with a message, shows a dialog, and sends the id and password through
 * Net.getServices().perfect. On success it toasts, starts MainActivity and finishes the current
 * screen.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.activity.MainActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class PerfectPasswordPresenter extends BasePresenter<EntityView<UserBean>> {

    public void perfect(String password) {
        if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空！");
            return;
        }
        // The dialog opens only after validation passes, so an empty password never leaves it
        // showing; both callbacks dismiss it.
        view.showDialog();
        HashMap<String,Object>map =new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("password", password);
        // Uses getServices rather than getService; the returned list of UserBean is not read.
        new SubscriberRes<ArrayList<UserBean>>(Net.getServices().perfect(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(ArrayList<UserBean> userBeans) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "登录成功");
                view.startActivity(MainActivity.class);
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
