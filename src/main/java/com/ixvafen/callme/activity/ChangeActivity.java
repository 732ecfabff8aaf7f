/*
 * Runs a password change screen that requires an SMS code sent to the signed-in user's mobile
 * number. The number is read in initAllMembersView, shown masked, and kept unmasked in mobile for
 * every presenter call. Tapping tv_code asks the presenter to check the number, and verification()
 * starts a 60-second countdown guarded by flag. Tapping tv_sure passes the number, the code field
 * and the new password to presenter.validDate. When the SMS SDK reports a completed code
 * submission, the new password and its confirmation go to presenter.changePassword, and success()
 * returns the user to the login screen.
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
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.presenter.ChangePresenter;
import com.ixvafen.callme.utils.ActivityUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

/**
 * 修改密码
 *
 */
public class ChangeActivity extends ToolBarActivity<ChangePresenter> implements StateView {

    @BindView(R.id.et_oldpassword)
    TextView et_oldpassword;
    @BindView(R.id.et_newpassword)
    EditText et_newpassword;
    @BindView(R.id.et_newpasswords)
    EditText et_newpasswords;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    public String phoneNumber;
    public String mobile;
    private EventHandler eventHandler;
    private MyCount mc;

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter();
    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Keeps the first three characters and everything from index 7 on, with four asterisks
        // between, so 12345678901 becomes 123****8901. A number shorter than seven characters
        // makes substring throw.
        phoneNumber = UserUtil.getUser().mobile.substring(0, 3) + "****"
                + UserUtil.getUser().mobile.substring(7, UserUtil.getUser().mobile.length());
        TextUtil.setText(et_oldpassword, phoneNumber);
        // The unmasked number is used for the code request and both presenter calls; phoneNumber
        // is only for display.
        mobile = UserUtil.getUser().mobile;
        ActivityUtil.addActivity(this);
        flag = true;
        // A completed code submission starts the password change, and a completed code request
        // shows a notice. On failure, the JSON message's detail is shown when status is above
        // zero, and any cast or parse failure falls back to a generic notice through snb.
        eventHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                if(result == SMSSDK.RESULT_COMPLETE){
                    if(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
                        updateUIPostAsyncTask();
                    }else if(event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                        snb("验证码已经发送");
                    }
                }else{
                    try {
                        JSONObject obj = new JSONObject(((Throwable) data).getMessage());
                        final String des = obj.optString("detail");
                        int status = obj.optInt("status");
                        if(status > 0 && !TextUtils.isEmpty(des)){
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops SDK callbacks into the destroyed activity, and cancelling mc stops
        // the countdown from writing to tv_code afterwards.
        if (eventHandler != null) {
            SMSSDK.unregisterEventHandler(eventHandler);
        }
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }


    /**
     * Posted so the fields are read and the presenter called on the UI thread. The new password and
     * the confirmation are both trimmed.
     */
    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                et_oldpassword.getText().toString();
                // Both values are trimmed, so leading or trailing spaces never become part of the
                // new password or its confirmation.
                String newpsd = et_newpassword.getText().toString().trim();
                String newpsds = et_newpasswords.getText().toString().trim();

                presenter.changePassword(rootView, mobile, newpsd, newpsds);
            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.tv_code})
    protected void button(View view) {
        et_oldpassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // Taps are ignored while the countdown runs, so repeated taps within 60 seconds
                // request no new code.
                if(flag) {
                    hideSoftMethod(et_oldpassword);
                    presenter.validphone(mobile);
                }
                break;
            case R.id.tv_sure:
                hideSoftMethod(et_oldpassword);
                et_oldpassword.getText().toString();
                String newPassword = et_newpassword.getText().toString().trim();
                String newPasswords = et_code.getText().toString().trim();
                presenter.validDate(mobile,newPasswords,newPassword);
                break;
        }
    }
    /**
     * False until initAllMembersView runs, then cleared by verification() and restored by
     * MyCount.onFinish, so it is true only when a code may be requested.
     */
    private boolean flag = false;

    @Override
    public void success() {
        // Finishes this screen and the main screen, clears the app model, then opens login, so
        // after a password change the user must sign in again.
        finishActivity();
        MainActivity.mMainActivity.finish();
        BaseApp.getModel().clear();
        startActivity(LoginActivity.class);
    }

    @Override
    public void verification() {
        flag = false;
        // 60000 ms with 1000 ms ticks gives a one-minute lockout during which tv_code shows the
        // whole seconds left, such as 42s.
        mc = new MyCount(60000, 1000);
        mc.start();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // tv_code is nulled by unbind, so timer callbacks that fire late check it first.
            if(tv_code != null){
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
