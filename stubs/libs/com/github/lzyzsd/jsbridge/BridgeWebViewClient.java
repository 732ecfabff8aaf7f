package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd:jsbridge is not served): a
 * WebViewClient bound to its {@link BridgeWebView}. A page reaches native handlers by navigating
 * to {@code yy://HANDLER_NAME?data=DATA}; such a URL is handed to
 * {@link BridgeWebView#handleJsCall} instead of being loaded (the handler's answer is only
 * logged: no bridge script on the page waits for it). Any other URL loads as usual.
 */
public class BridgeWebViewClient extends WebViewClient {
    /** The URL scheme of calls from the page. */
    public static final String SCHEME = "yy";
    private static final String TAG = "BridgeWebViewClient";

    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri != null && SCHEME.equals(uri.getScheme())) {
            webView.handleJsCall(uri.getHost(), uri.getQueryParameter("data"), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Log.d(TAG, "answer to " + url + ": " + data);
                }
            });
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
