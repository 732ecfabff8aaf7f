/*
 * Settings screen with no presenter. On setup it shows the string returned by
 * CleanMessageUtil.getTotalCacheSize in tv_huancun. Clicks on the bound rows are dispatched by
 * view id in message(): most rows open another activity, ll_clean clears the cache and resets the
 * label, ll_tuichu logs out, and ll_banben does nothing.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.utils.CleanMessageUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;

public class SettingActivity extends ToolBarActivity {
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;

    @Override
    protected String provideTitle() {

        return "设置";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Fallback kept when getTotalCacheSize throws, so the label still gets a value after
        // setup.
        String cacheSize = "0.00KB";
        try {
            cacheSize = CleanMessageUtil.getTotalCacheSize(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

        TextUtil.setText(tv_huancun, cacheSize);

    }


    @OnClick({R.id.ll_xiaoxi, R.id.ll_anquan, R.id.ll_falv, R.id.ll_tuichu, R.id.ll_liaotian, R.id.ll_banben, R.id.ll_change, R.id.ll_clean, R.id.ll_women})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_xiaoxi://消息

                startActivity(SetMessageActivity.class);

                break;
            case R.id.ll_anquan:

                startActivity(SetAnQuanActviity.class);

                break;
            case R.id.ll_liaotian: //聊天

               startActivity(SetChatActivity.class);

                break;
            case R.id.ll_change: //账号修改

               startActivity(ChangeActivity.class);

                break;
            case R.id.ll_clean: //清理缓存
                CleanMessageUtil.clearAllCache(getContext());
                // The label is set to the fixed zero text instead of measuring the cache again
                // after clearAllCache.
                TextUtil.setText(tv_huancun, "0.00KB");
                break;
            case R.id.ll_women:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_falv: //法律依据
                    startActivity(LegalFeedbackActivity.class);

                break;
            case R.id.ll_tuichu://退出登录

                // Logout order: user info is removed first, then the static
                // MainActivity.mMainActivity and this screen are finished, and LoginActivity is
                // opened. finish() only schedules the close, so startActivity still runs from this
                // context. mMainActivity must be set, or the call throws before this screen
                // finishes.
                UserUtil.removeUserInfo();
                MainActivity.mMainActivity.finish();
                finish();
                startActivity(LoginActivity.class);

                break;

            case R.id.ll_banben: //版本

                break;
        }
    }


}
