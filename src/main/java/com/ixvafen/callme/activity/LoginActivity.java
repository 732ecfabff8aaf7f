/*
 * Signs a user in: the phone and password fields go to LoginPresenter.login, and on success the
 * presenter calls model, which opens MainActivity and closes this screen. The other buttons open
 * the registration, password-recovery and TelActivity screens. The phone field is prefilled from
 * the app's stored model when one exists.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.LoginPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean> {

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_password)
    EditText et_password;

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The back arrow is hidden, leaving no toolbar way out of the login screen.
        iv_back.setVisibility(View.GONE);
        // getModel can return null, in which case the phone field is left empty.
        if (BaseApp.getModel() != null) {
            TextUtil.setText(et_tel, BaseApp.getModel().getUserPhone());
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_regist, R.id.tv_forgot, R.id.tv_tel})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Both inputs are trimmed; empty strings still reach the presenter, so any checks
                // on them happen there.
                String tel = et_tel.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                presenter.login(tel, password);
                break;
            case R.id.tv_regist:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot:
                startActivity(ForgotActivity.class);
                break;
            case R.id.tv_tel:
                startActivity(TelActivity.class);
                break;
        }
    }

    @Override
    public void model(UserBean userBean) {
        startActivity(MainActivity.class);
        // finish removes login from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }


}
