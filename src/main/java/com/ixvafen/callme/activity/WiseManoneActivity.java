/*
 * Collects an applicant's form and verifies their phone number by SMS before submitting.
 * initAllMembersView registers an SMS SDK event handler and enables the code button. A code click
 * asks the presenter to validate the phone, and the StateView callback verification starts a
 * 60-second countdown that blocks further code requests. The submit click passes the fields to
 * presenter.validDate; when the SDK reports a verified code, the same fields are re-read on the
 * main thread and sent with presenter.SqGtlb. onDestroy unregisters the handler and cancels the
 * countdown.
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
import com.ixvafen.callme.presenter.WiseManPresenter;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

/**
 * 实名认证申请
 */
public class WiseManoneActivity extends ToolBarActivity<WiseManPresenter> implements StateView {
/**
 * Gates the code button. It is false until initAllMembersView runs, true once setup is done, false
 * while the countdown runs, and true again in onFinish.
 */
private boolean flag=false;
    private EventHandler eventHandler;
    private MyCount mc;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_tel)
    EditText tv_tel;
    @BindView(R.id.tv_code)
    EditText tv_code;
    @BindView(R.id.tv_gongsi)
    EditText tv_gongsi;
    @BindView(R.id.tv_hangye)
    EditText tv_hangye;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.tv_dizhi)
    EditText tv_dizhi;
    @BindView(R.id.ll_tijiao)
    TextView ll_tijiao;
    @BindView(R.id.ll_code)
    TextView ll_code;
    @Override
    public WiseManPresenter createPresenter() {
        return new WiseManPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qyfzrsq;
    }

    @Override
    protected String provideTitle() {
        return "达人/个体老板";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag=true;
        // Handles both SDK events. A completed submit-code event triggers the application; a
        // completed get-code event only shows a notice.
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//回调
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure, data is treated as a Throwable whose message is JSON. For
                    // example, {"status":1,"detail":"x"} shows "x", while a status of 0 or an
                    // empty detail shows nothing. A failed cast or parse shows the generic retry
                    // message.
                    try {
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        };
        // Must be paired with unregisterEventHandler in onDestroy, or the SDK keeps calling into
        // this activity.
        SMSSDK.registerEventHandler(eventHandler);
    }
    /**
     * 在主线程中提交申请
     */
    private void updateUIPostAsyncTask() {

        // Posts to rootView so the EditText values are read and the presenter is called on the
        // main thread.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String name = tv_name.getText().toString();
                String tel = tv_tel.getText().toString();
                String code = tv_code.getText().toString();
                String gongsi = tv_gongsi.getText().toString();
                String hangye = tv_hangye.getText().toString();
                String address = tv_address.getText().toString();
                String dizhi = tv_dizhi.getText().toString();
                // Reads the fields again at the moment of verification, so edits made after
                // tapping submit are what gets sent. The 2 is a fixed argument.
                presenter.SqGtlb(name,tel,gongsi,hangye,address,dizhi,2,code);
            }
        });
    }

    @OnClick({R.id.ll_tijiao,R.id.ll_code})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_code:
                // Taps are ignored while flag is false, which covers both before setup and during
                // the countdown.
                if (flag){
                    // Only this path trims the phone number; the submit path passes the fields
                    // untrimmed.
                    String region = tv_tel.getText().toString().trim();
                    hideSoftMethod(tv_tel);
                    presenter.validphone(region);
                }
                break;
            case R.id.ll_tijiao:
                String name = tv_name.getText().toString();
                String tel = tv_tel.getText().toString();
                String code = tv_code.getText().toString();
                String gongsi = tv_gongsi.getText().toString();
                String hangye = tv_hangye.getText().toString();
                String address = tv_address.getText().toString();
                String dizhi = tv_dizhi.getText().toString();
                presenter.validDate(name,tel,gongsi,hangye,address,dizhi,code);
                break;

        }
    }
    /**
     * Counts down on the code button. onTick shows whole seconds left, so 59400 ms shows "59s".
     * The null checks cover ll_code having been cleared by unbind.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval){
            super(millisInFuture,countDownInterval);
        }
        @Override
        public void onFinish() {
            flag=true;
            if (ll_code != null) {
                ll_code.setText("验证码");
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {
            if (ll_code != null) {
                ll_code.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    @Override
    public void verification() {
        flag=false;
        // Runs for 60000 ms in total with one tick every 1000 ms.
        mc = new MyCount(60000, 1000);
        mc.start();
    }

    @Override
    public void success() {

    }

    /**
     * Unregisters the SMS handler and cancels the timer before the base teardown, so neither calls
     * back into this activity afterwards.
     */
    @Override
    protected void onDestroy() {
        if (eventHandler != null) {
            SMSSDK.unregisterEventHandler(eventHandler);
            eventHandler = null;
        }
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

}
