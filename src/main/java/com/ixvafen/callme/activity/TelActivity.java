/*
 * Phone-number login screen driven by the SMS SDK. The send-code button passes the trimmed number
 * to presenter.validphone, and the submit button passes the number and code to
 * presenter.validDate. The flag field gates the send-code button: it is set at initialisation,
 * cleared when the StateView callback verification() starts a 60-second countdown, and set again
 * when that countdown finishes. The SDK handler reports a sent code with a message and answers a
 * successful code check by calling presenter.TelLogin with the typed fields. onDestroy unregisters
 * the handler and cancels any running countdown.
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
import com.ixvafen.callme.presenter.TelPresenter;
import com.ixvafen.callme.utils.ActivityUtil;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

public class TelActivity extends ToolBarActivity<TelPresenter> implements StateView{
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Whether the send-code button may act; false while the countdown runs, so taps during those
     * 60 seconds are ignored.
     */
    private boolean flag=false;
    /**
     * Running countdown, kept so onDestroy can cancel it; null until verification() first runs.
     */
    private MyCount count;
    @Override
    public TelPresenter createPresenter() {
        return new TelPresenter();
    }

    @Override
    protected String provideTitle() {
        return "一键登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tel;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Allows sending a code from the start, before any countdown exists.
        flag=true;
        //注册事件回调，用于处理发送验证码操作的结果
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The SDK reports success as result -1; any other result is handled as an error
                // whose data is cast to Throwable and whose message is parsed as JSON.
                if (result == -1) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //验证码验证成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //验证码已发送
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // If data is not a Throwable or its message is not JSON, the catch shows
                        // the generic failure message; when status is not positive or detail is
                        // empty, nothing is shown.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");
                        //错误描述
                        int status = object.optInt("status");
                        //错误代码
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                            return;
                        }
                    } catch (Exception e) {
                        snb("发送短信验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    private void updateUIPostAsyncTask() {
        // Posted to rootView so the fields are read and the presenter is called on the UI thread,
        // whatever thread afterEvent ran on.
        rootView.post(new Runnable() {
            @Override
            public void run() {
               String mobile= et_tel.getText().toString().trim();
                String code=et_code.getText().toString().trim();
                presenter.TelLogin(mobile,code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every SMS SDK handler, including the one registered in initAllMembersView, so
        // afterEvent no longer reaches this finished screen.
        SMSSDK.unregisterAllEventHandler();
        if (count != null) {
            count.cancel();
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    protected void button(View view) {
        // Both fields are read for either button; the send-code branch uses only the number.
        String mobile= et_tel.getText().toString().trim();
        String code=et_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // Ignored while the countdown started by verification() is running.
                if (flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(mobile);
                }
                break;
            case R.id.tv_submit:
                presenter.validDate(mobile,code);
                break;
        }
    }

    @Override
    public void success() {
         finishActivity();
    }

    @Override
    public void verification() {
        // Locks the send-code button, then counts 60000 ms down in 1000 ms steps; onTick shows the
        // seconds left and onFinish unlocks the button.
        flag=false;
        count=new MyCount(60000,1000);
        count.start();
    }

    /**
     * Countdown whose ticks write the remaining seconds into the send-code label and whose finish
     * restores the label text and re-enables sending.
     */
    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag=true;
            // The null checks cover ticks or a finish that arrive after the bound view fields have
            // been cleared.
            if(tv_code!=null){
                tv_code.setText("验证码");

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(tv_code!=null){
                // Integer division truncates, so with 59500 ms left the label reads 59s.
                tv_code.setText(millisUntilFinished/1000+"s");
            }
        }
    }
}
