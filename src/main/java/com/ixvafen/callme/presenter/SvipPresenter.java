/*
 * Validates and submits an application form, and drives phone verification through SMSSDK.
 * validphone requests a code for a number under country code 86, validDate submits the typed code,
 * and SqSvip posts the form to the server. Each method checks its inputs in a fixed order and
 * stops at the first failure with a toast.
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

public class SvipPresenter extends BasePresenter<StateView> {
    /**
     * Checks the fields from top to bottom and toasts only the first one that fails. code is
     * checked only for presence and is not put into the request map.
     */
    public void SqSvip(String name,String tel,String city,String address,int type,String code) {
        if (StringUtil.isEmpty(name))
            ToolsUtils.toast(view.getContext(), "姓名不能为空！");
        else if (StringUtil.isEmpty(tel))
            ToolsUtils.toast(view.getContext(), "手机号不能为空！");
        else if (!TextUtil.isMobile(tel))
            ToolsUtils.toast(view.getContext(), "手机号格式无效！");
        else if (StringUtil.isEmpty(code))
            ToolsUtils.toast(view.getContext(), "验证码不能为空");
        else if (StringUtil.isEmpty(city))
            ToolsUtils.toast(view.getContext(), "地区不能为空！");
        else if (StringUtil.isEmpty(address))
            ToolsUtils.toast(view.getContext(), "详细地址不能为空！");
        else {
            // The dialog opens only once validation passes, and both callbacks close it.
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("type",type);
            map.put("name",name);
            map.put("tel",tel);
            map.put("city_name",city);
            map.put("address",address);
            // Goes through Net.getServices rather than getService. On success it toasts and
            // finishes the screen.
            new SubscriberRes<ArrayList<String>>(Net.getServices().SqCooperation(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayList<String> stringArrayList) {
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

    }
    /**
     * Calls verification right after issuing the SMSSDK request, without waiting for any SMSSDK
     * result.
     */
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone))
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        else if (!TextUtil.isMobile(phone))
            ToolsUtils.toast(view.getContext(), "手机格式无效");
        else {
            // 请求验证码
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }
    /**
     * Runs the same checks as SqSvip except the code check, so an empty code reaches
     * submitVerificationCode as it is. Nothing is returned here.
     */
    public void validDate(String name,String phone,String city,String address,String code) {
        if (StringUtil.isEmpty(name))
            ToolsUtils.toast(view.getContext(), "姓名不能为空");
        else if (StringUtil.isEmpty(phone))
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        else if (!TextUtil.isMobile(phone))
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        else if (StringUtil.isEmpty(city))
            ToolsUtils.toast(view.getContext(), "地区不能为空");
        else if (StringUtil.isEmpty(address))
            ToolsUtils.toast(view.getContext(), "详细地址不能为空");
        else {
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }
}
