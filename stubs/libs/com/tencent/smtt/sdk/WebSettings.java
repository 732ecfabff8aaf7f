package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5's page settings (X5's browser core is a native engine that cannot run
 * here): each setting goes on to the settings of the Android WebView behind the stand-in
 * {@link WebView}. The application cache, which Android's WebView no longer has, is only kept.
 */
public class WebSettings {

    private final android.webkit.WebSettings settings;
    private boolean appCacheEnabled;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public boolean getJavaScriptEnabled() {
        return settings.getJavaScriptEnabled();
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setAllowContentAccess(boolean allow) {
        settings.setAllowContentAccess(allow);
    }

    public void setDatabaseEnabled(boolean enabled) {
        settings.setDatabaseEnabled(enabled);
    }

    /** Kept only: Android's WebView has no application cache any more. */
    public void setAppCacheEnabled(boolean enabled) {
        this.appCacheEnabled = enabled;
    }

    public boolean getAppCacheEnabled() {
        return appCacheEnabled;
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        settings.setAllowFileAccessFromFileURLs(allow);
    }

    @SuppressWarnings("deprecation")
    public void setSavePassword(boolean save) {
        settings.setSavePassword(save);
    }

    @SuppressWarnings("deprecation")
    public void setSaveFormData(boolean save) {
        settings.setSaveFormData(save);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    /** Text size in percent (100 is normal). */
    public void setTextZoom(int textZoom) {
        settings.setTextZoom(textZoom);
    }

    public int getTextZoom() {
        return settings.getTextZoom();
    }
}
