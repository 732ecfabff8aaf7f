/*
 * Checks a mobile number and password, logs in, caches the returned user and opens MainActivity.
 * Validation failures are reported through the view's snb and return before any request is made;
 * the dialog shown before the request is dismissed on success or in completeDialog.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.activity.MainActivity;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {


    public void login(String mobile, String password) {
        // Checks run in the order empty mobile, malformed mobile, empty password, so only the
        // first failing message is shown.
        if (StringUtil.isEmpty(mobile)) {
            this.view.snb("手机号不能为空！");
            return;
        }
        if (!TextUtil.isMobile(mobile)) {
            this.view.snb("手机号格式无效！");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            this.view.snb("密码不能为空！");
            return;
        }
        this.view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The password goes into the map exactly as entered; login uses Net.getServices().
        new SubscriberRes<UserBean>(Net.getServices().login(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean s) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "登录成功");
                // Caching comes before MainActivity starts, so UserUtil.getUser() already returns
                // the new user there; the mobile number is also stored on BaseApp's model.
                UserUtil.putUser(s);//缓存用户信息到本地
                BaseApp.getModel().setUserPhone(mobile);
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
