/*
 * Password reset screen that checks the phone by SMS code through SMSSDK before asking
 * ForgotPresenter to change the password. Tapping tv_code asks the presenter to validate the
 * phone, and verification() starts a 60-second countdown that blocks further code requests.
 * Tapping tv_submit passes the inputs to presenter.validDate. When SMSSDK reports a successfully
 * submitted code, the reset itself is posted through presenter.forget. flag is the shared gate
 * between the button, verification() and the timer.
 */
package com.ixvafen.callme.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.presenter.ForgotPresenter;
import com.ixvafen.callme.utils.ActivityUtil;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

public class ForgotActivity extends ToolBarActivity<ForgotPresenter> implements StateView {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * True when a code may be requested. It is set on start and when the countdown ends, and
     * cleared while the countdown runs.
     */
    private boolean flag = false;
    /**
     * The running countdown, if any; onDestroy cancels it.
     */
    private MyCount mc;
    @Override
    public ForgotPresenter createPresenter() {
        return new ForgotPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        flag = true;
        // The handler is registered for the activity's lifetime and removed in onDestroy. It
        // reacts to both code-sent and code-submitted events.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure, data is treated as a Throwable whose message is JSON. The detail
                    // text is shown only when status > 0 and detail is non-empty. Any cast or
                    // parse error shows the generic message instead, and a parsed status of 0
                    // shows nothing.
                    int status = 0;
                    try {
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");
                        status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                            return;
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }
    private void updateUIPostAsyncTask() {
        // Posting to rootView makes the fields get read and the presenter get called on the UI
        // thread, whichever thread delivered the SMS event.
        this.rootView.post(new Runnable() {
            @Override
            public void run() {
                String phone = et_tel.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // forget takes the arguments as phone, password, code, an order that differs from
                // validDate.
                presenter.forget(phone, password, code);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
        }
        // Removes the handler registered in initAllMembersView; it captures this activity, so
        // leaving it registered would keep the activity reachable.
        SMSSDK.unregisterAllEventHandler();
    }
    @OnClick({R.id.tv_submit, R.id.tv_code})
    protected void button(View view) {
        String phone = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code://发送验证码
                // Taps during the countdown are ignored because flag is false.
                if (flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);

                }
                break;
            case R.id.tv_submit://忘记密码
                hideSoftMethod(et_tel);
                String code = et_code.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // validDate takes phone, code, password, in a different order from forget.
                presenter.validDate(phone, code, password);

                break;
        }


    }

    @Override
    public void success() {
        finishActivity();
    }

    @Override
    public void verification() {
        // Clears the gate before starting the timer, so a tap during the countdown cannot request
        // a second code.
        flag = false;
        // Runs for 60000 ms and ticks every 1000 ms. onTick divides with integer division, so
        // 59999 ms left shows as "59s".
        mc = new MyCount(60000, 1000);
        mc.start();
    }
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            flag = true;
            // The null check guards against the timer firing after the bindings have cleared
            // tv_code.
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_forgot;
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }
}
