package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat OpenSDK API handle (made by {@link WXAPIFactory}). */
public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands the request to WeChat; its answer comes back through the app's entry activity. */
    boolean sendReq(BaseReq req);

    /** Reads a WeChat answer from the intent and passes it to the handler; false if none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
