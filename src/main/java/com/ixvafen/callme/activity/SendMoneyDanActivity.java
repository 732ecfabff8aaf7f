/*
 * Builds a single red packet from an amount and a message and sends it after a six-digit payment
 * password is entered. As the amount is typed, the preview mirrors it with two decimals. On send,
 * the amount is validated and a full-screen password popup opens. Once six digits are entered, the
 * presenter is asked to send. Its result comes back through `model`, which returns the packet
 * details to the caller with result code 22 and finishes. Wallet info is fetched on start into
 * `qianBaoBean`.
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
import com.ixvafen.callme.presenter.SendMoneyDanPresenter;
import com.ixvafen.callme.utils.EditInputFilter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.NumPswView;

import java.text.DecimalFormat;

public class SendMoneyDanActivity extends ToolBarActivity<SendMoneyDanPresenter> implements EntityView<RedPackageBean> {
    public PopupWindow window;
    public QianBaoBean qianBaoBean;
    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.et_number)
    EditText et_number;

    @BindView(R.id.et_liuyan)
    EditText et_liuyan;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.et_suiji)
    TextView et_suiji;

    @BindView(R.id.et_geshu)
    LinearLayout et_geshu;
    public String groupId;
    public String money;
    public String intro;

    /**
     * Always two decimals, for example 3.5 is shown as "3.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
    public int type = 0;
    @Override
    public SendMoneyDanPresenter createPresenter() {
        return new SendMoneyDanPresenter();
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

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The random-split option and packet count row are hidden, leaving only amount and message
        // inputs.
        et_suiji.setVisibility(View.GONE);
        et_geshu.setVisibility(View.GONE);
        groupId = getIntent().getStringExtra("groupId");
        InputFilter[] filters = {new EditInputFilter()};
        // Starts the wallet request as soon as the views are ready; the reply only sets
        // `qianBaoBean`.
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

                // An empty field falls back to the hint, so the hint must parse as a number or
                // parseDouble throws here. The field `money` is updated on every edit.
                money = StringUtil.isEmpty(et_money.getText().toString().trim()) ? et_money.getHint().toString() :
                        et_money.getText().toString().trim();

                TextUtil.setText(tv_money,
                        df.format(Double.parseDouble(money)) + "");
            }
        });
    }

    @OnClick({R.id.tv_send,})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // This local shadows the field and takes the raw text without the hint fallback,
                // so an empty field is caught by the first check below.
                String money = et_money.getText().toString();
                intro =
                        StringUtil.isEmpty(et_liuyan.getText().toString()) ? et_liuyan.getHint().toString() :
                        et_liuyan.getText().toString();

                if (StringUtil.isEmpty(money)) {
                    ToolsUtils.toast(getContext(),"请输入红包金额");
                    return;
                } else if (Double.parseDouble(money) == 0) {
                    ToolsUtils.toast(getContext(),"红包金额不能为0");
                    return;
                } else if (Double.parseDouble(money) < 0.01) {
                    ToolsUtils.toast(getContext(),"每个红包金额不能低于0.01元");
                    return;
                }


                InputMethodManager imm = (InputMethodManager) et_liuyan.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // The message falls back to its hint when left empty, and that text becomes `lei`
                // in the popup.
                showPopwindow(money, StringUtil.isEmpty(et_liuyan.getText().toString()) ? et_liuyan.getHint().toString() : et_liuyan.getText().toString());

                break;
        }
    }
    public void UserCashInfo( View view) {
        // A response only stores the wallet data; completeDialog is overridden to do nothing.
        new SubscriberRes<QianBaoBean>(view,Net.getService().UserCashInfo(HttpUtils.getMD5("52dOnZZ07Q9MfcBZ"))){
            @Override
            public void onSuccess(QianBaoBean friendBean) {
                qianBaoBean = friendBean;
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void model(RedPackageBean model) {
        // Closes the keyboard before finishing so it does not linger over the previous screen.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The amount comes from the formatted preview, not the input, and `num` is read from the
        // hidden count field. The content uses the same hint fallback as sending, but tests the
        // trimmed text.
        setResult(22,new Intent()
                .putExtra("hongbaoId",model.id+"")
                .putExtra("amount",tv_money.getText().toString())
                .putExtra("content",StringUtil.isEmpty(et_liuyan.getText().toString().trim()) ? et_liuyan.getHint().toString() : et_liuyan.getText().toString())
                .putExtra("photo",UserUtil.getUser().avatar)
                .putExtra("name",UserUtil.getUser().username)
                .putExtra("num",et_number.getText().toString())
                .putExtra("state",model.type));
        finish();

    }

    /**
     * The popup shows the amount and collects the password. `money` and `lei` are captured here
     * and sent unchanged once the password is complete.
     */
    private void showPopwindow(String money, String lei) {

        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件的视图
        View View = mLayoutInflater.inflate(R.layout.ui_pop_send_password, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // 创建PopupWindow实例

        window = new PopupWindow(View, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        // ARGB colour with alpha 0x38, about 22% opaque black, dims the screen behind the popup.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Below API 24 the popup is shown as a drop-down under `iv_col`; newer versions position
        // it by screen coordinates instead.
        if (Build.VERSION.SDK_INT < 24) {
            window.showAsDropDown(iv_col);
        } else {
            int[] a = new int[2];
            iv_col.getLocationOnScreen(a);
            // 在7.1.1中，高度超出可用高度时先重置为按钮下方的剩余高度
            if (Build.VERSION.SDK_INT == 25) {
                int windowPopHeight = window.getHeight();// 获取需要的高度
                if (windowPopHeight == LinearLayout.LayoutParams.MATCH_PARENT
                        || ToolsUtils.M_SCREEN_HEIGHT <= windowPopHeight) {// 发现需要的高度超出最大可用高度，进行重置
                    // Shrinks the popup to the space below the anchor, for example screen 1920,
                    // anchor top 200 and height 100 give 1620.
                    window.setHeight(ToolsUtils.M_SCREEN_HEIGHT - a[1] - iv_col.getHeight());
                }
            }
            // Places the popup's top-left at the anchor's left edge, just under its bottom.
            window.showAtLocation(iv_col, Gravity.NO_GRAVITY, a[0], a[1] + iv_col.getHeight());

        }
        TextUtil.setText((TextView) View.findViewById(R.id.tv_type),"Cal我红包");

        TextUtil.setText((TextView) View.findViewById(R.id.tv_money),money);
        ImageView iv_close = (ImageView) View.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        TextView tv_forgot = (TextView) View.findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the password screen without closing the popup, so it is still there on
                // return.
                startActivity(new Intent(SendMoneyDanActivity.this, PayPasswordActivity.class));
            }
        });
        NumPswView et_password = (NumPswView) View.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sending fires only when exactly six characters are present, so shorter input
                // does nothing.
                if (s.toString().length() == 6) {
                    InputMethodManager imm = (InputMethodManager) et_password.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    presenter.SendManyRandomPacket(money, groupId,lei, s.toString());
                    // Dismissed right after the request starts; the outcome arrives later through
                    // `model`.
                    window.dismiss();

                }
            }
        });

        LinearLayout ll_setting = (LinearLayout) View.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping this area closes the popup without sending.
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
