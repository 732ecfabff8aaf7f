/*
 * Receives WeChat SDK payment results, toasts the outcome and, on success, posts a PayMessage on
 * the default EventBus. Each intent, at creation or via onNewIntent, goes to the SDK, which calls
 * onResp on this activity; it finishes after every response.
 */
package com.ixvafen.callme.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.callme.beans.PayMessage;
import com.ixvafen.callme.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	/**
	 * Static value copied into the PayMessage on success; whatever it holds when the response
	 * arrives is what subscribers receive.
	 */
	public static int type;

    private IWXAPI api;
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this,APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("TAG", "微信支付返回码=" + resp.errCode);
		// Codes other than 0, -1 and -2 show no toast but still reach finish below.
		switch (resp.errCode) {
			case 0:
				ToolsUtils.toast(this, "支付成功");
				EventBus.getDefault().post(new PayMessage(type));
				break;
			case -1:
				ToolsUtils.toast(this, "配置信息错误");
				break;
			case -2:
				ToolsUtils.toast(this, "支付取消");
				break;
		}
		finish();
	}
}
