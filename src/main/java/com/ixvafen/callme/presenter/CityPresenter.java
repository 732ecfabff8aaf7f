/*
 * Handles a contact and company form posted through SqCooperation, along with its SMS code steps.
 * validphone asks SMSSDK for a code and calls view.verification. validDate checks the form and
 * submits the code to SMSSDK, and SqCsyys checks the form and posts it. Every method stops at the
 * first failed check and shows a single toast.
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

public class CityPresenter extends BasePresenter<StateView> {
	/**
	 * The checks run in a fixed order: name, tel, tel format, code, company, post, city and area.
	 * A fully empty form therefore reports only the missing name. On success the dialog is
	 * dismissed, a toast is shown and the activity is closed; completeDialog only dismisses the
	 * dialog.
	 */
	public void SqCsyys(String name, String tel, String complayName, String post, String cityName, String area, int type,String code) {
		if (StringUtil.isEmpty(name))
			ToolsUtils.toast(view.getContext(), "联系人不能为空！");
		else if (StringUtil.isEmpty(tel))
			ToolsUtils.toast(view.getContext(), "手机号不能为空！");
		else if (!TextUtil.isMobile(tel))
			ToolsUtils.toast(view.getContext(), "手机号格式无效！");
		else if (StringUtil.isEmpty(code))
			ToolsUtils.toast(view.getContext(), "验证码不能为空！");
		else if (StringUtil.isEmpty(complayName))
			ToolsUtils.toast(view.getContext(), "公司名称不能为空！");
		else if (StringUtil.isEmpty(post))
			ToolsUtils.toast(view.getContext(), "所属行业不能为空！");
		else if (StringUtil.isEmpty(cityName))
			ToolsUtils.toast(view.getContext(), "地区不能为空！");
		else if (StringUtil.isEmpty(area))
			ToolsUtils.toast(view.getContext(), "详细地址不能为空！");
		else {
			view.showDialog();
			HashMap<String, Object> map = new HashMap<>();
			map.put("userid", UserUtil.getUser().id);
			// type goes into the map as the caller gave it. Some parameter names differ from the
			// server keys: for example, post is sent as zhiye and area as address.
			map.put("type", type);
			map.put("name", name);
			map.put("tel", tel);
			map.put("complany_name", complayName);
			map.put("zhiye", post);
			map.put("city_name", cityName);
			map.put("address", area);
			new SubscriberRes<ArrayList<String>>(Net.getServices().SqCooperation(HttpUtils.getMap(map))) {
				@Override
				public void onSuccess(ArrayList<String> arrayList) {
					view.dismissDialog();
					ToolsUtils.toast(view.getContext(), "申请成功");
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
		if (StringUtil.isEmpty(phone))
			ToolsUtils.toast(view.getContext(), "手机号不能为空");
		else if (!TextUtil.isMobile(phone))
			ToolsUtils.toast(view.getContext(), "手机格式无效");
		else {
			SMSSDK.getVerificationCode("86", phone);
			view.verification();
		}

	}

	/**
	 * Repeats SqCsyys's checks in the same order so that a bad form is caught before a code is
	 * submitted. The outcome of submitVerificationCode is not read in this method.
	 */
	public void validDate(String name, String phone, String companyName, String industry, String cityName, String address, String code) {
		if (StringUtil.isEmpty(name))
			ToolsUtils.toast(view.getContext(), "姓名不能为空");
		else if (StringUtil.isEmpty(phone))
			ToolsUtils.toast(view.getContext(), "手机号不能为空");
		else if (!TextUtil.isMobile(phone))
			ToolsUtils.toast(view.getContext(), "手机号格式无效");
		else if (StringUtil.isEmpty(code))
			ToolsUtils.toast(view.getContext(), "验证码不能为空");
		else if (StringUtil.isEmpty(companyName))
			ToolsUtils.toast(view.getContext(), "公司不能为空");
		else if (StringUtil.isEmpty(industry))
			ToolsUtils.toast(view.getContext(), "行业不能为空");
		else if (StringUtil.isEmpty(cityName))
			ToolsUtils.toast(view.getContext(), "地区不能为空");
		else if (StringUtil.isEmpty(address))
			ToolsUtils.toast(view.getContext(), "详细地址不能为空");
		else SMSSDK.submitVerificationCode("86", phone, code);
	}

}
