/*
 * Binds a mobile number to the signed-in user account after SMS verification. Tapping get-code
 * checks the number, asks SMSSDK to send a code to it with country code 86 and starts a 60-second
 * countdown. Tapping sure submits the typed code. The SMSSDK event handler registered at init
 * posts message 3 to the activity's handler when event 3 completes, and the handler then calls
 * bindPhone, which sends the encrypted user id and number to the server. On success the stored
 * user info is cleared, login opens, and this screen and the main screen close.
 */
package com.ixvafen.callme.dache.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.LoginActivity;
import com.ixvafen.callme.activity.MainActivity;
import com.ixvafen.callme.base.BaseActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.CountDownTimerUtils;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_bdsj extends BaseActivity {

    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.shengming)
    TextView shengming;
    /**
     * The SMSSDK callback is kept in a field so that onDestroy unregisters the same instance that
     * smsListener registered.
     */
    EventHandler eh;
    /**
     * A new timer is created on every valid get-code tap. onDestroy cancels only the latest one,
     * and only if one was ever created.
     */
    private CountDownTimerUtils countDownTimer;

    /**
     * This handler belongs to the thread that constructs the activity. bindPhone runs there rather
     * than on whatever thread SMSSDK calls afterEvent from.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message 3, which the SMS event handler posts, triggers binding; any other
            // message code is ignored.
            if (msg.what == 3) {
                bindPhone();
            }
        }
    };

    @Override
    protected void initAllMembersView() {
        shengming.setText(Html.fromHtml("我已经同意趣哒的 <font color=\"#95BEDA\">用户协议 </font>和<font color=\"#95BEDA\"> 隐私声明 </font>"));
        // This must run before sure is tapped, because without the registered handler a completed
        // verification would never reach bindPhone.
        smsListener();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bdsj;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.get_code)
    public void onGetCodeClicked() {
        // The checks run in order: empty first, then format via TextUtil.isMobile. The code is
        // requested and the timer started only when both pass.
        if (phonenumber.getText().toString().equals("")) {
            toast("请输入手机号码");
        } else if (!TextUtil.isMobile(phonenumber.getText().toString())) {
            toast("手机号码格式不正确");
        } else {
            //请求验证码
            SMSSDK.getVerificationCode("86", phonenumber.getText().toString());
            // The timer runs 60000 ms with a 1000 ms interval, which makes a 60-second countdown
            // in one-second steps, tied to the get-code view.
            countDownTimer = new CountDownTimerUtils(getCode, 60000, 1000);
            countDownTimer.start();
        }

    }

    @OnClick(R.id.sure)
    public void onSureClicked() {
        // This validates the number the same way get-code does and also requires a code. The
        // verification result arrives later in the SMSSDK event handler, not here.
        if (phonenumber.getText().toString().equals("")) {
            toast("请输入手机号码");
        } else if (!TextUtil.isMobile(phonenumber.getText().toString())) {
            toast("手机号码格式不正确");
        } else if (code.getText().toString().equals("")) {
            toast("请输入验证码");
        } else {
            //提交验证码，验证成功后绑定
            SMSSDK.submitVerificationCode("86", phonenumber.getText().toString(), code.getText().toString());
        }
    }

    private void smsListener() {
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Log.v("huitiao", result + "");
                Log.v("huitiao", event + "");

                // Binding needs both a completed result and event 3; every other result or event
                // is only logged.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == 3) {
                        Log.v("huitiao", "验证成功");
                        handler.sendEmptyMessage(3);
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }


    /**
     * Builds {userid, mobile} as JSON, AES-encrypts it with the shared AESCrypt instance and sends
     * it as the single args query parameter. The mobile value is read from the field at call time.
     */
    public void bindPhone() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUsers().id);
        map.put("mobile", phonenumber.getText().toString());
        // If encryption throws, the stack trace is printed and args stays null; the request below
        // is sent either way.
        String args = null;
        try {
            args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGo.<String>get("http://203.0.113.10/api.php/NewCar/wx_login_bind")
                .tag(this)
                .params("args", args)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                        // Code 200 clears the local user info so the user has to log in again,
                        // then opens login and finishes this screen and the held main activity, if
                        // there is one. Any other code only shows the server message.
                        if (baseBean.code == 200) {
                            toast(baseBean.message);
                            UserUtil.removeUserInfo();
                            startActivity(LoginActivity.class);
                            finish();
                            if (MainActivity.mMainActivity != null) {
                                MainActivity.mMainActivity.finish();
                            }
                        } else {
                            toast(baseBean.message);
                        }
                    }
                });
    }

    @OnClick(R.id.shengming)
    public void onViewClicked() {
        startActivity(Activity_falvtiaokuan.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same handler instance and drops any pending message 3, so bindPhone
        // cannot run after the activity is gone.
        SMSSDK.unregisterEventHandler(eh);
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
