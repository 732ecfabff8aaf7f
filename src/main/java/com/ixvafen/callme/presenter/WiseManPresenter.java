/*
 * Drives an application form with contact, company, industry, region and address fields, confirmed
 * by an SMS code through SMSSDK. validphone checks the number and asks SMSSDK to send a code.
 * validDate repeats the field checks and submits the typed code to SMSSDK. SqGtlb checks the
 * fields again and posts the application to the server. Every check stops at the first empty or
 * invalid field with a toast, so later fields are not looked at.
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
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class WiseManPresenter extends BasePresenter<StateView> {
    //提交申请
    public void SqGtlb(String name,String phone,String company,String nature,String city,String address,int type,String smscode){
        // Order of checks: name, phone present, phone format, code, company, industry, region,
        // address. A failure returns before any dialog or request.
        if(StringUtil.isEmpty(name)){
            ToolsUtils.toast(view.getContext(),"联系人不能为空！");
            return;
        }
        if(StringUtil.isEmpty(phone)){
            ToolsUtils.toast(view.getContext(),"手机号不能为空！");
            return;
        }
        if(!TextUtil.isMobile(phone)){
            ToolsUtils.toast(view.getContext(),"手机号格式无效！");
            return;
        }
        // smscode only has to be non-empty here; it is not put into the request map.
        if (StringUtil.isEmpty(smscode)){
            ToolsUtils.toast(view.getContext(),"验证码不能为空！");
            return;
        }
        if(StringUtil.isEmpty(company)){
            ToolsUtils.toast(view.getContext(),"公司名称不能为空！");
            return;
        }
        if(StringUtil.isEmpty(nature)){
            ToolsUtils.toast(view.getContext(),"所属行业不能为空！");
            return;
        }
        if(StringUtil.isEmpty(city)){
            ToolsUtils.toast(view.getContext(),"地区不能为空！");
            return;
        }
        if(StringUtil.isEmpty(address)){
            ToolsUtils.toast(view.getContext(),"详细地址不能为空！");
            return;
        }
        // The dialog opens only after all checks pass, so an early return never leaves it showing.
        view.showDialog();
        HashMap hashMap=new HashMap();
        hashMap.put("userid", UserUtil.getUser().id);
        hashMap.put("type",type);
        hashMap.put("name",name);
        // The phone number goes under the key tel, and type is passed through unchanged.
        hashMap.put("tel",phone);
        hashMap.put("complany_name",company);
        hashMap.put("zhiye",nature);
        hashMap.put("city_name",city);
        hashMap.put("address",address);
        new SubscriberRes<ArrayList<String>>(Net.getServices().SqCooperation(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                // On success the dialog closes, a success toast is shown and view.finishActivity
                // closes the screen.
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(),"申请成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /**
     * Checks presence first and then format, so an empty number gets the empty message, not the
     * format one.
     */
    public void validphone(String number) {
        if (StringUtil.isEmpty(number)) {
            ToolsUtils.toast(view.getContext(),"手机号不能为空");
            return;
        }
        if (!TextUtil.isMobile(number)) {
            ToolsUtils.toast(view.getContext(),"手机格式无效");
            return;
        }
        // The code is requested with country code 86. view.verification runs as soon as this call
        // returns, not when a code arrives.
        SMSSDK.getVerificationCode("86", number);
        view.verification();
    }


    //校验输入后提交验证码
    public void validDate(String name, String phone, String company, String nature, String city, String address, String code) {
        // Same fields and order as SqGtlb, with shorter toast texts; the code's presence is
        // checked before the company fields.
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(view.getContext(),"姓名不能为空");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(),"手机号不能为空");
            return;
        }
        if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(),"手机号格式无效");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToolsUtils.toast(view.getContext(),"验证码不能为空");
            return;
        }
        if (StringUtil.isEmpty(company)) {
            ToolsUtils.toast(view.getContext(),"公司不能为空");
            return;
        }
        if (StringUtil.isEmpty(nature)) {
            ToolsUtils.toast(view.getContext(),"行业不能为空");
            return;
        }
        if (StringUtil.isEmpty(city)) {
            ToolsUtils.toast(view.getContext(),"地区不能为空");
            return;
        }
        if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(view.getContext(),"详细地址不能为空");
            return;
        }
        // Hands phone and code to SMSSDK with country code 86. Nothing is sent to the app's server
        // from this method.
        SMSSDK.submitVerificationCode("86", phone, code);
    }

}
