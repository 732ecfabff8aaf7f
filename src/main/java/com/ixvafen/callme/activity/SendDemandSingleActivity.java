/*
 * Runs a single-chat order form. The user fills in a title, details, an address picked on a map
 * screen, a price, a unit, a phone number and either an immediate or a scheduled time, then
 * submits it through the presenter. When the presenter reports the created order through model, an
 * order the user pays for opens a payment sheet offering wallet, WeChat or Alipay, and an order
 * paid by the other party just closes the screen. Wallet payment asks for a six-digit password in
 * a second popup, while WeChat and Alipay get their payment data from presenter callbacks and pass
 * it to each SDK. The fields isMyPrice, isNow, price and payType carry the user's choices from the
 * clicks to the later payment steps.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.OrderInfoBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.beans.PayMessage;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.SendDemandPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.NumPswView;
import com.ixvafen.callme.wx.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*
 *   单聊下单
 *   1为自己付款
 *   2为他人付款
 * */
public class SendDemandSingleActivity extends ToolBarActivity<SendDemandPresenter> implements EntityView<OrderInfoBean> {
    /**
     * Static handle to the live instance, set in initAllMembersView. onDestroy clears it only if
     * it still points at this instance, so a newer screen's handle survives when an older one is
     * destroyed.
     */
    public static Activity mActivity;
    /**
     * startLimit becomes true when a start date or time is picked or the limit row is tapped, and
     * false when the no-limit row is tapped.
     */
    Boolean startLimit = false, endLimit = false;
    /**
     * The other party of the chat, read from the "userBean" intent extra. Its id goes into the
     * order and its mobile feeds the call button. initAllMembersView dereferences it directly, so
     * the launching intent must supply it.
     */
    private UserBean userBean;

    @Override
    public SendDemandPresenter createPresenter() {
        return new SendDemandPresenter();
    }

