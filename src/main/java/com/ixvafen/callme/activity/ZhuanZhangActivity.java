/*
 * Runs a money transfer to one user. On setup it asks ZhuanZhangPresenter for the recipient given
 * by the id extra and, as a separate request, fetches the wallet into qianBaoBean. A tap on
 * tv_zhuan checks the typed amount against that balance and a 50000 per-transfer cap, then opens a
 * full-screen password popup. Six characters typed there call presenter.Transfer, and success()
 * hides the keyboard, returns result code 22 with the amount and finishes. The fields id, money,
 * qianBaoBean and window carry state between these steps.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.QianBaoBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.ZhuanZhangPresenter;
import com.ixvafen.callme.utils.ImageUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.ZhuanZhangView;
import com.ixvafen.callme.widget.NumPswView;

public class ZhuanZhangActivity extends ToolBarActivity<ZhuanZhangPresenter> implements ZhuanZhangView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    EditText tvContent;

    /**
     * id is the recipient taken from the Intent. money holds the text from the most recent tap and
     * is reused later by the password watcher and by success().
     */
    String id, money;
    /**
     * Stays null until the wallet request succeeds, and onViewClicked treats null the same as
     * having no balance.
     */
    public QianBaoBean qianBaoBean;
    /**
     * Replaced on every showPopwindow call. The popup's listeners read this field, so they act on
     * the newest window.
     */
    public PopupWindow window;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");
        // The two requests are independent. If the user taps before the wallet answers,
        // qianBaoBean is still null and the tap reports an insufficient balance.
        presenter.SearchFriendById(rootView, id);
        UserCashInfo(rootView);
    }

    @Override
    public ZhuanZhangPresenter createPresenter() {
        return new ZhuanZhangPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuanzhang;
    }


    @Override
    protected String provideTitle() {
        return "转账";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(UserBean userBean) {
        tvName.setText(userBean.username);
        ImageUtils.addImg(getContext(), userBean.avatar, ivHead, 2);
    }

    @Override
    public void success() {
        // The keyboard is hidden using the focused view's window token before the screen closes,
        // so it does not stay over the previous screen.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Result code 22 carries the amount behind the transfer label; for example, money "100"
        // gives "转账100".
        setResult(22, new Intent().putExtra("money", "转账" + money));
        finishActivity();
    }

    @OnClick(R.id.tv_zhuan)
    public void onViewClicked() {
        // Checks run in order: empty input first, then a missing or empty balance, and only after
        // that is the text parsed.
        money = tvContent.getText().toString();
        if (StringUtil.isEmpty(money)) {
            ToolsUtils.toast(getContext(), "请输入转账金额");
        } else {
            if (qianBaoBean == null || StringUtil.isEmpty(qianBaoBean.account)) {
                ToolsUtils.toast(getContext(), "钱包余额不足");
            } else {
                double amount;
                try {
                    // Non-numeric text such as "1.2.3" gets the same prompt as an empty amount
                    // instead of throwing.
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ToolsUtils.toast(getContext(), "请输入转账金额");
                    return;
                }
                // The balance check comes before the cap. With a balance of 60000 and an amount of
                // 55000, the balance passes and the 50000 cap rejects it. With a balance of 100
                // and an amount of 200, the balance check fails first. Amounts equal to either
                // limit pass.
                if (amount > Double.parseDouble(qianBaoBean.account)) {
                    ToolsUtils.toast(getContext(), "钱包余额不足");
                } else if (amount > 50000) {
                    ToolsUtils.toast(getContext(), "单笔转账不能高于5万");
                } else {
                    // The raw text, not the parsed double, is shown and later sent, so "100.50"
                    // stays exactly as typed.
                    showPopwindow(money);
                }
            }
        }
    }

    /**
     * Requests the wallet, sending an MD5 hash of a fixed string as the parameter. Only a success
     * stores anything, by filling qianBaoBean for onViewClicked and for the popup's balance line.
     * completeDialog is overridden to do nothing.
     */
    public void UserCashInfo(View view) {
        new SubscriberRes<QianBaoBean>(view, Net.getService().UserCashInfo
                (HttpUtils.getMD5("YOUR_CASH_INFO_KEY"))) {
            @Override
            public void onSuccess(QianBaoBean qianBaoBean) {
                ZhuanZhangActivity.this.qianBaoBean = qianBaoBean;

            }

            @Override
            public void completeDialog() {

            }
        };
    }

    private void showPopwindow(String data) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout parameters are ignored and the
        // PopupWindow's own size applies.
        final View view = inflater.inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so the
        // password field can take keyboard input.
        window = new PopupWindow(view, -1, -1, true);
        window.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        // 7.0 及以上按锚点在屏幕上的位置显示，7.1 上修正全屏高度
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 the popup simply drops down under the iv_col anchor.
            window.showAsDropDown(iv_col);
        } else {
            int[] location = new int[2];
            // The anchor's on-screen position is read so the popup can be placed right below it
            // explicitly.
            iv_col.getLocationOnScreen(location);
            // For example, with a 1920-pixel screen, an anchor top of 200 and an anchor height of
            // 100, a full-height popup is cut to 1620.
            if (Build.VERSION.SDK_INT == 25) {
                int height = window.getHeight();
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || ToolsUtils.M_SCREEN_HEIGHT <= height) {
                    window.setHeight(ToolsUtils.M_SCREEN_HEIGHT - location[1] - iv_col.getHeight());
                }
            }
            // The y offset is the anchor's top plus its height, which is its bottom edge: 300 in
            // the example above.
            window.showAtLocation(iv_col, Gravity.NO_GRAVITY, location[0], location[1] + iv_col.getHeight());
        }
        TextUtil.setText((TextView) view.findViewById(R.id.tv_type), "转账金额");

        TextUtil.setText((TextView) view.findViewById(R.id.tv_money), data);
        // qianBaoBean is non-null here because onViewClicked opens the popup only after checking
        // it.
        TextUtil.setText((TextView) view.findViewById(R.id.tv_all_money), "￥" + qianBaoBean.account);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        view.findViewById(R.id.tv_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PayPasswordActivity while the popup stays open.
                startActivity(new Intent(ZhuanZhangActivity.this, PayPasswordActivity.class));
            }
        });
        final NumPswView et_password = (NumPswView) view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing happens until exactly six characters are entered. The keyboard is hidden
                // before the request so it is gone when the popup closes.
                if (s.toString().length() == 6) {

                    InputMethodManager imm = (InputMethodManager) et_password.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Sends the recipient id, the amount captured at the tap and the six
                    // characters. The popup is then dismissed without waiting for the result.
                    presenter.Transfer(rootView, id, money, s.toString());
                    window.dismiss();
                }
            }
        });
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        // A tap on ll_setting closes the popup, the same as iv_close.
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
