/*
 * A toolbar screen that gives ToolBarActivity its layout, the fixed title 注册下载 and a new
 * ChengjiuPresenter, and takes UserBean results through the EntityView model callback, which does
 * nothing with them.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.ChengjiuPresenter;
import com.ixvafen.callme.view.EntityView;

public class ZhucexiazeiActivity extends ToolBarActivity<ChengjiuPresenter> implements EntityView<UserBean>{
    @Override
    protected int provideContentViewId() {
        // This layout id goes to ToolBarActivity, which sets it as the screen's content.
        return R.layout.ui_activity_zhucexiazai;
    }

    @Override
    public ChengjiuPresenter createPresenter() {
        // Each call builds a fresh presenter, so the base class decides how many are made and
        // when.
        return new ChengjiuPresenter();
    }

    @Override
    protected String provideTitle() {
        return "注册下载";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({})
    protected  void  message(View view){
        switch(view.getId()){
        }
    }

    @Override
    public void model(UserBean model) {

    }
}
