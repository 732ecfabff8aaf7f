/*
 * Hosts an X5 web view that loads the page passed in the "path" extra, shows load progress,
 * exposes a JavaScript object, and answers page file-upload requests with a file/camera chooser or
 * a video capture. shouldOverrideUrlLoading sets videoFlag from each navigated URL, and the chrome
 * client later reads it to pick recordVideo or takePhoto. The page's upload callback is kept in a
 * field until onActivityResult hands it a Uri or, through clearUploadMessage, null. The back key
 * walks web history and closes the activity only when none is left.
 */
package com.ixvafen.callme.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.WebPageNavigationJsObject;
import com.ixvafen.callme.utils.FileUtils;
import com.ixvafen.callme.widget.X5WebView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WebPageNavigationActivity extends Activity {

    private X5WebView x5webView;
    /**
     * Start URL from the "path" extra; refreshUrl reloads this value, not the page currently
     * shown.
     */
    public String url;
    private static final int REQUEST_CODE_FILE_CHOOSER = 100;
    private static final int VIDEO_REQUEST = 120;
    private ProgressBar progressBar;
    private String mCameraFilePath;//照相机拍照得到图片的临时文件
    /**
     * Array-form upload callback from onShowFileChooser; onActivityResult or clearUploadMessage
     * answers it and then nulls it, so it is answered at most once.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Single-Uri upload callback from the openFileChooser overloads, answered and cleared the same
     * way as mUploadCallBackAboveL.
     */
    private ValueCallback<Uri> mUploadCallBack;
    /**
     * Same object as this, used where the inner clients need the activity as a Context.
     */
    private WebPageNavigationActivity mActivity;
    /**
     * Set from the most recent URL seen by shouldOverrideUrlLoading; true makes an upload request
     * record video instead of opening the photo chooser.
     */
    private boolean videoFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_webview);
        x5webView = findViewById(R.id.x5Webview);
        progressBar = findViewById(R.id.progress);
        // May be null if the extra is missing; it is passed unchanged to loadUrl at the end of
        // setWebViewListener.
        url = getIntent().getStringExtra("path");
        // Must run after the views are found, because it configures x5webView and its progress
        // callback uses progressBar.
        setWebViewListener();
    }

    private void setWebViewListener() {
        // The same instance is bound to JavaScript below and read by the URL filter, so a
        // key/value pair held on it becomes a request header for the next intercepted navigation.
        final WebPageNavigationJsObject webPageNavigationJsObject = new WebPageNavigationJsObject(WebPageNavigationActivity.this);
        WebSettings webSetting = x5webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);     //加载本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);     //本地文件页面不可读取其他本地文件
        webSetting.setSavePassword(false);
        webSetting.setSaveFormData(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setTextZoom(100);     //设置文字的缩放百分比，默认值为100。
        // Page script reaches this object as window.czb.
        x5webView.addJavascriptInterface(webPageNavigationJsObject, "czb");
        x5webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100 the bar hides; any other value, e.g. 40, shows the bar at that position.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }

            // Every request shows a non-cancelable dialog, and both buttons pass false as the
            // third argument, so the answer is not retained for the origin.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // 每次询问用户，不记住授权
                new AlertDialog.Builder(mActivity)
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Log.e("标题", title);
            }

            // Legacy single-Uri entry point; the one- and three-argument overloads funnel into it,
            // and acceptType and capture are not used.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooserImpl(valueCallback);
            }

            public void openFileChooser(final ValueCallback<Uri> uploadFile) {
                openFileChooser(uploadFile, "");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback, acceptType);
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Stored here because the launch below only starts an activity; onActivityResult
                // answers the callback later. Returning true tells the view the callback will be
                // invoked.
                mUploadCallBackAboveL = filePathCallback;
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }

            // Keeps the callback for onActivityResult, then launches video or photo capture
            // depending on videoFlag from the latest navigation.
            private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
                mUploadCallBack = uploadMsg;
                if (videoFlag) {
                    recordVideo();
                } else {
                    takePhoto();
                }
            }

            private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
                if (videoFlag) {
                    recordVideo();
                } else {
                    takePhoto();
                }
            }

        });
        x5webView.setWebViewClient(new WebViewClient() {
            // Returning true means this method handled the URL itself (launched another app,
            // loaded it, or dropped it); only the final fallback lets the view proceed normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url=", url);
                if (!TextUtils.isEmpty(url)) {
                    // For example, a URL ending in /vedio/upload sets the flag, while any other
                    // non-empty URL clears it, so the flag follows the latest navigation.
                    if (url.contains("vedio")) {
                        videoFlag = true;
                    } else {
                        videoFlag = false;
                    }
                }
                // App-scheme links go to whatever activity handles them through ACTION_VIEW; if
                // none is installed, startActivity throws and a toast is shown instead.
                if (url.startsWith("weixin://") || isHaveAliPayLink(url)) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        Toast.makeText(WebPageNavigationActivity.this, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                        return true;
                    }
                } else if (url.startsWith("http://m.amap.com")) {
                    // This map host is loaded again in the same view through loadUrl.
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("androidamap://route")) {
                    return true;
                } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                    return true;
                } else {
                    // When a header key is pending, the URL is loaded with that single header and
                    // the pair is cleared, so the header goes with this navigation only.
                    if (webPageNavigationJsObject != null && webPageNavigationJsObject.getKey() != null) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put(webPageNavigationJsObject.getKey(), webPageNavigationJsObject.getValue());
                        view.loadUrl(url, extraHeaders);
                        webPageNavigationJsObject.setKey(null);
                        webPageNavigationJsObject.setValue(null);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        // The first load comes last, after both clients and the JavaScript interface are
        // installed, so the first page already has them.
        x5webView.loadUrl(url);
    }

    private boolean isHaveAliPayLink(String str) {
        // True for a non-empty string starting with either payment-app prefix; the shorter prefix
        // by itself also matches every string the longer one matches.
        if (!TextUtils.isEmpty(str) && (str.startsWith("alipays:") || str.startsWith("alipay"))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; goBack decides between stepping through web history and
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 后退
     */
    public void goBack() {
        // After one step back, if getUrl reports a map-host page, a second step is taken so that
        // page is skipped.
        if (x5webView.canGoBack()) {
            x5webView.goBack();
            if (x5webView.getUrl().startsWith("http://m.amap.com") || x5webView.getUrl().startsWith("http://ditu.amap.com/") ||
                    x5webView.getUrl().startsWith("https://m.amap.com") || x5webView.getUrl().startsWith("https://ditu.amap.com/")) {
                x5webView.goBack();
            }
        } else {
            finish();
        }
    }

    /**
     * 刷新
     */
    public void refreshUrl(View view) {
        // Reloads the start URL, not the page currently shown.
        x5webView.loadUrl(url);
    }

    private void takePhoto() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // The gallery side accepts any MIME type, so non-image files can be picked as well.
        galleryIntent.setType("*/*");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Made unique per call by the timestamp, e.g. <cacheDir>/<millis>.jpg; onActivityResult
        // falls back to this path when the chooser returns no data.
        mCameraFilePath = mActivity.getCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        // 兼容Android7.0 使用共享文件的形式
        if (Build.VERSION.SDK_INT >= 24) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, getPackageName() + ".fileprovider", new File(mCameraFilePath)));
        } else {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        }
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        // The chooser shows the camera beside the gallery and file pickers, and either result
        // comes back under REQUEST_CODE_FILE_CHOOSER.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    private void recordVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 is the high setting of EXTRA_VIDEO_QUALITY (0 is low).
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 限制时长
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(takeVideoIntent, VIDEO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // Order: the chooser's data Uri first, then the camera file if it exists; either Uri
            // is delivered only if FileUtils resolves it to an existing regular file.
            Uri fileUri = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                fileUri = data.getData();
            }
            //未返回数据时使用之前拍照存储的路径。
            if (fileUri == null && !TextUtils.isEmpty(mCameraFilePath)) {
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    fileUri = Uri.fromFile(cameraFile);
                    // Asks the media scanner to index the new photo.
                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                }
            }
            if (fileUri != null) {
                String filePath = FileUtils.getPath(mActivity, fileUri);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists() && file.isFile()) {
                        // On API 21 and up only the array callback is answered, below that only
                        // the single-Uri one; any path that does not return here falls through to
                        // clearUploadMessage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (mUploadCallBackAboveL != null && fileUri != null) {
                                mUploadCallBackAboveL.onReceiveValue(new Uri[]{fileUri});
                                mUploadCallBackAboveL = null;
                                return;
                            }
                        } else {
                            if (mUploadCallBack != null && fileUri != null) {
                                mUploadCallBack.onReceiveValue(fileUri);
                                mUploadCallBack = null;
                                return;
                            }
                        }
                    }
                }
            }
            // Reached on cancel or when no usable file is found, so the page gets null instead of
            // waiting for an answer.
            clearUploadMessage();
        } else if (requestCode == VIDEO_REQUEST) {
            // Video results skip the file checks, and the array callback is preferred over the
            // single-Uri one.
            Uri videoUri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            if (videoUri != null && mUploadCallBackAboveL != null) {
                mUploadCallBackAboveL.onReceiveValue(new Uri[]{videoUri});
                mUploadCallBackAboveL = null;
            } else if (videoUri != null && mUploadCallBack != null) {
                mUploadCallBack.onReceiveValue(videoUri);
                mUploadCallBack = null;
            }
            // Any callback still pending, because no video came back, is answered with null.
            clearUploadMessage();
        }
    }

    @Override
    protected void onDestroy() {
        if (x5webView != null) {
            // Releases the web view's resources before the activity is torn down.
            x5webView.destroy();
        }
        super.onDestroy();
    }

    private void clearUploadMessage() {
        // Sends null to each pending callback so the page knows the request ended, then drops it;
        // when neither callback is pending it does nothing.
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }

}
