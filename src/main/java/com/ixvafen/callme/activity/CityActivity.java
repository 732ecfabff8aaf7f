/*
 * City operator application form with phone verification through SMSSDK. Tapping ll_code asks the
 * presenter to check the phone number; the presenter's verification callback then locks the button
 * and runs a 60 second countdown on its label. Tapping ll_tijiao passes all fields to
 * presenter.validDate. When SMSSDK later reports a completed code submission, the form is read
 * again and sent with presenter.SqCsyys. The SMSSDK handler registered in initAllMembersView is
 * removed, and the countdown cancelled, in onDestroy.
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
import com.ixvafen.callme.presenter.CityPresenter;
import com.ixvafen.callme.view.StateView;

import org.json.JSONObject;

public class CityActivity extends ToolBarActivity<CityPresenter> implements StateView {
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
    /**
     * True when a new code may be requested. It is set on start and when the countdown ends, and
     * it stays false while the countdown runs.
     */
    private boolean flag=false;
    private EventHandler eventHandler;
    private MyCount mc;

    @Override
    public CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    protected String provideTitle() {
        return "城市运营申请";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qyfzrsq;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
       flag=true;
        // The handler is kept in a field so that onDestroy can unregister the same object.
        SMSSDK.registerEventHandler(eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, Object data) {
                // On success, a completed code submission triggers the application request, while
                // a completed code request only shows a notice.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure, data is cast to a Throwable whose message is parsed as JSON. Its
                    // detail is shown only if status is positive and detail is non-empty. Any cast
                    // or parse error falls back to the fixed retry message.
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
        });
    }
    /**
     * Reads every field again at the moment of the callback, and passes 4 as the seventh argument
     * with the code last.
     */
    private void updateUIPostAsyncTask() {
        //使用Handler提交到主线程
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
                presenter.SqCsyys(name,tel,gongsi,hangye,address,dizhi,4,code);
            }
        });
    }
    @OnClick({R.id.ll_code,R.id.ll_tijiao})
    protected void message(View view){
        switch (view.getId()){
            case R.id.ll_code://发送验证码
                // Taps during the countdown are ignored, because flag is false then.
                if (flag){
                    String s=tv_tel.getText().toString().trim();
                    hideSoftMethod(tv_tel);
                    presenter.validphone(s);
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
                // This click does not call SqCsyys; in this class that call is only reached
                // through the SMSSDK completion handler.
                presenter.validDate(name,tel,gongsi,hangye,address,dizhi,code);
                break;
        }
    }

    @Override
    public void verification() {
        flag=false;
        // The timer ticks about once a second for 60 seconds. For example, a tick with 45300 ms
        // left shows "45s" by integer division.
        mc = new MyCount(60000, 1000);
        mc.start();
    }
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            flag=true;
            // The null checks cover a tick or the finish arriving after the views have been
            // unbound.
            if (ll_code!=null){
                ll_code.setText ("获取验证码") ;
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {
            if (ll_code!=null) {
                ll_code.setText(millisUntilFinished / 1000 + "s") ;
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops SMSSDK from calling into a destroyed screen,
        // and nulling the field makes a repeated call harmless.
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
    public void success() {

    }
}
