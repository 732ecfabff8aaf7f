/*
 * A toolbar screen backed by WiseManPresenter whose only action is a tap on dr_xyb, which opens
 * WiseManthreeActivity. model() ignores the UserBean it receives, so nothing delivered to it is
 * shown.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.WiseManPresenter;
import com.ixvafen.callme.view.EntityView;

public class WiseMantwoActivity extends ToolBarActivity<WiseManPresenter> implements EntityView<UserBean> {
    @Override
    public void model(UserBean userBean) {

    }

    @Override
    public WiseManPresenter createPresenter() {
        return new WiseManPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wisemantwo;
    }

    @Override
    protected String provideTitle() {
        return "认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.dr_xyb})
    protected void message(View view) {
        // The id is checked even though only dr_xyb is bound to this handler, so adding more ids
        // to the annotation will not make them open the next screen.
        if (view.getId() == R.id.dr_xyb) {
            startActivity(WiseManthreeActivity.class);
        }
    }
}
