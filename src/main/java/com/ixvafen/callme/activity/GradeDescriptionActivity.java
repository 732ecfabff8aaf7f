/*
 * Displays a description page: view setup asks GradeDescriptionPresenter.Explain for content with
 * the argument 9, and model() renders the returned HTML in the plain WebView.
 */
package com.ixvafen.callme.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.presenter.GradeDescriptionPresenter;
import com.ixvafen.callme.view.EntityView;

public class GradeDescriptionActivity extends ToolBarActivity<GradeDescriptionPresenter> implements EntityView<ExplainBean>{
    /**
     * Bound from the layout, but model() renders into webview, not into this view.
     */
    @BindView(R.id.tv_explain)
    BridgeWebView tv_explain;
    @BindView(R.id.webview)
    WebView webview;
    @Override
    public GradeDescriptionPresenter createPresenter() {
        return new GradeDescriptionPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.Explain(9);
    }

    @Override
    public void model(ExplainBean bean) {
        // With a null base URL the HTML is loaded against about:blank, so relative paths inside
        // content have no server to resolve against.
        webview.loadDataWithBaseURL(null, bean.content, "text/html", "UTF-8", null);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_gradedescription;
    }

    @Override
    protected String provideTitle() {
        return "等级说明";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
