/*
 * Cash-withdrawal screen. presenter.UserCashInfo loads the wallet, which arrives in model() and
 * fills qianBaoBean and the balance text. A channel pop-up switches type between 1, with account
 * and real-name fields, and 2, WeChat. The withdraw button checks the inputs for that type and
 * then opens a password pop-up; entering six digits calls TiXianZfb or TiXianWx with the amount,
 * account and name captured when that pop-up opened. The bind action authorises through ShareSDK's
 * WeChat platform and passes the returned user id to presenter.ModifyopenId. Both pop-ups are
 * stored in the same window field, so it holds only the most recently opened one.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.QianBaoBean;
import com.ixvafen.callme.presenter.TiXianPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.NumPswView;

import java.util.HashMap;

/**
 * 提现
 */
public class TiXianActivity extends ToolBarActivity<TiXianPresenter> implements EntityView<QianBaoBean> {
    @BindView(R.id.tv_shouxu)
    TextView tv_shouxu;
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_shouxufei)
    TextView tv_shouxufei;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.iv_account)
    ImageView iv_account;
    @BindView(R.id.et_al_name)
    EditText et_al_name;
    @BindView(R.id.ll_wx_account)
    LinearLayout ll_wx_account;
    @BindView(R.id.ll_al_account)
    LinearLayout ll_al_account;
    /**
     * Selected channel: 1 for the account-and-name form, 2 for WeChat; decides which checks run
     * and which presenter call the password pop-up makes.
     */
    public int type = 1;
    /**
     * Wallet from model(); null until the presenter delivers it, and the withdraw checks treat
     * null as insufficient balance.
     */
    public QianBaoBean qianBaoBean;
    /**
     * The most recently opened pop-up; listeners inside each pop-up dismiss through this field.
     */
    public PopupWindow window;
    public int types = 0;
    /**
     * ShareSDK record of the last WeChat authorisation, written in the SDK callback and read in
     * the posted UI runnable.
     */
    public PlatformDb platDB;
    public boolean isBindViewToWeixin = false;



    @Override
    public TiXianPresenter createPresenter() {
        return new TiXianPresenter();
    }

    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tixian;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Balance and fee text appear only once the presenter answers through model().
        presenter.UserCashInfo(rootView);
    }

    @OnClick({R.id.ll_account, R.id.et_shouquan, R.id.tv_tixian})
    protected void message(View view) {
        int id = view.getId();
        // et_shouquan starts WeChat authorisation, ll_account opens the channel picker, and
        // tv_tixian checks the inputs and opens the password pop-up.
        if (id == R.id.et_shouquan) {
            Bangding();
        } else if (id == R.id.ll_account) {

            // Hides the keyboard raised by the amount field before the channel pop-up is shown.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
            String money = et_money.getText().toString();
            String qrcode = et_account.getText().toString();
            String name = et_al_name.getText().toString();
            showPopwindowType(money, qrcode, name);
        } else if (id == R.id.tv_tixian) {
            String money = et_money.getText().toString();
            String qrcode = et_account.getText().toString();
            String name = et_al_name.getText().toString();
            if (type == 1) {
                // A lone "." is rejected here because Double.parseDouble would throw on it in the
                // balance check below.
                if (StringUtil.isEmpty(money) || ".".equals(money)) {
                    ToolsUtils.toast(getContext(), "请输入提现金额");
                } else if (StringUtil.isEmpty(qrcode)) {
                    ToolsUtils.toast(getContext(), "请输入提现账号");
                } else if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请输入真实姓名");
                } else if (qianBaoBean == null || StringUtil.isEmpty(qianBaoBean.account)) {
                    ToolsUtils.toast(getContext(), "钱包余额不足");
                } else if (Double.parseDouble(money) > Double.parseDouble(qianBaoBean.account)) {
                    ToolsUtils.toast(getContext(), "钱包余额不足");
                } else {
                    showPopwindow(money, qrcode, name);

                }

            } else {
                // For type 2 the account and name fields are not required; only the amount and
                // balance are checked.
                if (StringUtil.isEmpty(money) || ".".equals(money)) {
                    ToolsUtils.toast(getContext(), "请输入提现金额");
                } else if (qianBaoBean == null || StringUtil.isEmpty(qianBaoBean.account)) {
                    ToolsUtils.toast(getContext(), "钱包余额不足");
                } else if (Double.parseDouble(money) > Double.parseDouble(qianBaoBean.account)) {
                    ToolsUtils.toast(getContext(), "钱包余额不足");
                } else {
                    showPopwindow(money, qrcode, name);

                }
            }


        }
    }

    private void Bangding() {
        // Any still-valid earlier authorisation is removed first, so showUser starts a new
        // authorisation instead of reusing the stored one.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        if (weixin.isAuthValid()) {
            weixin.removeAccount(true);
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                platDB = platform.getDb();
                Log.e("TAG", "====================" + platDB.getUserId());
                // The listener is an SDK callback, so the label update and presenter call are
                // posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_zhanghao.setText(platDB.getUserName());
                        presenter.ModifyopenId(platDB.getUserId());
                    }
                });


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("登陆失败");
                    }
                });

                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        weixin.SSOSetting(false);
        // Asks for the user's own profile; the outcome arrives through the listener set above.
        weixin.showUser(null);
    }

    @Override
    public void model(QianBaoBean bean) {
        // Keeps the wallet for the withdraw checks and for the balance line in the password
        // pop-up.
        this.qianBaoBean = bean;
        TextUtil.setText(tv_shouxufei, "系统自动扣除1%的手续费");
        TextUtil.setText(tv_yue, "可用余额" + bean.account + "元");
        et_money.setHint("1元的整数倍");
    }


    private void showPopwindowType(String money, String account, String name) {
        View view = ((LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_selecttype, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Full-screen focusable pop-up with a transparent background, dropped below ll_account;
        // outside touches may close it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);

        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        //显示的是在 ll 控件的下面
        ToolsUtils.showAsDropDown(window, ll_account, 0, 0, 1);

        LinearLayout ll_alipay = (LinearLayout) view.findViewById(R.id.ll_alipay);
        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        // Picking the first entry sets type 1 and shows the account-and-name inputs in place of
        // the WeChat row.
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_account.setImageResource(R.mipmap.wode_tixianzhifubao);
                TextUtil.setText(tv_shouxufei, "系统自动扣除1%的手续费");
                TextUtil.setText(tv_name, "支付宝");
                ll_al_account.setVisibility(View.VISIBLE);
                ll_wx_account.setVisibility(View.GONE);
                type = 1;
                window.dismiss();

            }
        });

        // Picking WeChat sets type 2, resets isBindViewToWeixin and shows the WeChat account row
        // in place of the account-and-name inputs.
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBindViewToWeixin=false;
                ll_al_account.setVisibility(View.GONE);
                ll_wx_account.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_shouxu, "系统自动扣除1%的手续费");
                iv_account.setImageResource(R.mipmap.wode_weixin);
                TextUtil.setText(tv_name, "微信");
                type = 2;
                window.dismiss();

            }
        });
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                window.dismiss();
            }
        });

    }

    /**
     * Password pop-up; money, qrcode and name are captured when it opens, so later edits to the
     * screen's fields are not sent.
     */
    private void showPopwindow(String money, String qrcode, String name) {
        View view = ((LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The fourth argument makes the pop-up focusable so the password view can take keyboard
        // input; the background is translucent black.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Below Android 7.0 it drops down from iv_col; from 7.0 on it is placed with
        // showAtLocation at iv_col's screen position, just under iv_col.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            window.showAsDropDown(iv_col);
        } else {
            int[] a = new int[2];

            iv_col.getLocationOnScreen(a);

            // 适配 android 7.1
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                int height = window.getHeight();

                // With a 1920 px screen and iv_col at y 200 and 100 px tall, a MATCH_PARENT height
                // becomes 1920 - 200 - 100 = 1620.
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || ToolsUtils.M_SCREEN_HEIGHT <= height) {
                    height = ToolsUtils.M_SCREEN_HEIGHT - a[1] - iv_col.getHeight();
                    window.setHeight(height);
                }
            }

            window.showAtLocation(iv_col, Gravity.NO_GRAVITY, a[0], +a[1] + iv_col.getHeight());

        }
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        TextUtil.setText(tv_type, "提现金额");
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextUtil.setText(tv_money, money);
        TextView tv_all_money = (TextView) view.findViewById(R.id.tv_all_money);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        // qianBaoBean is non-null here because message() opens this pop-up only after checking it.
        TextUtil.setText(tv_all_money, "￥" + qianBaoBean.account);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        TextView tv_forgot = (TextView) view.findViewById(R.id.tv_forgot);
        // Opens PayPasswordActivity while this pop-up stays open.
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TiXianActivity.this, PayPasswordActivity.class);
                startActivity(intent);

            }
        });
        NumPswView et_password = (NumPswView) view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when the entry reaches exactly six characters; shorter input does
                // nothing.
                if (s.toString().length() == 6) {
                    InputMethodManager imm = (InputMethodManager) et_password.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Type 1 sends amount, type, account, name and password; type 2 sends amount,
                    // account, type and password, each in the presenter's own argument order.
                    if (type == 1) {
                        presenter.TiXianZfb(money, type, qrcode, name, s.toString());
                    } else {
                        presenter.TiXianWx(money, qrcode, type, s.toString());
                    }
                    // The pop-up closes as soon as the request is sent, before any result comes
                    // back.
                    window.dismiss();
                }
            }


        });
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);

        // In this layout ll_setting closes the password pop-up without sending anything.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                window.dismiss();
            }
        });

    }

}
