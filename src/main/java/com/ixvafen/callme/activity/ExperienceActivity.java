/*
 * Shows the ui_activity_chengzhangdengji layout backed by an ExperiencePresenter. When the
 * presenter delivers a UserBean through model, the screen opens MainActivity and closes itself.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.ExperiencePresenter;
import com.ixvafen.callme.view.EntityView;

public class ExperienceActivity extends ToolBarActivity<ExperiencePresenter> implements EntityView<UserBean> {

    @Override
    protected String provideTitle() {
        return "活跃成长等级";
    }

    /**
     * Registered for no view ids, so this handler is never bound to a click, and its switch has no
     * cases.
     */
    @OnClick({})
    protected void message(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chengzhangdengji;
    }

    @Override
    public ExperiencePresenter createPresenter() {
        return new ExperiencePresenter();
    }


    /**
     * The bean's content is ignored; any delivered result triggers the move on.
     */
    @Override
    public void model(UserBean user01) {
        startActivity(MainActivity.class);
        finish();
    }
}
