/*
 * Screen for sending red packets to a group: amount, count and message are typed into three
 * fields, and the amount is mirrored live, formatted to two decimals, in tv_money. Tapping send
 * validates the input, hides the keyboard and opens a full-screen password popup. Once six
 * password characters are entered, the presenter's SendManyRandomPacket is called with the group
 * id from the launching intent. The presenter answers through model(), which returns the packet
 * details to the caller with result code 22 and finishes. Wallet info is requested at start and
 * kept in qianBaoBean.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.QianBaoBean;
import com.ixvafen.callme.beans.RedPackageBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.SendGroupRedPackagePresenter;
import com.ixvafen.callme.utils.EditInputFilter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.NumPswView;

import java.text.DecimalFormat;

/**
 * Implementing EntityView<RedPackageBean> is how the presenter hands a created packet back,
 * through model().
 */
public class SendGroupRedPackageActivity extends ToolBarActivity<SendGroupRedPackagePresenter> implements EntityView<RedPackageBean> {
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_liuyan)
    EditText et_liuyan;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * The currently shown password popup; each showPopwindow call replaces it, and the listeners
     * inside the popup dismiss whatever it holds.
     */
    public PopupWindow window;
    /**
     * Two fixed decimals for the mirrored amount, e.g. 5 becomes "5.00" and 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Last amount seen by the text watcher, using the hint when the field is blank; message()
     * works on its own local copy instead.
     */
    public String money;
    /**
     * Message sent with the packet, taken from the message field or from its hint when that field
     * is empty.
     */
    public String intro;
    public QianBaoBean qianBaoBean;
    public int type = 0;

    @Override
    public SendGroupRedPackagePresenter createPresenter() {
        return new SendGroupRedPackagePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Read before any send can happen, because the presenter call in the password popup passes
        // it as the target group.
        groupId = getIntent().getStringExtra("groupId");
        InputFilter[] filters = {new EditInputFilter()};
        // rootView is inherited; the wallet request runs alongside the rest of the setup, and its
        // result is only stored.
        UserCashInfo(rootView);
        et_money.setFilters(filters);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank amount falls back to the hint text, which therefore has to parse as a
                // double just like typed input; typing "12.5" shows "12.50".
                money = StringUtil.isEmpty(et_money.getText().toString().trim()) ? et_money.getHint().toString() : et_money.getText().toString().trim();
                TextUtil.setText(tv_money, df.format(Double.parseDouble(money)) + "");

            }
        });
    }

    @OnClick(R.id.tv_send)
    protected void message(View view) {
        if (view.getId() == R.id.tv_send) {
            // Raw text with no hint fallback, so an empty amount is rejected here even while
            // tv_money shows the hint's value.
            String money = et_money.getText().toString();
            intro = StringUtil.isEmpty(et_liuyan.getText().toString()) ? et_liuyan.getHint().toString() : et_liuyan.getText().toString();
            // Checks run in order and stop at the first failure: amount present, count present,
            // count not "0", amount not zero, then at least 0.01 per packet. With count 10 the
            // amount must be at least 0.10, so 0.05 is rejected and 0.10 passes.
            if (StringUtil.isEmpty(money)) {
                ToolsUtils.toast(getContext(), "请输入红包金额");
            } else if (StringUtil.isEmpty(et_number.getText().toString())) {
                ToolsUtils.toast(getContext(), "请输入红包个数");
            } else if (et_number.getText().toString().equals("0")) {
                ToolsUtils.toast(getContext(), "红包个数不能为0");
            } else if (Double.parseDouble(money) == 0) {
                ToolsUtils.toast(getContext(), "红包金额不能为0");
            } else if (Double.parseDouble(money) < Double.parseDouble(et_number.getText().toString()) * 0.01) {
                ToolsUtils.toast(getContext(), "每个红包金额不能低于0.01元");
            } else {
                // The keyboard is hidden before the popup opens so it does not cover the password
                // entry.
                InputMethodManager imm = (InputMethodManager) et_liuyan.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                showPopwindow(money, et_number.getText().toString(), StringUtil.isEmpty(et_liuyan.getText().toString()) ? et_liuyan.getHint().toString() : et_liuyan.getText().toString());
            }
        }
    }

    /**
     * 获取用户钱包金额
     */
    public void UserCashInfo(View view) {
        // The request argument is built with HttpUtils.getMD5, and the response arrives in
        // onSuccess, which only caches it.
        new SubscriberRes<QianBaoBean>(view, Net.getService().UserCashInfo(HttpUtils.getMD5("YOUR_API_CODE"))) {
            @Override
            public void onSuccess(QianBaoBean model) {
                qianBaoBean = model;
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void model(RedPackageBean model) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Result code 22 together with these extras is what the caller receives; finish() then
        // closes the screen.
        setResult(22, new Intent().putExtra("hongbaoId", model.id + "").
                putExtra("amount", tv_money.getText().toString()).
                putExtra("content", StringUtil.isEmpty(et_liuyan.getText().toString().trim()) ? et_liuyan.getHint().toString() : et_liuyan.getText().toString()).
                putExtra("photo", UserUtil.getUser().avatar).
                putExtra("name", UserUtil.getUser().username).
                putExtra("num", et_number.getText().toString()).
                putExtra("state", model.type)
        );
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_send_group_red_package;
    }

    @Override
    protected String provideTitle() {
        return "发红包";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Group id from the launching intent, set in initAllMembersView.
     */
    public String groupId;

    /**
     * 支付密码弹窗
     */
    private void showPopwindow(String money, String count, String lei) {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup takes focus so its password view can receive keyboard input.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true); //设置可以获取焦点
        window.setFocusable(true);
        // Translucent black (ARGB alpha 0x38) that dims the screen behind the popup.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw); // 设置背景颜色
        window.setAnimationStyle(R.style.Animation_Popup); // 设置动画
        // Below API 24 the popup drops down under iv_col. From API 24 on it is placed at iv_col's
        // screen x, just below its bottom edge.
        if (Build.VERSION.SDK_INT < 24) {
            window.showAsDropDown(iv_col);
        } else {
            int[] xy = new int[2];
            iv_col.getLocationOnScreen(xy);//[1]为位置的y坐标
            // android 7.1 调整弹窗高度
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                // On Android 7.1 only, a full or over-tall height is cut to the space under the
                // anchor, e.g. screen height 1920, anchor top 200 and anchor height 100 give 1620.
                int winHeight = window.getHeight();
                if (winHeight == WindowManager.LayoutParams.MATCH_PARENT || ToolsUtils.M_SCREEN_HEIGHT <= winHeight) {
                    window.setHeight(ToolsUtils.M_SCREEN_HEIGHT - xy[1] - iv_col.getHeight());
                }
            }
            window.showAtLocation(iv_col, Gravity.NO_GRAVITY, xy[0], xy[1] + iv_col.getHeight());
        }

        TextUtil.setText((TextView) view.findViewById(R.id.tv_type), "Cal我红包");
        TextUtil.setText((TextView) view.findViewById(R.id.tv_money), money);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_forgot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pay-password screen without dismissing the popup.
                startActivity(new Intent(SendGroupRedPackageActivity.this, PayPasswordActivity.class));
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
                // Only an input of exactly six characters sends; at that point the keyboard is
                // hidden, the request goes out with the password, and the popup closes. The result
                // comes back later through model().
                if (s.toString().length() == 6) {
                    InputMethodManager imm = (InputMethodManager) et_password.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // money and count here are this method's parameters, not the fields.
                    presenter.SendManyRandomPacket(money, count, groupId, lei, s.toString());
                    window.dismiss();
                }
            }
        });
        ((LinearLayout) view.findViewById(R.id.ll_setting)).setOnClickListener(new View.OnClickListener() {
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
