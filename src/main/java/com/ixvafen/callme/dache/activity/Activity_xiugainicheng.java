/*
 * A nickname entry screen that returns the typed text to whatever started it. Confirming with a
 * non-empty value sets result code 1 with a "nickname" extra and closes. Back and cancel close
 * without a result, and clear empties the field.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;

public class Activity_xiugainicheng extends ToolBarActivity {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nicheng)
    EditText nicheng;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_head)
    TextView tvHead;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xiugainicheng;
    }

    @Override
    protected String provideTitle() {
        return "修改昵称";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.clear, R.id.sure, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and cancel both fall through to finish without setResult, so the caller
            // receives RESULT_CANCELED and no data.
            case R.id.cancel:
                finish();
                break;

            case R.id.sure:
                // Only an exactly empty string is rejected, so a value of only spaces is returned
                // as the nickname.
                if (nicheng.getText().toString().equals("")) {
                    toast("请输入昵称");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("nickname", nicheng.getText().toString());
                    // Result code 1 carries the nickname. Callers must match on that code and read
                    // the "nickname" extra.
                    setResult(1, intent);
                    finish();
                }
                break;
            case R.id.clear:
                nicheng.setText("");
                break;
        }
    }
}
