/*
 * Creates top-up orders for the logged-in user through one of two payment endpoints. Both methods
 * send the same userid, channel and price fields. WeixinOrderPay hands a PayBean to
 * view.successWx, and AliPayOrder hands a String to view.successZfb. No dialog is shown, and
 * completeDialog is empty in both.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ChongZhiView;

import java.util.HashMap;

public class ChongZhiPresenter extends BasePresenter<ChongZhiView> {
	public void WeixinOrderPay(int chongzhiType, String money) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("userid", UserUtil.getUser().id);
		map.put("channel", chongzhiType);
		// money is forwarded as the caller's string, with no parsing or range check here.
		map.put("price", money);
		new SubscriberRes<PayBean>(Net.getService().WeixinOrderPay(HttpUtils.getMap(map))) {
			@Override
			public void onSuccess(PayBean bean) {
				view.successWx(bean);
			}

			@Override
			public void completeDialog() {

			}
		};
	}
	public void AliPayOrder(int chongzhiType, String money) {
		HashMap<String,Object> map=new HashMap<>();
		map.put("userid", UserUtil.getUser().id);
		map.put("channel", chongzhiType);
		map.put("price", money);
		new SubscriberRes<String>(Net.getService().AliPayOrder(HttpUtils.getMap(map))){

			@Override
			public void onSuccess(String status) {
				view.successZfb(status);
			}

			@Override
			public void completeDialog() {

			}
		};
	}
}
