package com.ixvafen.callme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.widget.dialog.XieYiPop;

/**
 * 引导页：第一次启动时显示。先请用户同意隐私协议（不同意则退出），点“立即体验”后记下已看过引导，进入登录。
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_intro);
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setIsIntro("1");
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                finish();
            }
        });
        // The terms are asked for until they are accepted once.
        if (!BaseApp.getModel().isLogin()) {
            new XPopup.Builder(this).asCustom(new XieYiPop(this, this)).show();
        }
    }
}
