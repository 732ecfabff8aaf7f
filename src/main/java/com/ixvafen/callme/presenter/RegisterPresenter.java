/*
 * Validates registration input and sends the phone-verification and registration requests for a
 * StateView. validphone checks the phone, asks SMSSDK to text a code, then tells the view.
 * validDate runs fuller checks, including a minimum password length of six, and submits the
 * entered code to SMSSDK. register checks the fields again and posts the registration with the
 * current latitude and longitude. invitation fetches a code from the server and writes it into a
 * given TextView.
 */
package com.ixvafen.callme.presenter;

import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<StateView> {

    /**
     * The checks run in a fixed order: empty phone, phone format, password, invite code, verify
     * code. The first one that fails shows a toast and returns, so no dialog or request is
     * started.
     */
    public void register(String phone, String password, String inviteCode, String verifyCode) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
            return;
        }
        if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToolsUtils.toast(view.getContext(), "密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(inviteCode)) {
            ToolsUtils.toast(view.getContext(), "邀请码用户编号不能为空");
            return;
        }
        if (StringUtil.isEmpty(verifyCode)) {
            ToolsUtils.toast(view.getContext(), "验证码不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("ma", inviteCode);
        // Latitude and longitude are read from the app-wide model at call time, so the request
        // carries whatever that model last stored.
        map.put("lat", BaseApp.getModel().getLat());
        map.put("lng", BaseApp.getModel().getLng());
        // The dialog is closed both in onSuccess and in completeDialog.
        view.showDialog();
        new SubscriberRes<UserBean>(Net.getServices().Register(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean res) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "注册成功");
                // The activity is finished only after a successful response, which leaves the
                // registration screen.
                view.finishActivity();
            }
            public void completeDialog() {
                view.dismissDialog();
            }
        };

    }
    /**
     * The returned string is written into the TextView that is passed in, so the caller decides
     * which field gets the code. completeDialog is empty because no dialog is opened here.
     */
    public void invitation(final TextView tv) {
        new SubscriberRes<String>(Net.getServices().invitation()) {
            @Override
            public void onSuccess(String res) {
                ToolsUtils.toast(view.getContext(), "分配成功");
                TextUtil.setText((TextView) tv, res);
            }
            public void completeDialog() {
            }
        };
    }

    /**
     * Errors go to view.snb instead of toasts. On valid input it requests an SMS code for country
     * code 86 and then calls view.verification at once, without waiting for the SMS result.
     */
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
            return;
        }
        // "驗證手機號碼"格式
        if (!TextUtil.isMobile(phone)) {
            view.snb("手机格式无效");
            return;
        }

        SMSSDK.getVerificationCode("86", phone);

        view.verification();

    }
    /**
     * Unlike register, this requires at least six password characters and does not check
     * verifyCode, which is passed to SMSSDK as it is. For example, the password "abc12" has five
     * characters and stops at the length check.
     */
    public void validDate(String phone, String password, String inviteCode, String verifyCode) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
            return;
        }
        // "驗證手機號碼"格式
        if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空");
            return;
        }
        if (password.length() < 6) {
            view.snb("密码长度不能少于6位");
            return;
        }
        if (StringUtil.isEmpty(inviteCode)) {
            view.snb("邀请码用户编号不能为空");
            return;
        }
        // The dialog is opened before the code is submitted, and this method does not dismiss it.
        view.showDialog();
        SMSSDK.submitVerificationCode("86", phone, verifyCode);

    }

}
