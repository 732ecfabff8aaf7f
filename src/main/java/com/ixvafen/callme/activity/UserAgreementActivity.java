/*
 * Shows the user privacy statement in a WebView. initAllMembersView loads the bundled ysxy.html
 * asset. If the presenter delivers an ExplainBean, model replaces that page with the bean's HTML
 * content.
 */
package com.ixvafen.callme.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.presenter.UserAgreementPresenter;
import com.ixvafen.callme.view.EntityView;

/**
 * 用户隐私声明
 */
public class UserAgreementActivity extends ToolBarActivity<UserAgreementPresenter> implements EntityView<ExplainBean> {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yonghuxieyi;
    }

    @Override
    protected String provideTitle() {
        return "用户隐私声明";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public UserAgreementPresenter createPresenter() {
        return new UserAgreementPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Loads the page from the app's assets folder, so it appears without any network request.
        webview.loadUrl("file:////android_asset/ysxy.html");
    }

    @Override
    public void model(ExplainBean model) {
        // A null base URL renders the server HTML string directly in place of the asset page.
        webview.loadDataWithBaseURL(null, model.content, "text/html", "UTF-8", null);
    }
}
