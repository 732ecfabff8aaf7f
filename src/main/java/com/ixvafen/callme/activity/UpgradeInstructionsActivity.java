/*
 * Shows upgrade notes. On every resume it asks the presenter for explanation entry 8, and model
 * renders the returned content as HTML in the bound WebView.
 */
package com.ixvafen.callme.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.presenter.UpgradeInstructionsPresenter;
import com.ixvafen.callme.view.EntityView;

//升级说明
public class UpgradeInstructionsActivity extends ToolBarActivity<UpgradeInstructionsPresenter> implements EntityView<ExplainBean> {


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_upgradeinstructions;
    }

    @Override
    protected String provideTitle() {
        return "升级说明";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, the text is fetched again each time the screen returns to
        // the front.
        presenter.Explain(8);
    }

    @Override
    public UpgradeInstructionsPresenter createPresenter() {
        return new UpgradeInstructionsPresenter();
    }

    @Override
    public void model(ExplainBean model) {
        // With a null base URL the HTML string is rendered directly, so relative links in it have
        // no base to resolve against.
        webview.loadDataWithBaseURL(null, model.content, "text/html", "utf-8", null);
    }
}
