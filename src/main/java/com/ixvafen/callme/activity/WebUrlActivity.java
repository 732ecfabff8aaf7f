/*
 * Toolbar screen whose web view loads a page chosen by the integer "type" extra, with the toolbar
 * title taken from the "title" extra. Types 0, 2, 3 and 4 load the "path" extra, with type 0
 * falling back to a fixed share page when the extra is empty; type 1 loads a fixed about page, and
 * any other type loads nothing. Location requests from pages are confirmed through a dialog each
 * time, and back steps through web history before leaving.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.BridgeBean;
import com.ixvafen.callme.presenter.WebUrlPresenter;
import com.ixvafen.callme.utils.StringUtil;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
    @BindView(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    /**
     * Holds the most recently built location-permission dialog.
     */
    private AlertDialog dialog;
    /**
     * The URL handed to loadUrl, or null when the type matches none of the cases.
     */
    public String url;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        WebSettings set = wv_recharge.getSettings();
        set.setBuiltInZoomControls(true);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        set.setGeolocationEnabled(true);
        // Location permission data is stored in the app's private "database" directory.
        set.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        set.setAppCacheEnabled(true);
        wv_recharge.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Each prompt builds a new non-cancelable dialog, and false as the third argument
                // means the choice is not retained for the origin.
                dialog = new AlertDialog.Builder(WebUrlActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // A plain client keeps link navigation inside this view instead of handing it to an
        // external browser.
        wv_recharge.setWebViewClient(new WebViewClient());
        getIntent().getStringExtra("path");
        Log.e("TAG", "进入H5加载页");
        // getIntExtra defaults to 0, so an intent with no type takes this first branch.
        if (getIntent().getIntExtra("type", 0) == 0) {
            url = StringUtil.isEmpty(getIntent().getStringExtra("path")) ? "http://203.0.113.10/share/fwxy.html" : getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            url = "http://203.0.113.10/Share/AboutUs.html";
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            url = getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            url = getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 4) {
            url = getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        }
    }


    /**
     * Bridge client bound to a given BridgeWebView; it only passes the view to its superclass.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * Parses a bridge message's JSON payload into a BridgeBean, and does so only when a reply
     * function is present.
     */
    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {

            if (function != null) {
                BridgeBean bridgeBean = new Gson().fromJson(data, BridgeBean.class);
            }
        }
    }

    //实现back按键可以使浏览器源上一个网页走
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default back handling, which closes the screen, runs only when the web view has no
        // history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
