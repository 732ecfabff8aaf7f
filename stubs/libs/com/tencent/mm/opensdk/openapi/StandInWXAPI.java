package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in behind {@link IWXAPI}: WeChat is not installed here, so a pay request is answered
 * "cancelled" the way WeChat answers: a {@link PayResp} with errCode -2 is put in the extras of an
 * intent that starts {@code <app package>.wxapi.WXPayEntryActivity} (posted to the main thread),
 * where the activity's {@code handleIntent} passes it to {@code onResp}. The requests sent are kept
 * for the host and tests ({@link WXAPIFactory#sentRequests()}).
 */
final class StandInWXAPI implements IWXAPI {

    private static final String TAG = "WXAPI";
    private static final String KEY_COMMAND_TYPE = "wxapi_command_type";
    private static final List<BaseReq> sent = Collections.synchronizedList(new ArrayList<BaseReq>());

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq)) {
            return false;
        }
        sent.add(req);
        PayReq pay = (PayReq) req;
        Log.i(TAG, "pay request for prepayId " + pay.prepayId + " (app " + appId + "): answered cancelled");
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.transaction = pay.transaction;
        resp.prepayId = pay.prepayId;
        resp.extData = pay.extData;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = context.getPackageName();
        final Intent intent = new Intent()
                .setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                .putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getInt(KEY_COMMAND_TYPE, 0) != PayResp.COMMAND_PAY_BY_WX) {
            return false;
        }
        handler.onResp(new PayResp(extras));
        return true;
    }

    /** The requests sent so far, oldest first (for the host and tests). */
    static List<BaseReq> sentRequests() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
