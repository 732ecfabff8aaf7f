package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.List;

/** Stand-in for the WeChat OpenSDK factory (see {@link StandInWXAPI}). */
public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context, appId);
    }

    /** The requests sent through any API handle so far, oldest first (for the host and tests). */
    public static List<BaseReq> sentRequests() {
        return StandInWXAPI.sentRequests();
    }
}
