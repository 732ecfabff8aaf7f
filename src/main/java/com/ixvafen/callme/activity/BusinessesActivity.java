/*
 * Runs a form screen that collects seven text fields and makes submission wait on an SMS
 * verification code. Tapping ll_code asks the presenter to check the phone number, and the
 * presenter's verification() callback then starts a 60-second countdown that blocks further code
 * requests through the shared flag. Tapping ll_tijiao hands the fields to presenter.validDate.
 * Only when the SMS SDK later reports a completed code submission does the registered handler read
 * the fields again and pass them to presenter.SqQyfzr. onDestroy unregisters the handler and
 * cancels the countdown.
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
import com.ixvafen.callme.presenter.BusinessesPresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

/**
 * companyManagerRequest
 * 企业负责人申请
 *
 */
public class BusinessesActivity extends ToolBarActivity<BusinessesPresenter> implements StateView {
    @BindView(R.id.tv_name)
    EditText tv_name ;
    @BindView(R.id.tv_tel)
    EditText tv_tel ;
    @BindView(R.id.tv_code)
    EditText tv_code ;
    @BindView(R.id.tv_gongsi)
    EditText tv_gongsi ;
    @BindView(R.id.tv_hangye)
    EditText tv_hangye ;
    @BindView(R.id.tv_address)
    EditText tv_address ;
    @BindView(R.id.tv_dizhi)
    EditText tv_dizhi ;
    @BindView(R.id.ll_tijiao)
    TextView ll_tijiao ;
    @BindView(R.id.ll_code)
    TextView ll_code ;


    @Override
    public BusinessesPresenter createPresenter() {
        return new BusinessesPresenter();
    }

    @Override
    protected String provideTitle() {
        return "企业负责人申请";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qyfzrsq;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * True only when a new code may be requested. It stays false until initAllMembersView runs, is
     * cleared again by verification() while a countdown runs, and is restored by MyCount.onFinish.
     */
    private boolean flag = false;
    private EventHandler eventHandler;
    private MyCount mc;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        // The handler is kept in a field so onDestroy can unregister this same instance.
        // afterEvent may run off the UI thread, which is why the submission path goes through
        // rootView.post.
        SMSSDK.registerEventHandler(eventHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                // A completed code submission triggers the request to the presenter, and a
                // completed code request only shows a notice. Any other completed event is
                // ignored.
                if(result == SMSSDK.RESULT_COMPLETE){
                    if(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
                        updateUIPostAsyncTask();
                    }else if(event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                        snb("验证码已经发送");
                    }
                }else{
                    // On failure, data is expected to be a Throwable whose message is JSON with
                    // status and detail. detail is shown only when status is above zero and detail
                    // is non-empty, so a status of 0 or a missing detail shows nothing. Data that
                    // is not a Throwable, or a message that is not JSON, throws and lands in the
                    // catch.
                    try {
                        JSONObject obj = new JSONObject(((Throwable) data).getMessage());
                        final String des = obj.optString("detail");
                        int status = obj.optInt("status");
                        if(status > 0 && !TextUtils.isEmpty(des)){
                            snb(des);
                        }
                    } catch (Exception e) {
                        // A toast needs a Looper on the calling thread, which this callback thread
                        // may not have, so it is shown on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToolsUtils.toast(getContext(), "发送端新验证码失败，请稍后再试!");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The fields are read when the SDK's success callback fires, not when submit was tapped, so
     * any edits made in between are what get sent.
     */
    private void updateUIPostAsyncTask() {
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
                presenter.SqQyfzr(name,tel,gongsi,hangye,address,dizhi, 3,code);
            }
        });
    }



    @OnClick({R.id.ll_tijiao,R.id.ll_code})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_tijiao:
                String name = tv_name.getText().toString();
                String tel = tv_tel.getText().toString();
                String code = tv_code.getText().toString();
                String gongsi = tv_gongsi.getText().toString();
                String hangye = tv_hangye.getText().toString();
                String address = tv_address.getText().toString();
                String dizhi = tv_dizhi.getText().toString();
                // This path does not call SqQyfzr; that call happens only from
                // updateUIPostAsyncTask, after the SDK confirms a code.
                presenter.validDate(name,tel,gongsi,hangye,address,dizhi,code);
                break;
            case R.id.ll_code:
                // Taps are ignored while a countdown runs, so a second tap within the 60 seconds
                // sends nothing to the presenter.
                if(flag) {
                    String to_number = tv_tel.getText().toString().trim();
                    hideSoftMethod(tv_tel);
                    presenter.validphone(to_number);
                }
                break;

        }
    }


    @Override
    public void success() {

    }

    @Override
    public void verification() {
        // Clearing the flag before the timer starts closes the window for a repeat request. The
        // timer is kept in mc so onDestroy can cancel it.
        flag = false;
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
            // ll_code becomes null once unbind clears the view bindings, so both timer callbacks
            // check it before touching it.
            if(ll_code != null){
                ll_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(ll_code != null) {
                // Integer division drops the fraction, so 59400 ms remaining shows as 59s.
                ll_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the SDK from calling back into a destroyed activity. Cancelling mc
        // stops onTick and onFinish from running after destruction.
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
