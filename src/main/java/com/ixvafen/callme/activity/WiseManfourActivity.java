/*
 * Shows a toolbar screen titled 认证 with layout ui_activity_wisemanfour and a WiseManPresenter. The
 * model callback is empty, and the screen's only action is the dr_xyb click, which opens
 * MainActivity through the base class's startActivity helper.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.WiseManPresenter;
import com.ixvafen.callme.view.EntityView;

/**
 * 实名认证
 */
public class WiseManfourActivity extends ToolBarActivity<WiseManPresenter>implements EntityView<UserBean> {

    @Override
    public WiseManPresenter createPresenter() {
        return new WiseManPresenter();
    }

    @Override
    public void model(UserBean model) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wisemanfour;
    }

    @Override
    protected String provideTitle() {
        return "认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Connected to the view through WiseManfourActivity_ViewBinding; the switch has a single case,
     * so any other id does nothing.
     */
    @OnClick(R.id.dr_xyb)
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.dr_xyb:
                startActivity(MainActivity.class);
                break;
        }
    }

}
