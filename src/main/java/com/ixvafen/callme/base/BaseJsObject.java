package com.ixvafen.callme.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 提供给网页调用的 java 对象的基类（网页里叫 czb）：持有所在的 Activity，并暂存网页要求下一次跳转
 * 时带上的一个额外请求头（key/value）。The page sets the header through setKey and setValue; the
 * WebView client reads it when the next link loads, adds it to that request and clears it.
 */
public class BaseJsObject {
    public Activity activity;
    private String key;
    private String value;

    public BaseJsObject(Activity activity) {
        this.activity = activity;
    }

    /**
     * The name of the extra request header, or null when none is waiting.
     */
    public String getKey() {
        return key;
    }

    @JavascriptInterface
    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    @JavascriptInterface
    public void setValue(String value) {
        this.value = value;
    }
}
