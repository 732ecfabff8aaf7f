package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Stand-in for the WeChat Pay response, delivered to the app's {@code WXPayEntryActivity}. */
public class PayResp extends BaseResp {

    /** Command type of a WeChat Pay request/response. */
    public static final int COMMAND_PAY_BY_WX = 5;

    public String prepayId;
    public String returnKey;
    public String extData;

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return COMMAND_PAY_BY_WX;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        // The WeChat SDK's own keys start with an underscore; these match only bundles this stub
        // writes.
        bundle.putString("wxapi_payresp_prepayid", prepayId);
        bundle.putString("wxapi_payresp_returnkey", returnKey);
        bundle.putString("wxapi_payresp_extdata", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("wxapi_payresp_prepayid");
        returnKey = bundle.getString("wxapi_payresp_returnkey");
        extData = bundle.getString("wxapi_payresp_extdata");
    }
}
