/*
 * Validates input for a password reset and drives it through SMSSDK and the server. validphone
 * asks SMSSDK to send a code to the number under country code 86 and then tells the view.
 * validDate checks the phone and password rules before submitting the entered code to SMSSDK.
 * forget posts the mobile number and new password to UpdatePass on the second service and reports
 * success to the StateView. In every method the checks run in order and only the first failing
 * rule is toasted.
 */
package com.ixvafen.callme.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class ForgotPresenter extends BasePresenter<StateView> {
    /**
     * Phone emptiness, phone format, password and code are checked in that order; the request is
     * built only when all of them pass.
     */
    public void forget(String name,String password,String auth_code){
        if (StringUtil.isEmpty(name)){
            ToolsUtils.toast(view.getContext(),"手机号不能为空");
        }else if (!TextUtil.isMobile(name)){
            ToolsUtils.toast(view.getContext(),"手机号格式无效");
        }else if (StringUtil.isEmpty(password)){
            ToolsUtils.toast(view.getContext(),"密码不能为空");
        }else if (StringUtil.isEmpty(auth_code)){
            ToolsUtils.toast(view.getContext(),"验证码不能为空");
        }else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile",name);
            map.put("password",password);
            new SubscriberRes<ArrayList<String>>(Net.getServices().UpdatePass(HttpUtils.getMap(map))) {
                @Override
                public void completeDialog() {
                }

                @Override
                public void onSuccess(ArrayList<String> model) {
                    ToolsUtils.toast(view.getContext(), "修改成功");
                    view.success();
                }
            };
        }
    }
    public void validphone(String phone){
        if (StringUtil.isEmpty(phone)){
            ToolsUtils.toast(view.getContext(),"手机号不能为空");
        }else if (!TextUtil.isMobile(phone)){
            ToolsUtils.toast(view.getContext(),"手机号格式无效");
        }else {
            // view.verification() is called right after asking for the code, without waiting for
            // the SDK to confirm that it was sent.
            SMSSDK.getVerificationCode("86",phone);
            view.verification();
        }
    }
    public void validDate(String phone,String code,String pass){
        if (StringUtil.isEmpty(phone)){
            ToolsUtils.toast(view.getContext(),"手机号不能为空");
        }else if (!TextUtil.isMobile(phone)){
            ToolsUtils.toast(view.getContext(),"手机号格式无效");
        }else if (StringUtil.isEmpty(pass)){
            ToolsUtils.toast(view.getContext(),"密码不能为空");
        }else if (pass.length()<6){
            ToolsUtils.toast(view.getContext(),"密码长度不能少于6位");
        }else {
            // Nothing is reported to the view here; the code is only handed to SMSSDK.
            SMSSDK.submitVerificationCode("86",phone,code);
        }
    }
}
