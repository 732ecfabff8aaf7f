package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5's page navigation client (X5's browser core is a native engine that
 * cannot run here). The stand-in {@link WebView} asks it, through Android's WebView, whether to
 * take over a link.
 */
public class WebViewClient {

    /** True: the app handles the link itself; false (the default): the page loads it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
