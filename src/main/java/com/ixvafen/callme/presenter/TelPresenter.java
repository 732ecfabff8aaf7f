/*
 * Handles login by phone number. validphone asks SMSSDK for a code, validDate submits the typed
 * code, and TelLogin posts the number along with the app's stored coordinates. On success the
 * returned user and the phone number are saved, and the next screen is chosen by whether the user
 * already has a password.
 */
package com.ixvafen.callme.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.activity.MainActivity;
import com.ixvafen.callme.activity.PerfectPasswordActivity;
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
import com.ixvafen.callme.view.StateView;

import java.util.HashMap;

public class TelPresenter extends BasePresenter<StateView> {
    /**
     * Requests a code under country code 86 and calls verification without waiting for SMSSDK's
     * response.
     */
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        } else {
            // 请求验证码
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }

    /**
     * Reports problems through snb instead of a toast. The check result from SMSSDK is not
     * returned here.
     */
    public void validDate(String userPhone, String phoneCode) {
        if (StringUtil.isEmpty(userPhone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(userPhone))
            view.snb("手机号格式无效");
        else if (StringUtil.isEmpty(phoneCode)) {
            view.snb("请输入验证码");
        } else {
            SMSSDK.submitVerificationCode("86", userPhone, phoneCode);
        }
    }
    /**
     * code only has to be non-empty, since the request carries mobile, lat and lng but not the
     * code.
     */
    public void TelLogin(String phone,String code) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        } else if (StringUtil.isEmpty(code)){
            ToolsUtils.toast(view.getContext(), "验证码不能为空");
        } else {
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("lat", BaseApp.getModel().getLat());
            map.put("lng", BaseApp.getModel().getLng());
            // This is a server call on Net.getServices and is separate from the SMSSDK submission
            // in validDate.
            new SubscriberRes<UserBean>(Net.getServices().validDate(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(UserBean userBean) {
                    view.dismissDialog();
                    ToolsUtils.toast(view.getContext(), "登录成功");
                    // The user is saved before the next screen starts.
                    UserUtil.putUser(userBean);
                    BaseApp.getModel().setUserPhone(phone);
                    // An empty password leads to PerfectPasswordActivity and anything else to
                    // MainActivity. In both cases this screen finishes afterwards.
                    if (StringUtil.isEmpty(userBean.password)) {
                        view.startActivity(PerfectPasswordActivity.class);
                    } else {
                        view.startActivity(MainActivity.class);
                    }
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }
    }

}
