/*
 * Feedback screen. The submit button reads the text box and shows a prompt if it is empty;
 * otherwise it passes rootView and the text to OpintionPresenter.Yjfk. success(), the StateView
 * callback, shows a confirmation toast and closes the screen.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.presenter.OpintionPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

/**
 * 意见反馈
 */
public class OpintionActivity extends ToolBarActivity<OpintionPresenter> implements StateView {
    @BindView(R.id.et_content)
    EditText et_content;
    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    public OpintionPresenter createPresenter() {
        return new OpintionPresenter();
    }

    @OnClick({R.id.tv_submit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://提交
                String content = et_content.getText().toString();
                // Empty input never reaches the presenter.
                if (StringUtil.isEmpty(content)){
                    ToolsUtils.toast(getContext(),"请输入反馈意见");
                }else {
                    presenter.Yjfk(rootView,content);
                }
                break;
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_opintion;
    }

    @Override
    public void verification() {

    }

    @Override
    public void success() {
        ToolsUtils.toast(getContext(),"意见反馈成功");
        // The toast is shown before the screen finishes, so it remains visible after the activity
        // closes.
        finishActivity();
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
