package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the WeChat OpenSDK response base: WeChat's answer to a request, carried to the app's
 * entry activity in the intent extras ({@link #toBundle} / {@link #fromBundle}).
 */
public abstract class BaseResp {

    /** 0 success, -1 general error, -2 cancelled by the user. */
    public int errCode;
    public String errStr;
    public String transaction;

    /** The command type this response answers. */
    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wxapi_command_type", getType());
        bundle.putInt("wxapi_baseresp_errcode", errCode);
        bundle.putString("wxapi_baseresp_errstr", errStr);
        bundle.putString("wxapi_baseresp_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wxapi_baseresp_errcode");
        errStr = bundle.getString("wxapi_baseresp_errstr");
        transaction = bundle.getString("wxapi_baseresp_transaction");
    }
}