    /**
     * The presenter calls this with the created order, and isMyPrice picks the next step. "1" (the
     * user pays) opens the payment sheet with the price captured at submit. Any other value, such
     * as "2", closes the screen and toasts success. The info argument is not read.
     */
    @Override
    public void model(OrderInfoBean info) {
        if ("1".equals(isMyPrice)) {
            showPopwindowPay(getContext());
        } else {
            finishActivity();
            ToolsUtils.toast(getContext(), "发布成功");
        }
    }

    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;// 开始日期
    @BindView(R.id.tv_marquee)
    MarqueeTextView tvMarquee;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.iv_start_limit)
    ImageView ivStartLimit;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;// 开始日期时间
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    //不限
    @BindView(R.id.ll_start_no_limit)
    LinearLayout llStartNoLimit;
    @BindView(R.id.iv_start_no_limit)
    ImageView iv_start_no_limit;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;//地址
    @BindView(R.id.tv_address)
    TextView tv_address;//地址
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;//走马灯
    @BindView(R.id.et_need_name)
    EditText etNeedName;//需求名称
    @BindView(R.id.tv_times)
    TextView tvTimes;//时长
    @BindView(R.id.et_need_detail)
    EditText etNeedDetail;//需求详细
    @BindView(R.id.ll_select)
    LinearLayout llSelect;//当面or约会
    @BindView(R.id.tv_now)
    TextView tvNow;//当面
    @BindView(R.id.tv_yue)
    TextView tvYue;//约会
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;//详细地址
    @BindView(R.id.ll_my_price)
    LinearLayout llMyPrice;//我支付
    @BindView(R.id.ll_others_price)
    LinearLayout llOthersPrice;//他人
    @BindView(R.id.iv_my_price)
    ImageView iv_my_price;//价钱
    @BindView(R.id.iv_other_price)
    ImageView iv_other_price;//价钱
    @BindView(R.id.et_my_price)
    EditText etMyPrice;
    @BindView(R.id.et_my_unit)
    EditText etMyUnit;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.et_tel)
    EditText etTel;

    /**
     * True means a face-to-face order, sent as mode 1 with an empty time. False means an
     * appointment, sent as mode 2 with the assembled date and time. It starts true in
     * initAllMembersView.
     */
    public boolean isNow;
    TimePickerView pvDate;//日期
    TimePickerView pvTime;//时间
    /**
     * Toggled by the two price rows, sent to the presenter unchanged and checked again in model.
     */
    String isMyPrice = "1";//1自己支付 2他人支付
    /**
     * Price text captured at submit. Both popups show it and every payment call uses it, so later
     * edits to the price field are ignored until the user submits again.
     */
    private String price = "0";
    /**
     * endLat and endLng stay null until the map picker returns. They are then stored as text, for
     * example 31.2 becomes "31.2".
     */
    String endLat;
    String endLng;
    String endAddress;
    /**
     * Payment method chosen in the sheet: "1" wallet, "2" WeChat, "3" Alipay. It is reset to "1"
     * each time the sheet opens.
     */
    String payType = "1";

    @Override
    protected String provideTitle() {
        return "需求发布";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_send_demand_single;
    }

    /**
     * Accepts only the map picker's result (request 222) with RESULT_OK. Missing lat or lng extras
     * default to 0 and become "0.0".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == RESULT_OK) {
            endAddress = data.getStringExtra("address");
            endLat = data.getDoubleExtra("lat", 0) + "";
            endLng = data.getDoubleExtra("lng", 0) + "";
            TextUtil.setText(tv_address, endAddress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        // Registers for PayMessage events delivered to onGetMessage; onDestroy unregisters.
        EventBus.getDefault().register(this);
        TextUtil.setText(tvUsername,userBean.username);
        TextUtil.getImagePath(getContext(), userBean.avatar, ivIcon, 6);
        //支付宝回调
        presenter.setAlipaySuccessListener(new SendDemandPresenter.AlipaySuccessListener() {
            @Override
            public void alipaySuccess(String orderInfo) {
                successZfb(orderInfo);
            }
        });
        //微信回调
        presenter.setWxSuccessLisetener(new SendDemandPresenter.WxSuccessLisetener() {
            @Override
            public void wxSuccess(PayBean payBean) {
                successWx(payBean);
            }
        });

        mActivity = this;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("涉及黄赌毒类，传销违法类任务；不允许留有手机号，二维码等。");
        tvMarquee.startSimpleRoll(arrayList);
        // Starts in face-to-face mode with the selector visible and the time row hidden, matching
        // isNow = true.
        llSelect.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.GONE);
        isNow = true;
    }

    /**
     * Runs on the main thread. Type 2 closes the screen and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayMessage payMessage) {
        switch (payMessage.type) {
            case 2:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @OnClick({2131298399, 2131298517, 2131297062, 2131298272, 2131297325, 2131297327, 2131297178})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a new picker bound to tvStartTime on every tap, then marks the limited option
            // as selected. showTimerPicker must run before setTitleText and show, because pvTime
            // is null until it has been built.
            case R.id.ll_start_time:// 开始日期时间
                showTimerPicker(tvStartTime);
                pvTime.setTitleText("开始时间");
                pvTime.show();
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec0);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec1);
                startLimit = true;
                break;
            case R.id.ll_start_no_limit:// 开始不限
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec1);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec0);
                startLimit = false;
                break;
            // Same flow as the time row, but with the date picker writing into tvStartDate.
            case R.id.ll_start_date://  开始时间日期
                showDatePicker(tvStartDate);
                pvDate.setTitleText("开始日期");
                pvDate.show();
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec0);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec1);
                startLimit = true;
                break;
            case R.id.ll_address:// 地址
                // Opens the map picker. Its result arrives in onActivityResult under request code
                // 222.
                startActivityForResult(MapActivity.class, 222);
                break;
            case R.id.iv_start_limit:// 开始限制
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec0);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec1);
                startLimit = true;
                break;
            case R.id.ll_my_price:// 我付款
                iv_my_price.setImageResource(R.mipmap.dizhi_sec1);
                iv_other_price.setImageResource(R.mipmap.dizhi_sec0);
                isMyPrice = "1";
                break;
            case R.id.ll_others_price:// 他人付款
                iv_my_price.setImageResource(R.mipmap.dizhi_sec0);
                iv_other_price.setImageResource(R.mipmap.dizhi_sec1);
                isMyPrice = "2";
                break;
            // Submit reads every field as plain text without checking it here. The created order
            // comes back through model.
            case R.id.tv_consult://发布需求
                String title = etNeedName.getText().toString();//标题
                String content = etNeedDetail.getText().toString();//描述
                String area = tv_address.getText().toString();//区域
                String address = etAddressDetail.getText().toString();//详细地址
                // Joins the two picker texts as date, space, time and ":00", so a picked 14:30
                // becomes 14:30:00. If a picker was never used, that view's current text is used
                // instead.
                String time = tvStartDate.getText() + " " + tvStartTime.getText() + ":00";//订单时间
                String mobile = etTel.getText().toString();//手机号
                price = etMyPrice.getText().toString();//价格
                String oPrice = etMyPrice.getText().toString();//价格
                String unit = etMyUnit.getText().toString();//单位
                // The order type is fixed at 1 on this screen.
                Integer aType = 1;

                // Face-to-face sends mode 1 with an empty time. An appointment sends mode 2 with
                // the assembled time string.
                if (isNow) {
                    presenter.SendDemandSingle(title, content, area, address, isMyPrice, mobile, oPrice, aType, endLat, endLng, userBean.id, unit, 1, "");
                } else {
                    presenter.SendDemandSingle(title, content, area, address, isMyPrice, mobile, oPrice, aType, endLat, endLng, userBean.id, unit, 2, time);
                }
                break;
            // Highlights the face-to-face button and hides the time row, so the appointment time
            // is not sent.
            case R.id.tv_now://需求选择当面
                tvNow.setTextColor(getResources().getColor(R.color.white));
                tvNow.setBackgroundResource(R.drawable.radius_solid_organ5);
                tvYue.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvYue.setBackgroundResource(R.drawable.radius_no_solid_gray5);
                llTime.setVisibility(View.GONE);
                isNow = true;
                break;
            // Highlights the appointment button and shows the time row, whose date and time are
            // then sent.
            case R.id.tv_yue://需求选择约定
                tvNow.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvNow.setBackgroundResource(R.drawable.radius_no_solid_gray5);
                tvYue.setTextColor(getResources().getColor(R.color.white));
                tvYue.setBackgroundResource(R.drawable.radius_solid_organ5);
                llTime.setVisibility(View.VISIBLE);
                isNow = false;
                break;
            // Calls the other user's bound number. An empty mobile stops with a toast. CALL_PHONE
            // is requested with retry, the call is placed only when permission is granted, and a
            // denial does nothing.
            case R.id.iv_tel:// 拨打电话
                if (StringUtil.isEmpty(userBean.mobile)) {
                    ToolsUtils.toast(getContext(), "该用户没有绑定手机号！");
                    return;
                }
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CALL_PHONE).retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                ToolsUtils.callPhone(getContext(), userBean.mobile);
                            }

                            @Override
                            public void onDenied(String permission, boolean isDonotAsk) {

                            }
                        }).build().request();

                break;
        }
    }

    /**
     * Created during construction on the main thread, so it runs there. It receives the payV2
     * result that successZfb posts from its background thread and can safely update the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    try {
                        // msg.obj is the result map of payV2.
                        JSONObject dataJson = new JSONObject((Map) msg.obj);
                        // If resultStatus is absent, getString throws and the catch block ends
                        // handling without any toast.
                        String resultStatus = dataJson.getString("resultStatus");

                        // 判断resultStatus 为9000则代表支付成功
                        if (resultStatus.equals("9000")) {

                            // Closes the screen first, then shows the success toast. Any status
                            // other than 9000 only shows the failure toast.
                            finishActivity();
                            Toast.makeText(getContext(),"支付成功", Toast.LENGTH_LONG).show();

                        } else {

                            Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();

                        }
                    } catch (Exception e) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    // 时间选择器
    public void showTimerPicker(TextView tv) {

        // Builds but does not show a picker with hour and minute columns. A selection is formatted
        // as HH:mm, for example 9:05 becomes "09:05", and written into the given view.
        pvTime = new TimePickerBuilder(SendDemandSingleActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String time = sdf.format(date);

                TextUtil.setText(tv, time);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1))
                .setContentTextSize(16)
                .setSubmitColor(getContext().getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(getContext().getResources().getColor(R.color.black))//取消按钮文字颜色
                .setTitleSize(16)//标题文字大小
                .setSubCalSize(16)
                .setDividerColor(getContext().getResources().getColor(R.color.theme_organ1))
                .build();
    }

    // 日期选择器
    public void showDatePicker(TextView tv) {

        // Builds but does not show a picker with year, month and day columns. A selection is
        // formatted as yyyy-MM-dd and written into the given view.
        pvDate = new TimePickerBuilder(SendDemandSingleActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);

                TextUtil.setText(tv, time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1))
                .setContentTextSize(16)
                .setSubmitColor(getContext().getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(getContext().getResources().getColor(R.color.black))//取消按钮文字颜色
                .setTitleSize(16)//标题文字大小
                .setSubCalSize(16)
                .setDividerColor(getContext().getResources().getColor(R.color.theme_organ1))
                .build();
    }

    /*
     * 支付弹出框
     * */
    public void showPopwindowPay(Context context) {
        // Each opening starts on wallet payment, whatever was chosen the last time the sheet was
        // shown.
        payType = "1";
        View view = LayoutInflater.from(context).inflate(R.layout.ui_pop_demand_pay, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Full-screen popup with a translucent background, anchored to tvHead.
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);

        LinearLayout llWallet = (LinearLayout) view.findViewById(R.id.ll_wallet);//钱包支付
        LinearLayout llAlipay = (LinearLayout) view.findViewById(R.id.ll_alipay);//支付宝
        LinearLayout llWeixin = (LinearLayout) view.findViewById(R.id.ll_weixin);//微信
        ImageView iv_wallet = (ImageView) view.findViewById(R.id.iv_wallet);//钱包icon
        ImageView iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);//微信icon
        ImageView iv_alipay = (ImageView) view.findViewById(R.id.iv_alipay);//支付宝icon
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);//价格
        TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);//付款
        TextUtil.setText(tvPrice, price);

        // Each method row sets its own icon to selected, clears the other two, and records its
        // code in payType.
        llWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_wallet.setImageResource(R.mipmap.xuanzhong_2);
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_alipay.setImageResource(R.mipmap.weixuanzhong);
                payType = "1";
            }
        });
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_wallet.setImageResource(R.mipmap.weixuanzhong);
                iv_weixin.setImageResource(R.mipmap.xuanzhong_2);
                iv_alipay.setImageResource(R.mipmap.weixuanzhong);
                payType = "2";
            }
        });
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_wallet.setImageResource(R.mipmap.weixuanzhong);
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_alipay.setImageResource(R.mipmap.xuanzhong_2);
                payType = "3";
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the method chosen when Pay is tapped.
                switch (payType) {
                    case "1":
                        // Wallet payment needs a pay password on the stored user. Without one, the
                        // user is sent to PayPasswordActivity. Otherwise the password popup opens.
                        if (StringUtil.isEmpty(UserUtil.getUser().pay_password)) {
                            ToolsUtils.toast(getContext(), "请设置支付密码");
                            startActivity(PayPasswordActivity.class);
                        } else {
                            showPopwindow();
                        }
                        break;
                    case "2":
                        // Asks the presenter for WeChat prepay data, which comes back through
                        // wxSuccess to successWx.
                        presenter.WxOrderPay(price, "单聊下单");
                        break;

                    case "3":
                        // Asks the presenter for an Alipay order string, which comes back through
                        // alipaySuccess to successZfb.
                        presenter.AliPayOrder(price, "单聊下单");
                        break;
                }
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

    /*
     * 支付宝回调
     * */
    public void successZfb(final String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread. Its result map is
        // then posted as message 1 to mHandler, which reads it on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SendDemandSingleActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /*
     * 微信回调
     * */
    public void successWx(PayBean payBean) {
        // A null PayBean is ignored. Otherwise the server's prepay fields are copied one-to-one
        // into a PayReq and sent through the WeChat SDK. The static WXPayEntryActivity.type is set
        // first, so it is already in place when the SDK responds.
        if (payBean != null) {
            WXPayEntryActivity.type = 2;
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = payBean.partnerid;
            request.prepayId = payBean.prepayid;
            request.packageValue = payBean.packages;
            request.nonceStr = payBean.noncestr;
            request.timeStamp = payBean.timestamp;
            request.sign = payBean.sign;
            api.sendReq(request);
        }

    }

    /**
     * Reassigned on every showPopwindow call. The listeners below read this field, not a local
     * variable.
     */
    public PopupWindow window;

    //密码输入框
    private void showPopwindow() {
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);


        // Before Android N the popup drops down below ivCol. From N on, it is placed at ivCol's
        // screen position just below the view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            window.showAsDropDown(ivCol);
        } else {
            int[] location = new int[2];
            ivCol.getLocationOnScreen(location);
            // On N_MR1 only, a full-screen or oversized height is cut to the space below ivCol.
            // For example, a 1920 screen with ivCol at y 300 and 60 tall gives 1920 - 300 - 60 =
            // 1560.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                int height = window.getHeight();
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || ToolsUtils.M_SCREEN_HEIGHT <= height) {
                    height = ToolsUtils.M_SCREEN_HEIGHT - location[1] - ivCol.getHeight();
                    window.setHeight(height);
                }

            }
            window.showAtLocation(ivCol, Gravity.NO_GRAVITY, location[0], location[1] + ivCol.getHeight());

        }

        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        TextView tvForgot = (TextView) view.findViewById(R.id.tv_forgot);
        TextUtil.setText(tv_type, "支付金额");
        // Shows the same price text that the wallet payment will send.
        TextUtil.setText(tv_money, price);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Opens the password screen while leaving this popup open.
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SendDemandSingleActivity.this, PayPasswordActivity.class));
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
                // Nothing happens until exactly six characters are entered. It then hides the
                // keyboard, sends the price, description and password to WalletPay, and closes the
                // popup. The result is handled by the presenter.
                if (s.toString().length() == 6) {//输入满6位
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) et_password.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //密码支付
                    presenter.WalletPay(price, "单聊下单", s.toString());
                    hideSoftMethod(et_password);
                    window.dismiss();
                }
            }
        });
        // Tapping the settings row only closes the popup.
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
