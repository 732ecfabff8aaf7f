/*
 * Screen where the user types a label name and creates it. The create button trims the text and
 * hands it to the presenter. When model() is later called with the result, the activity sends the
 * name and the returned id back to its caller with result code 200 and closes. The back button
 * closes without setting a result.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.presenter.AddLabelPresenter;
import com.ixvafen.callme.utils.ActivityUtil;
import com.ixvafen.callme.view.EntityView;

public class AddLabelActivity extends ToolBarActivity<AddLabelPresenter> implements EntityView {

    @BindView(R.id.iv_name)
    EditText iv_name;

    @Override
    public AddLabelPresenter createPresenter() {
        return new AddLabelPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    @OnClick({R.id.tx_fanhui, R.id.tx_new})
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.tx_fanhui:
                finishActivity();
                break;
            case R.id.tx_new:
                String contents = iv_name.getText().toString().trim();
                // Empty input reaches the presenter as an empty string, because no length check is
                // made here.
                presenter.AddLabel(contents);
                break;
            default:
                break;
        }
    }

    @Override
    public void model(Object bean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The title is read from the field again when the callback runs. If the text was edited
        // after pressing create, the edited text is what gets returned.
        bundle.putString("title", iv_name.getText().toString().trim());
        // The cast expects the callback value to be a String; any other type throws
        // ClassCastException here.
        bundle.putString("userid", (String) bean);
        intent.putExtras(bundle);
        // 200 is a custom result code, so the calling screen has to test for 200 itself rather
        // than for RESULT_OK.
        setResult(200, intent);
        finishActivity();
    }

    @Override
    protected String provideTitle() {
        return "创建标签";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_addlabel;
    }
}
