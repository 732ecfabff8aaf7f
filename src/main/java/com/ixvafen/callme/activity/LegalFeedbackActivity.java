/*
 * Shows a legal-feedback text as HTML in a WebView. Each resume calls
 * VipPrivilegePresenter.Explain with argument 3, and the presenter delivers the resulting
 * ExplainBean through model, which renders its content.
 */
package com.ixvafen.callme.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.presenter.VipPrivilegePresenter;
import com.ixvafen.callme.view.EntityView;

public class LegalFeedbackActivity extends ToolBarActivity<VipPrivilegePresenter> implements EntityView<ExplainBean> {


    @Override
    protected String provideTitle() {
        return "法律反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_falvtiaokuan;
    }

    @BindView(R.id.webview)
    WebView webview;


    @Override
    public VipPrivilegePresenter createPresenter() {
        return new VipPrivilegePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.Explain(3);
    }

    @Override
    public void model(ExplainBean explainBean) {
        // With a null base URL, relative links in the content have no base to resolve against; the
        // string is loaded as UTF-8 HTML.
        webview.loadDataWithBaseURL(null, explainBean.content, "text/html", "utf-8", null);
    }
}
