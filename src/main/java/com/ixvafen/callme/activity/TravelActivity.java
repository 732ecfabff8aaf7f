/*
 * Shows a toolbar screen titled "About us" with layout ui_activity_travel and a TravelPresenter,
 * and supplies no toolbar button text. The model callback ignores any user data it receives, and
 * tapping the ll_chuxing row only shows a "coming soon" toast.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.TravelPresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

public class TravelActivity extends ToolBarActivity<TravelPresenter> implements EntityView<UserBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_travel;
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
    public TravelPresenter createPresenter() {
        return new TravelPresenter();
    }

    @Override
    public void model(UserBean model) {

    }

    @OnClick({R.id.ll_chuxing})
    protected void message(View view) {
        // Any id other than ll_chuxing falls through without effect.
        switch (view.getId()) {
            case R.id.ll_chuxing:
                ToolsUtils.toast(getContext(), "该功能即将开通");
                break;
        }
    }

}
