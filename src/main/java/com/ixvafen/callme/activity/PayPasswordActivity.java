/*
 * Sets a pay password after the logged-in user's mobile number is checked by SMS code.
 * initAllMembersView shows the number masked and registers an SMSSDK event handler. The tv_code
 * tap asks the presenter to validate the phone, and tv_submit sends the code and password for
 * validation. The StateView callbacks start a 60-second resend countdown or close the screen, and
 * onDestroy cancels the countdown and unregisters the SMS handlers.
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
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.PayPasswordPresenter;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

public class PayPasswordActivity extends ToolBarActivity<PayPasswordPresenter> implements StateView {


    @BindView(R.id.et_tel)
    TextView et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_passwords)
    EditText et_passwords;

    /**
     * phoneNumber is only the masked text shown in et_tel; mobile is the full number passed to the
     * presenter.
     */
    public String phoneNumber;
    public String mobile;
    /**
     * Gates code requests: true once the screen is set up and after a countdown ends, false while
     * MyCount is running.
     */
    private boolean flag = false;
    /**
     * Countdown started by verification(); stays null until the first call, which is why onDestroy
     * checks it.
     */
    private MyCount mc;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay_password;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "支付密码";
    }

    @Override
    protected void initAllMembersView() {
        UserBean user = UserUtil.getUser();
        mobile = user.mobile;
        // Keeps the first three and the last characters from index 7, so "12345678901" shows as
        // "123****8901"; mobile needs at least seven characters or substring throws.
        phoneNumber = user.mobile.substring(0, 3) + "****" + user.mobile.substring(7, user.mobile.length());
        et_tel.setText(phoneNumber);
        flag = true;
        // The handler stays registered until onDestroy calls unregisterAllEventHandler.
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {

                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // A completed code submission goes on to the password request through
                        // updateUIPostAsyncTask.
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // Failure data is cast to Throwable and its message parsed as JSON. If status
                    // is above 0 and detail is non-empty, detail is shown. If the JSON parses but
                    // lacks either, nothing is shown, and any cast or parse exception shows the
                    // generic message.
                    try {
                        JSONObject json = new JSONObject(((Throwable) data).getMessage());
                        String des = json.optString("detail");
                        int status = json.optInt("status");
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

    @Override
    public PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter();
    }

    private void updateUIPostAsyncTask() {
        // Posting to rootView runs the field reads and the presenter call on the UI thread. Both
        // password fields go to the presenter untrimmed, together with the full mobile.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String tel = et_tel.getText().toString();
                String trim1 = et_password.getText().toString();
                String trim = et_passwords.getText().toString();
                presenter.paypassword(mobile, trim1, trim);
            }
        });
    }


    /**
     * Updates tv_code once per interval and re-enables code requests when it runs out.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // The timer is cancelled in onDestroy; the null checks are kept as a guard.
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division drops the remainder, so 59500 ms left shows as "59s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
        }
        // This removes every SMSSDK event handler, not only the one registered in
        // initAllMembersView.
        SMSSDK.unregisterAllEventHandler();
    }

    @OnClick({
      R.id.tv_code, R.id.tv_submit
    })
    protected void message(View v) {
        String tel = et_tel.getText().toString().trim();
        int i = v.getId();
        if (i == R.id.tv_code) {
            // While a countdown runs flag is false, so taps on tv_code are ignored until onFinish.
            if (flag) {
                hideSoftMethod(et_tel);
                presenter.validphone(mobile);
            }
        } else if (i == R.id.tv_submit) {
            hideSoftMethod(et_tel);
            String code = et_code.getText().toString().trim();
            String password = et_password.getText().toString().trim();
            // Submission uses the trimmed code and first password field; et_passwords is not read
            // on this path.
            presenter.validDate(mobile, code, password);
        }
    }

    @Override
    public void success() {
        finishActivity();
    }

    @Override
    public void verification() {
        // Blocks further code requests and starts a 60000 ms countdown ticking every 1000 ms,
        // about 60 updates of tv_code.
        flag = false;
        mc = new MyCount(60000, 1000);
        mc.start();
    }
}
