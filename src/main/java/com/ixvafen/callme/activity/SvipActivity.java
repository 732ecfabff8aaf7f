/*
 * Runs an SVIP membership application form in which the phone number is checked by SMS code before
 * the form is sent. initAllMembersView enables the code button and registers an SMSSDK event
 * handler. Tapping ll_code passes the trimmed phone to presenter.validphone, and the
 * verification() callback then locks the button behind a 60-second countdown shown on ll_code.
 * When SMSSDK reports that a submitted code was accepted, the form is read on the main thread and
 * sent to presenter.SqSvip, while ll_tijiao passes the same values to presenter.validDate.
 * onDestroy unregisters the handler and cancels any countdown.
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
import com.ixvafen.callme.presenter.SvipPresenter;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

public class SvipActivity extends ToolBarActivity<SvipPresenter> implements StateView {

    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_tel)
    EditText tv_tel;
    @BindView(R.id.tv_code)
    EditText tv_code;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.tv_dizhi)
    EditText tv_dizhi;
    @BindView(R.id.ll_tijiao)
    TextView ll_tijiao;
    @BindView(R.id.ll_code)
    TextView ll_code;
    /**
     * True while the code button may be used: set by initAllMembersView and by the countdown's
     * onFinish, cleared by verification(); taps on ll_code while it is false do nothing.
     */
    private boolean flag = false;
    private EventHandler eventHandler;
    private MyCount mc;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_svip;
    }

    @Override
    protected String provideTitle() {
        return "SVIP会员申请";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SvipPresenter createPresenter() {
        return new SvipPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        SMSSDK.registerEventHandler(eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only a completed result counts as success: a completed code submission starts
                // the application, and a completed code request is just reported to the user.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // the SDK reports failures as a Throwable whose message is JSON
                    try {
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        // Shows the SDK's detail text only when status is positive and detail is
                        // non-empty, and otherwise shows nothing; only a failure to cast or parse
                        // data falls back to the generic message.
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
        // Posting to rootView runs the field reads and the presenter call on the main thread,
        // whichever thread afterEvent was called on.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String name = tv_name.getText().toString();
                String tel = tv_tel.getText().toString();
                String code = tv_code.getText().toString();
                String address = tv_address.getText().toString();
                String dizhi = tv_dizhi.getText().toString();
                presenter.SqSvip(name, tel, address, dizhi, 1, code);
            }
        });
    }

    @OnClick({R.id.ll_tijiao, R.id.ll_code})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_tijiao:
                String name = tv_name.getText().toString();
                String tel = tv_tel.getText().toString();
                String code = tv_code.getText().toString();
                String address = tv_address.getText().toString();
                String dizhi = tv_dizhi.getText().toString();
                presenter.validDate(name, tel, address, dizhi, code);
                break;
            case R.id.ll_code:
                if (flag) {
                    // The phone is trimmed on this path, while the submit path passes tel
                    // untrimmed.
                    String phone = tv_tel.getText().toString().trim();
                    hideSoftMethod(tv_tel);
                    presenter.validphone(phone);
                }
        }
    }

    @Override
    public void success() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops SMSSDK from calling back into this destroyed activity; nulling the
        // field keeps a repeated call from unregistering twice.
        if (eventHandler != null) {
            SMSSDK.unregisterEventHandler(eventHandler);
            eventHandler = null;
        }
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void verification() {
        flag = false;
        // 60000 ms in 1000 ms steps: ll_code counts down about once a second, and onFinish
        // re-enables the button after one minute.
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
            // ll_code may already be null if the view bindings were cleared before the timer
            // finishes, hence the check.
            if (ll_code != null) {
                ll_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (ll_code != null) {
                // Integer division drops the fraction, so 59400 ms left shows as "59s".
                ll_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
