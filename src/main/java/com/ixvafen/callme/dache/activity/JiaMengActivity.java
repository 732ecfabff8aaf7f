/*
 * Toolbar screen titled "司机加盟" with two buttons. Each button opens RZShunFengActivity with a title
 * extra and an integer type extra: 2 for the ride-share button and 1 for the taxi button. The
 * activity has no presenter and no toolbar button.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;

/**
 * 司机加盟
 */
public class JiaMengActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jiameng;
    }

    @Override
    protected String provideTitle() {
        return "司机加盟";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The binding class calls this method by name, so it must stay accessible from the same
     * package.
     */
    @OnClick({R.id.tv_shunfeng, R.id.tv_chuzu})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_shunfeng:
                // The receiving activity tells the two certification kinds apart by the "type"
                // extra: 2 here and 1 for the taxi case.
                startActivity(new Intent(getContext(), RZShunFengActivity.class).putExtra("title", "认证顺风车").putExtra("type", 2));
                break;
            case R.id.tv_chuzu:
                startActivity(new Intent(getContext(), RZShunFengActivity.class).putExtra("title", "认证出租车").putExtra("type", 1));
                break;
        }
    }
}
