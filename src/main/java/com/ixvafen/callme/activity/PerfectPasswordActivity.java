/*
 * A screen where a user sets a password or skips that step. The confirm button trims the typed
 * text and passes it to the presenter, and the toolbar-side tv_edit view opens MainActivity.
 * Results from the presenter arrive in model(...).
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.PerfectPasswordPresenter;
import com.ixvafen.callme.view.EntityView;

public class PerfectPasswordActivity extends ToolBarActivity<PerfectPasswordPresenter> implements EntityView<UserBean> {

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.ws_queding)
    TextView ws_queding;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_perfectpassword;
    }

    @Override
    protected String provideTitle() {
        return "完善密码";
    }

    @Override
    protected String provideButton() {
        // Text of the toolbar button, which offers skipping this step.
        return "跳过";
    }

    @Override
    public PerfectPasswordPresenter createPresenter() {
        return new PerfectPasswordPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @OnClick({R.id.ws_queding,R.id.tv_edit})
    protected void button(View view){
        switch (view.getId()){
            case R.id.ws_queding:
                // Surrounding spaces are trimmed, but no length or empty check is made here, so an
                // empty string still reaches perfect(...).
                String password = et_password.getText().toString().trim();
                presenter.perfect(password);
                break;
            case R.id.tv_edit:
                // Opens MainActivity without sending anything to the presenter.
                startActivity(MainActivity.class);
                break;

        }
    }

    /**
     * The presenter's UserBean result is received here and not used.
     */
    @Override
    public void model(UserBean model) {

    }
}
