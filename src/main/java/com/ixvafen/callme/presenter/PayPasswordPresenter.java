/*
 * Validates the phone and pay-password inputs from a StateView screen, then either sets the pay
 * password or drives the SMS verification step. paypassword checks the phone, the password and its
 * confirmation, then sends the user id and password to Modifygrxx as wrapped request bodies.
 * validphone asks the SMS SDK to text a code to the number. validDate checks the phone and a
 * minimum password length before submitting the typed code. Each method reports the first failed
 * check through view.snb and returns without making any request.
 */
package com.ixvafen.callme.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.util.HashMap;

public class PayPasswordPresenter extends BasePresenter<StateView> {

    public void paypassword(String phone, String randomNum, String newpassword) {
        // Checks run in a fixed order and stop at the first failure, so only one message shows;
        // for example, an empty phone reports that and never tests the passwords.
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
            return;
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
            return;
        } else if (StringUtil.isEmpty(randomNum)) {
            view.snb("密码不能为空");
            return;
        } else if (StringUtil.isEmpty(newpassword)) {
            view.snb("确认密码不能为空");
            return;
        }else if (!randomNum.equals(newpassword)) {
            view.snb("两次密码不一致");
            return;
        }

        HashMap map = new HashMap<>();
        // This map goes to Modifygrxx without HttpUtils.getMap; instead, each value is wrapped
        // with ToolsUtils.getBody.
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("pay_password", ToolsUtils.getBody(randomNum));
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                // On success the screen toasts and closes itself; completeDialog is empty because
                // no dialog was opened.
                ToolsUtils.toast(view.getContext(), "修改成功");
                view.finishActivity();
            }
        };
    }
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
            return;
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机格式无效");
            return;
        }
        // The country code is fixed to 86. view.verification is called right after the request is
        // issued, without waiting for any callback here.
        SMSSDK.getVerificationCode("86", phone);
        view.verification();
    }

    public void validDate(String phone, String code,String randomNum) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
            return;
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
            return;
        }else if (StringUtil.isEmpty(randomNum)) {
            view.snb("密码不能为空");
            return;
        }else if (randomNum.length() < 6) {
            view.snb("密码长度不能少于6位");
            return;
        }

        SMSSDK.submitVerificationCode("86", phone, code);
    }
}
