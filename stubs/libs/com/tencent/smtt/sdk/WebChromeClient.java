package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

/**
 * Stand-in for Tencent X5's page chrome client (X5's browser core is a native engine that cannot
 * run here). The stand-in {@link WebView} passes on to it what Android's WebView reports: loading
 * progress, page titles, location requests and file choosers.
 */
public class WebChromeClient {

    /** Loading progress of the page, 0 to 100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** A page asks for the location; answer through the callback. Without an answer it is refused. */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }

    /**
     * File chooser of old Android versions. Android's WebView no longer calls it; pages ask through
     * {@link #onShowFileChooser}.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /**
     * A page asks for files. Return true and answer through the callback (null for none), or
     * return false (the default) to refuse.
     */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        return false;
    }

    /** What a page's file chooser asks for. */
    public abstract static class FileChooserParams {

        public static final int MODE_OPEN = 0;
        public static final int MODE_OPEN_MULTIPLE = 1;

        public abstract int getMode();

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract CharSequence getTitle();

        public abstract String getFilenameHint();

        /** An intent that opens a chooser for such files. */
        public abstract Intent createIntent();
    }
}
