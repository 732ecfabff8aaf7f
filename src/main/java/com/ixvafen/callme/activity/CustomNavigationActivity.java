package com.ixvafen.callme.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.CustomNavigationJsObject;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.utils.StringUtil;

/**
 * 打开一个 H5 页面（发现页的加油/团购入口，extra "path"）。页面可以通过 JS 对象 "czb"
 * （CustomNavigationJsObject）的 startNavigate 让 app 弹出导航选择。The title bar shows the page's
 * title; back goes back in the page before it closes the screen. A link of the page opens its
 * sub-page in WebPageNavigationActivity.
 */
public class CustomNavigationActivity extends ToolBarActivity {

    private WebView webview;
    private ProgressBar progressBar;
    private String url;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_custom_navigation;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        url = getIntent().getStringExtra("path");
        webview = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        // the popup of navigation apps opens under the title
        webview.addJavascriptInterface(new CustomNavigationJsObject(this, tv_head), "czb");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_head.setText(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // the user already granted the location permission before this page opened
                callback.invoke(origin, true, false);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    // a sub-page (a station, its payment) opens in the X5 page, which follows the
                    // page's own navigation links and the header the page asks for
                    startActivity(new Intent(CustomNavigationActivity.this, WebPageNavigationActivity.class).putExtra("path", link));
                    return true;
                }
                // weixin://, alipays:// and the like belong to other apps
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    toast("未安装相应的客户端");
                }
                return true;
            }
        });
        if (StringUtil.isEmpty(url)) {
            toast("页面地址无效");
            return;
        }
        webview.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.removeJavascriptInterface("czb");
            webview.destroy();
        }
        super.onDestroy();
    }
}
