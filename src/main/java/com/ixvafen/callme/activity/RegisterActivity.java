/*
 * Drives phone registration with SMS verification. initAllMembersView enables the send-code button
 * and registers an SMSSDK event handler. Tapping tv_code asks the presenter to validate the phone,
 * and verification(), a StateView callback, starts a 60-second countdown that blocks re-sending.
 * Tapping register requires the agreement toggle and then hands the inputs to presenter.validDate;
 * when SMSSDK reports event 3, the handler rereads the inputs on the UI thread and calls
 * presenter.register. onDestroy stops the countdown and unregisters the SMSSDK handlers.
 */
package com.ixvafen.callme.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.presenter.RegisterPresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements StateView {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_yaoqing)
    EditText et_yaoqing;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Toggled by iv_select and checked before registering; it starts false, so the user must tap
     * the toggle once.
     */
    public boolean isAgree;
    /**
     * True while a code may be requested: set in initAllMembersView, cleared when the countdown
     * starts, and set again when it finishes.
     */
    private boolean flag = false;
    public String head;
    private MyCount myCount;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }



    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only result -1 takes this branch, and within it any event other than 3 or 2 is
                // ignored.
                if (result == -1) {
                    if (event == 3) {//验证码提交
                        updateUIPostAsyncTask();
                    } else if (event == 2) {//验证码发送
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // Any other result is read as an error whose data is a Throwable with a
                        // JSON message; a failed cast or parse falls to the catch and shows the
                        // generic message.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");//错误描述
                        int status = object.optInt("status");//错误代码
                        // A status of zero or below, or an empty detail, shows nothing and leaves
                        // any dialog open.
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            dismissDialog();
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    private void updateUIPostAsyncTask() {
        // Posting to rootView runs the block on the UI thread, where the EditTexts are read at
        // that moment, so the submitted values are whatever the fields hold when the event
        // arrives.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String phone = et_tel.getText().toString().trim();
                String pwd = et_password.getText().toString().trim();
                String yaoqingma = et_yaoqing.getText().toString();
                String code = et_code.getText().toString().trim();
                presenter.register(phone, pwd, yaoqingma,code);
            }
        });
    }
    @Override
    public void verification() {
        flag = false;
        // 60,000 ms with 1,000 ms ticks gives a countdown shown in whole seconds.
        myCount = new MyCount(60_000, 1_000);
        myCount.start();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows 59s; the null check covers a
            // tick that arrives after the view fields were cleared.
            if (tv_code != null)
                tv_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables sending only after the full countdown; while it runs, tv_code taps do
            // nothing.
            flag = true;
            if (tv_code != null)
                tv_code.setText("验证码");
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from touching this activity after it is
        // destroyed.
        if (myCount != null)
            myCount.cancel();
        super.onDestroy();
        // Removes every registered SMSSDK handler, not only the one added here.
        SMSSDK.unregisterAllEventHandler();
    }

    @OnClick({R.id.iv_select, R.id.tv_code, R.id.tv_register, R.id.tv_xieyi, R.id.tv_fenpei})
    protected void message(View view) {
        // Read on every click but used only by the tv_code branch.
        String phone = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_select://是否同意协议
                isAgree = !isAgree;
                if (isAgree)
                    iv_select.setImageResource(R.mipmap.guanggao_xuanzhong);
                else
                    iv_select.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.tv_code://发送验证码
                // While flag is false, the tap is ignored without any feedback.
                if (flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_register:

                // Returns before reading any input when the agreement toggle is off.
                if (!isAgree) {
                    ToolsUtils.toast(getContext(), "注册需同意用户隐私声明");
                    return;
                }
                hideSoftMethod(et_tel);
                String tel = et_tel.getText().toString().trim();
                String pwd = et_password.getText().toString().trim();
                String yaoqingma = et_yaoqing.getText().toString();
                String et_codes = et_code.getText().toString().trim();
                // The code is checked by SMSSDK first; its completed submit event registers.
                presenter.validDate(tel, pwd, yaoqingma,et_codes);
                break;
            case R.id.tv_xieyi://协议
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.tv_fenpei://分配
                // Passes the EditText itself, not its text, to the presenter.
                presenter.invitation(et_yaoqing);
                break;
            default:
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void success() {
    }
}
