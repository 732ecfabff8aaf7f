/*
 * Shows a centered popup that renders a bundled HTML page from the app's assets and asks the user
 * to accept or decline it. Accepting stores true through the app model's setLogin and closes the
 * popup; declining closes it and finishes the activity passed to the constructor.
 */
package com.ixvafen.callme.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseApp;

public class XieYiPop extends CenterPopupView {

    /**
     * Activity finished when the user declines; it must be non-null by the time that button is
     * tapped.
     */
    public Activity mActivity;

    public XieYiPop(@NonNull Context context, Activity mActivity) {
        super(context);
        this.mActivity = mActivity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_shengming;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        WebView webView = findViewById(R.id.webview);
        TextView tvSure = findViewById(R.id.tv_sure);
        TextView tvNo = findViewById(R.id.tv_no);
        webView.loadUrl("file:////android_asset/ysxy.html");

        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApp.getModel().setLogin(true);
                dismiss();
            }
        });

        tvNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mActivity.finish();
            }
        });
    }
}
