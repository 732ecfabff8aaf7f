/*
 * Validates and submits a cooperation application, and handles SMS verification of the applicant's
 * phone through SMSSDK. validphone checks the number, asks SMSSDK to send a code and then notifies
 * the view through verification(). validDate checks a similar form and submits the typed code to
 * SMSSDK for checking. SqQyfzr runs its own checks and posts the form to the server. None of these
 * methods ties the SMS result to the posted form, and SqQyfzr only checks that the code is
 * non-empty.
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
import java.util.Map;

public class BusinessesPresenter extends BasePresenter<StateView> {
    //申请加入合作
    public void SqQyfzr(String name, String tel, String companyName, String industry, String city, String address,int type,String code) {
        // Checks run in form order and stop at the first failure, so only one message appears. For
        // example, an empty name with a bad phone number shows only the name message.
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(view.getContext(), "联系人不能为空！");
            return;
        } else if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空！");
            return;
        } else if (!TextUtil.isMobile(tel)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效！");
            return;
        } else if (StringUtil.isEmpty(code)) {
            ToolsUtils.toast(view.getContext(), "验证码不能为空");
        }else if (StringUtil.isEmpty(companyName)) {
            ToolsUtils.toast(view.getContext(), "公司名称不能为空！");
            return;
        } else if (StringUtil.isEmpty(industry)) {
            ToolsUtils.toast(view.getContext(), "所属行业不能为空！");
            return;
        } else if (StringUtil.isEmpty(city)) {
            ToolsUtils.toast(view.getContext(), "地区不能为空！");
            return;
        } else if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(view.getContext(), "详细地址不能为空！");
            return;
        } else {
            view.showDialog();
            // The code is not put in the map. tel is sent as entered, and keys such as
            // complany_name and zhiye are sent exactly as spelled.
            Map<String,Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("type",type);
            map.put("name",name);
            map.put("tel",tel);
            map.put("complany_name",companyName);
            map.put("zhiye",industry);
            map.put("city_name",city);
            map.put("address",address);
            // Uses Net.getServices(); the dialog is dismissed in both onSuccess and
            // completeDialog.
            new SubscriberRes<ArrayList<String>>(Net.getServices().SqCooperation(HttpUtils.getMap(map))){
                @Override
                public void onSuccess(ArrayList<String> strings) {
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

    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机格式无效");
        } else {
            // verification() is called as soon as the send is requested, without waiting for any
            // reply.
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }

    /**
     * Checks fields in the same order as SqQyfzr, but only phone and code reach SMSSDK; the other
     * fields are validated and then dropped.
     */
    public void validDate(String userName, String phone, String Company, String trade, String address, String adds, String code) {
        if (StringUtil.isEmpty(userName)) {
            ToolsUtils.toast(view.getContext(), "姓名不能为空");
        } else if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        } else if (StringUtil.isEmpty(code)) {
            ToolsUtils.toast(view.getContext(), "验证码不能为空");
        } else if (StringUtil.isEmpty(Company)) {
            ToolsUtils.toast(view.getContext(), "公司不能为空");
        } else if (StringUtil.isEmpty(trade)) {
            ToolsUtils.toast(view.getContext(), "行业不能为空");
        } else if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(view.getContext(), "地区不能为空");
        } else if (StringUtil.isEmpty(adds)) {
            ToolsUtils.toast(view.getContext(), "详细地址不能为空");
        } else {
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }
}
