/*
 * Shows the membership privilege text. initAllMembersView calls Explain on VipPrivilegePresenter
 * with 13, and model, the EntityView callback, passes the returned content to setWebView.
 * setWebView sets up the plain WebView and loads the markup after getNewContent has rewritten
 * classed images to fill the width.
 */
package com.ixvafen.callme.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.presenter.VipPrivilegePresenter;
import com.ixvafen.callme.view.EntityView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VipPrivilegeActivity extends ToolBarActivity<VipPrivilegePresenter> implements EntityView<ExplainBean> {
    @BindView(R.id.tv_explain)
    BridgeWebView tv_explain;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public VipPrivilegePresenter createPresenter() {
        return new VipPrivilegePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.Explain(13);
    }

    @Override
    protected String provideTitle() {
        return "会员特权";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_huiyuantequan;
    }

    @Override
    public void model(ExplainBean model) {
        setWebView(model.content);
    }

    /**
     * The argument is HTML markup, not an address. It is loaded directly with a null base URL, so
     * relative links inside it have no page to resolve against.
     */
    private void setWebView(String url) {
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true); // 设置支持javascript脚本
        ws.setBuiltInZoomControls(true); // 设置可以缩放
        ws.setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from Lollipop onward, which is why the version is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadDataWithBaseURL(null, getNewContent(url), "text/html", "UTF-8", null);
    }


    /**
     * 给带 class 的图片设置宽度100%、高度自适应
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in html, head and body elements, so the string returned below
        // is a full document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            final String classString = element.className();
            // Only images that have a class are changed, and they get width 100% and height auto.
            // Images without a class keep the sizes already written in the content.
            if ((classString != null) && (classString.length() > 0)) {
                //宽度填满父窗口，高度自适应
                element.attr("width", "100%").attr("height", "auto");
            }
        }
        return doc.toString();
    }
}
