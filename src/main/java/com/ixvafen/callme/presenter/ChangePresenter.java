/*
 * Phone and password steps for a password-change screen. changePassword checks its inputs and
 * posts the new password through UpdatePass. validphone asks SMSSDK to text a code and then calls
 * view.verification, and validDate submits that code back to SMSSDK. Each method stops at the
 * first failed check and shows one toast, so only one message appears per call.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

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

public class ChangePresenter extends BasePresenter<StateView> {
	/**
	 * The View parameter named view hides the presenter's view field, so the checks and the
	 * callback reach the field as this.view or ChangePresenter.this.view.
	 */
	public void changePassword(View view, String phone, String password1, String password2) {
		if (StringUtil.isEmpty(phone))
			ToolsUtils.toast(this.view.getContext(), "手机号不能为空");
		else if (!TextUtil.isMobile(phone))
			ToolsUtils.toast(this.view.getContext(), "手机号格式无效");
		else if (StringUtil.isEmpty(password1))
			ToolsUtils.toast(this.view.getContext(), "密码不能为空");
		else if (!password1.equals(password2))
			ToolsUtils.toast(this.view.getContext(), "两次密码不一致");
		else {
			HashMap<String, Object> map = new HashMap<>();
			map.put("mobile", phone);
			// Only password1 is sent; password2 is used only for the equality check above.
			map.put("password", password1);
			new SubscriberRes<ArrayList<String>>(Net.getServices()
					.UpdatePass(HttpUtils.getMap(map))) {
				@Override
				public void onSuccess(ArrayList<String> arrayList) {
					ToolsUtils.toast(ChangePresenter.this.view.getContext(), "修改成功");
					ChangePresenter.this.view.success();
				}

				@Override
				public void completeDialog() {

				}
			};
		}
	}

	public void validphone(String phone) {
		if (StringUtil.isEmpty(phone))
			ToolsUtils.toast(view.getContext(), "手机号不能为空");
		else if (!TextUtil.isMobile(phone))
			ToolsUtils.toast(view.getContext(), "手机号格式无效");
		else {
			SMSSDK.getVerificationCode("86", phone);
			view.verification();
		}

	}

	public void validDate(String phone, String code, String psw) {
		if (StringUtil.isEmpty(phone))
			ToolsUtils.toast(view.getContext(), "手机号不能为空");
		else if (!TextUtil.isMobile(phone))
			ToolsUtils.toast(view.getContext(), "手机号格式无效");
		else if (StringUtil.isEmpty(psw))
			ToolsUtils.toast(view.getContext(), "密码不能为空");
		else if (psw.length() < 6) {
			ToolsUtils.toast(view.getContext(), "密码长度不能少于6位");
		} else SMSSDK.submitVerificationCode("86", phone, code);

	}

}
