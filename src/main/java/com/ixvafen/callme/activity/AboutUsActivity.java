/*
 * Shows a text page in a WebView. Each time the screen resumes it asks the presenter for
 * explanation entry 4, and the presenter hands the result back through model, which renders its
 * HTML content.
 */
package com.ixvafen.callme.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.presenter.VipPrivilegePresenter;
import com.ixvafen.callme.view.EntityView;

/**
 * 关于我们
 */

public class AboutUsActivity extends ToolBarActivity<VipPrivilegePresenter> implements EntityView<ExplainBean> {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    public VipPrivilegePresenter createPresenter() {
        return new VipPrivilegePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_guanyuwomen;
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume rather than once, so coming back to the screen reloads the
        // content.
        presenter.Explain(4);
    }

    @Override
    public void model(ExplainBean model) {
        // With a null base URL the HTML string is loaded directly, decoded as UTF-8.
        webview.loadDataWithBaseURL(null, model.content, "text/html", "utf-8", null);

    }
}
