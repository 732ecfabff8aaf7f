/*
 * Confirms an invoice request for a VIP purchase and collects the fee for it. On start the
 * presenter is asked to load data for the intent's "id", and model, the EntityView callback, fills
 * in prices and shows either the saved address and invoice header or empty prompts. The address
 * and invoice rows open pickers; their results in onActivityResult replace addressId and
 * open_piao_id. Submitting opens a payment-method popup, and the wallet choice opens a second
 * popup for a six-digit password. Each path ends in open_vip_ticket, which posts the ids and then
 * hands off to Alipay on a worker thread, launches WeChat Pay, or finishes the page.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.AddressSuperviseBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.beans.PiaoBean;
import com.ixvafen.callme.beans.PiaoInfoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.QuerenkaipiaoPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.NumPswView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * [简述]确认开票页面
 */
public class QuerenkaipiaoActivity extends ToolBarActivity<QuerenkaipiaoPresenter> implements EntityView<PiaoBean> {

    @BindView(R.id.kp_dzone)
    TextView kp_dzone;
    @BindView(R.id.kp_dztwo)
    LinearLayout kp_dztwo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.kp_xxone)
    TextView kp_xxone;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_feiyong)
    TextView tv_feiyong;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.kp_dzthree)
    LinearLayout kp_dzthree;
    @BindView(R.id.kp_jinruone)
    ImageView kp_jinruone;
    @BindView(R.id.kp_xxtwo)
    TextView kp_xxtwo;
    @BindView(R.id.kp_xxthree)
    TextView kp_xxthree;
    @BindView(R.id.kp_xxfour)

    TextView kp_xxfour;
    @BindView(R.id.kp_xxfive)
    TextView kp_xxfive;
    @BindView(R.id.kp_jinrutwo)
    ImageView kp_jinrutwo;
    @BindView(R.id.kp_tijiao)
    TextView kp_tijiao;
    /**
     * The last PiaoBean passed to model.
     */
    public PiaoBean piaoBean;
    /**
     * Set only when model or the address picker supplies a non-empty addressId. An empty pick
     * hides the address rows but leaves any earlier value here, and it stays null if neither ever
     * sets it.
     */
    public String addressId;
    /**
     * Invoice header id sent with the order; it follows the same rules as addressId, fed by model
     * and the invoice picker.
     */
    public String open_piao_id;
    /**
     * Taken from the "id" extra in initAllMembersView and passed to both the load request and the
     * order; it is null if the extra is missing.
     */
    public String belong_id;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_querenkaipiao;
    }



    @Override
    public QuerenkaipiaoPresenter createPresenter() {
        return new QuerenkaipiaoPresenter();
    }

    @Override
    protected String provideTitle() {
        return "确认开票";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        //得到开票id
        belong_id = getIntent().getStringExtra("id");

        // Starts the load only; the screen is filled in later when model receives the PiaoBean.
        presenter.open_ticket(belong_id);
    }

    @OnClick({R.id.ll_piao, R.id.ll_address, R.id.kp_tijiao})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_address://地址
                // Request code 10010 is matched in onActivityResult, and the picker must also
                // reply with result code 10010.
                startActivityForResult(AddressSuperviseActivity.class, 10010);
                break;
            case R.id.kp_tijiao://提交
                // Submitting sends nothing yet; the order goes out only after a payment method is
                // picked in the popup.
                showPopwindowZhifu(getContext());
                break;
            case R.id.ll_piao://发票
                // Request code 10086 pairs with result code 10086 from InvoiceActivity.
                startActivityForResult(InvoiceActivity.class, 10086);
                break;
        }
    }

    @Override
    public void model(PiaoBean piaoBean) {

        this.piaoBean = piaoBean;
        //开通vip的费用和其他信息的填写
        TextUtil.setText(tv_price, "￥" + piaoBean.vip_price);
        TextUtil.setText(tv_feiyong, "￥" + piaoBean.open_price + "(开票费+邮寄费)");
        TextUtil.setText(tv_shuoming, "开票需要增加开票费用及邮寄费，普通发票" + piaoBean.open_bi_1 + "%，企业增值税" + piaoBean.open_bi_2 + "%，邮寄费" + piaoBean.you_price + "元，开票成功后预计10日内送达");

        //地址的判断
        if (piaoBean.address != null && !StringUtil.isEmpty(piaoBean.address.addressId)) {
            kp_dzone.setVisibility(View.GONE);
            kp_dztwo.setVisibility(View.VISIBLE);
            kp_dzthree.setVisibility(View.VISIBLE);
            addressId = piaoBean.address.addressId;
            TextUtil.setText(tv_name, piaoBean.address.trueName);
            TextUtil.setText(tv_tel, piaoBean.address.tel);
            TextUtil.setText(tv_address, "收货地址：" + piaoBean.address.area + piaoBean.address.home_address + piaoBean.address.address);
        } else {
            kp_dzone.setVisibility(View.VISIBLE);
            kp_dztwo.setVisibility(View.GONE);
            kp_dzthree.setVisibility(View.GONE);
        }

        // Same test for the saved invoice header. type_k equal to 1 shows an ordinary invoice
        // without the tax-number row; any other value shows a VAT invoice and its number.
        if (piaoBean.vip_ticket != null && !StringUtil.isEmpty(piaoBean.vip_ticket.id)) {
            kp_xxone.setVisibility(View.GONE);
            kp_xxtwo.setVisibility(View.GONE);//有信息时隐藏
            kp_xxthree.setVisibility(View.VISIBLE);
            kp_xxfour.setVisibility(View.VISIBLE);
            open_piao_id = piaoBean.vip_ticket.id;
            TextUtil.setText(kp_xxfour, "发票抬头：" + piaoBean.vip_ticket.name);
            if (piaoBean.vip_ticket.type_k == 1) {
                TextUtil.setText(kp_xxthree, "普通发票");
                kp_xxfive.setVisibility(View.GONE);
            } else {
                TextUtil.setText(kp_xxthree, "增值发票");
                kp_xxfive.setVisibility(View.VISIBLE);
                TextUtil.setText(kp_xxfive, "增值税号：" + piaoBean.vip_ticket.number);
            }

        } else {
            kp_xxone.setVisibility(View.VISIBLE);
            kp_xxtwo.setVisibility(View.VISIBLE);//无信息时显示
            kp_xxthree.setVisibility(View.GONE);
            kp_xxfour.setVisibility(View.GONE);
            kp_xxfive.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker finishes without setting a result, changes nothing on
        // screen.
        if (data != null) {
            // Both codes must be 10086; the returned "fapiao" extra is shown by the same rules
            // model uses for vip_ticket.
            if (requestCode == 10086 && resultCode == 10086) {
                PiaoInfoBean fapiao = (PiaoInfoBean) data.getSerializableExtra("fapiao");//发票

                if (fapiao != null && !StringUtil.isEmpty(fapiao.id)) {
                    kp_xxone.setVisibility(View.GONE);
                    kp_xxtwo.setVisibility(View.GONE);//有信息时隐藏
                    kp_xxthree.setVisibility(View.VISIBLE);
                    kp_xxfour.setVisibility(View.VISIBLE);
                    open_piao_id = fapiao.id;
                    TextUtil.setText(kp_xxfour, "发票抬头：" + fapiao.name);
                    if (fapiao.type_k == 1) {
                        TextUtil.setText(kp_xxthree, "普通发票");
                        kp_xxfive.setVisibility(View.GONE);
                    } else {
                        TextUtil.setText(kp_xxthree, "增值发票");
                        kp_xxfive.setVisibility(View.VISIBLE);
                        TextUtil.setText(kp_xxfive, "增值税号：" + fapiao.number);
                    }

                } else {
                    kp_xxone.setVisibility(View.VISIBLE);
                    kp_xxtwo.setVisibility(View.VISIBLE);//无信息时显示
                    kp_xxthree.setVisibility(View.GONE);
                    kp_xxfour.setVisibility(View.GONE);
                    kp_xxfive.setVisibility(View.GONE);
                }
            } else if (requestCode == 10010 && resultCode == 10010) {
                // The returned "dizhi" extra is shown by the same rules model uses for the saved
                // address.
                AddressSuperviseBean dizhi = (AddressSuperviseBean) data.getSerializableExtra("dizhi");//地址
                if (dizhi != null && !StringUtil.isEmpty(dizhi.addressId)) {
                    kp_dzone.setVisibility(View.GONE);
                    kp_dztwo.setVisibility(View.VISIBLE);
                    kp_dzthree.setVisibility(View.VISIBLE);
                    addressId = dizhi.addressId;
                    TextUtil.setText(tv_name, dizhi.trueName);
                    TextUtil.setText(tv_tel, dizhi.tel);
                    TextUtil.setText(tv_address, "收货地址：" + dizhi.area + dizhi.home_address + dizhi.address);
                } else {
                    kp_dzone.setVisibility(View.VISIBLE);
                    kp_dztwo.setVisibility(View.GONE);
                    kp_dzthree.setVisibility(View.GONE);
                }
            }
        }
    }


    //初始化支付宝handler
    private Handler mHandler = new Handler() {
        // Created on the thread that builds the activity, so the payV2 result posted from the pay
        // thread is handled back on that thread, where touching views and toasts is allowed.
        @SuppressWarnings("unused")

        public void handleMessage(Message msg) {
            // Only what == 1 is handled, which is the message the Alipay thread sends.
            switch (msg.what) {
                case 1:
                    try {
                        // msg.obj is the result map of payV2.
                        JSONObject object = new JSONObject((Map) msg.obj);
                        String resultStatus = object.getString("resultStatus");
                        // "9000" is the only status treated as success: the page closes and a
                        // success toast shows. Every other status shows the failure toast.
                        if (resultStatus.equals("9000")) {

                            finishActivity();
                            Toast.makeText(getContext(), "充值成功", Toast.LENGTH_LONG).show();

                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            Toast.makeText(getContext(), "充值失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {

                    }

                    break;
            }
        }
    };

    //vip的开票

    public void open_vip_ticket(String open_piao_id, String addressId, String belong_id, final int payment, String pay_password) {
        // A raw map, so String ids and the int payment travel together; HashMap accepts the ids
        // even when they are still null.
        Map map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("open_piao_id", open_piao_id);
        map.put("addressId", addressId);
        map.put("belong_id", belong_id);
        // The three payment codes below must match the ones passed by the popup handlers: 1, 2 and
        // 3.
        map.put("payment", payment);//支付方式（1支付宝，2微信，3钱包）
        // The password is sent only for wallet payment; for 1 and 2 the empty string passed in is
        // dropped.
        if(payment==3){
            map.put("pay_password", pay_password);//钱包支付密码
        }
        new SubscriberRes<PayBean>(Net.getService().open_vip_ticket(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(final PayBean data) {

                // For payment 1, the order string returned in data.alipay goes to payV2. That call
                // waits for the payment UI to finish, so it runs on a new thread, and its result
                // map returns through mHandler.
                if (payment == 1) {
                    //想要调起支付，先进行后台业务逻辑处理，业务处理成功后，返回给app的payInfo,然后进行支付
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(QuerenkaipiaoActivity.this);
                            Map<String, String> result = alipay.payV2(data.alipay, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payment == 2) { //微信支付
                    // For payment 2, every PayReq field except appId comes from the server's
                    // PayBean. sendReq only launches the payment, and its outcome is not handled
                    // in this class.
                    final IWXAPI api = WXAPIFactory.createWXAPI(QuerenkaipiaoActivity.this, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = data.partnerid;
                    req.prepayId = data.prepayid;
                    req.packageValue = data.packages;
                    req.nonceStr = data.noncestr;
                    req.timeStamp = data.timestamp;
                    req.sign = data.sign;
                    //拉起微信支付
                    api.sendReq(req);
                }else{
                    finishActivity();
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //支付方式
    public void showPopwindowZhifu(Context context) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the PopupWindow becomes its container.
        View view = inflater.inflate(R.layout.ui_pop_vipzhifu, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // 创建一个PopuWidow对象
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // ADJUST_PAN pans the popup instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Focusable plus a non-null background lets the back key and outside touches dismiss the
        // window; the background is black at alpha 56 of 255, a light dimming layer over the
        // full-screen popup.
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(56, 0, 0, 0)));
        // 设置window显示的动画效果
        window.setAnimationStyle(R.style.Animation_Popup);

        // Anchored to tv_head, a view from the base activity, with zero offsets.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        LinearLayout qianbao = view.findViewById(R.id.vip_qianbao);
        LinearLayout weixin = view.findViewById(R.id.vip_weixin);
        LinearLayout zhifubao = view.findViewById(R.id.vip_zhifubao);
        LinearLayout ll_vip_setting = view.findViewById(R.id.ll_setting);


        //弹出框点击事件
        qianbao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //判断是否已设置支付密码
                if(StringUtil.isEmpty(UserUtil.getUser().pay_password)){
                    ToolsUtils.toast(getContext(),"请设置支付密码");
                    startActivity(PayPasswordActivity.class);
                }else {
                    showPopwindowMiMa(getContext());
                }

                window.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // WeChat and Alipay pass an empty password, which open_vip_ticket ignores for
                // codes other than 3.
                open_vip_ticket(open_piao_id,addressId,belong_id,2,"");//1支付宝，2微信，3钱包
                window.dismiss();
            }
        });
        zhifubao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                open_vip_ticket(open_piao_id,addressId,belong_id,1,"");//1支付宝，2微信，3钱包
                window.dismiss();
            }
        });

        ll_vip_setting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                window.dismiss();
            }
        });


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }

    //钱包支付密码弹出框
    public void showPopwindowMiMa(Context context) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built the same way as the payment-method popup, but around the password input.
        View view = inflater.inflate(R.layout.ui_pop_zhifumima, null);


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // 创建一个PopuWidow对象
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(56, 0, 0, 0)));
        // 设置window显示的动画效果
        window.setAnimationStyle(R.style.Animation_Popup);

        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        // NumPswView is used like an EditText: its text is watched and read as the password.
        final NumPswView password = (NumPswView) view.findViewById(R.id.et_password);
        final TextView tv_wangjimima = (TextView) view.findViewById(R.id.tv_wangjimima);
        final ImageView tv_quxiao = (ImageView) view.findViewById(R.id.tv_quxiao);
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);


        //弹出框点击事件

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // Fires when the input reaches exactly six characters. It hides the keyboard,
                // sends the wallet order with those six characters as pay_password, and closes the
                // popup.
                if (s.toString().length() == 6) {
                    if (null != password && null != password) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // 强制隐藏键盘
                        imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                        password.clearFocus();
                    }
                    String amountStr = password.getText().toString();
                    open_vip_ticket(open_piao_id,addressId,belong_id,3,amountStr);//1支付宝，2微信，3钱包
                    window.dismiss();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The keyboard is hidden before dismissing because the password field may still hold
        // focus.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(password.getWindowToken(), 0); //强制隐藏键盘
                }
                window.dismiss();
            }
        });

        // Forgotten password: opens the screen that sets it, then closes this popup without
        // sending anything.
        tv_wangjimima.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(PayPasswordActivity.class);
                window.dismiss();
            }
        });


        // Tapping ll_setting closes the popup without paying.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                window.dismiss();
            }
        });


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }


}
