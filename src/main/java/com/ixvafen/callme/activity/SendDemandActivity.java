/*
 * Collects a service demand from a form (second-level category chip, task kind, immediate or
 * scheduled start, address, price and phone) and submits it through SendDemandPresenter. The
 * presenter answers through model(). If the user set their own price, that answer opens a payment
 * sheet offering wallet, WeChat or Alipay; otherwise the screen closes at once. A wallet payment
 * asks for a six-digit password. WeChat and Alipay receive order data from the presenter's success
 * listeners, which are registered in initAllMembersView, so that method must run before any
 * payment. Payment completion closes the screen either through mHandler (Alipay status) or through
 * an EventBus PayMessage of type 1.
 */
package com.ixvafen.callme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.library.flowlayout.FlowLayoutManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.DemandTypeAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ClassifyTwoBean;
import com.ixvafen.callme.beans.OrderInfoBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.beans.PayMessage;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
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
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements EntityView<OrderInfoBean> so the presenter can hand the created order to model(),
 * which decides whether payment is needed.
 */
public class SendDemandActivity extends ToolBarActivity<SendDemandPresenter> implements EntityView<OrderInfoBean> {
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.iv_my_price)
    ImageView iv_my_price;
    @BindView(R.id.iv_other_price)
    ImageView iv_other_price;
    @BindView(R.id.ll_my_price)
    LinearLayout llMyPrice;
    @BindView(R.id.ll_others_price)
    LinearLayout llOthersPrice;
    @BindView(R.id.et_my_price)
    EditText etMyPrice;
    @BindView(R.id.et_my_unit)
    EditText etMyUnit;
    @BindView(R.id.et_need_name)
    EditText etNeedName;
    @BindView(R.id.et_need_detail)
    EditText etNeedDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_start_limit)
    ImageView ivStartLimit;
    @BindView(R.id.iv_start_no_limit)
    ImageView iv_start_no_limit;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_start_no_limit)
    LinearLayout llStartNoLimit;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_do)
    TextView tvDo;
    /**
     * startLimit mirrors the two start-time radio icons: true after the user picks a date, a time
     * or the limit icon, and false after "no limit"; endLimit is never changed here.
     */
    Boolean startLimit = false;
    Boolean endLimit = false;
    /**
     * The Handler is built during construction on the main thread, so handleMessage runs there. It
     * takes the Alipay payV2 result that successZfb posts from its worker thread; what == 1 is the
     * only code acted on.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // msg.obj is the result map of payV2. If the key is absent, the exception
                        // is swallowed and no toast is shown.
                        JSONObject object = new JSONObject((Map) msg.obj);
                        // Only a resultStatus equal to "9000" closes the screen with the
                        // "published" toast; any other status shows the failure toast and leaves
                        // the form open.
                        if (object.getString("resultStatus").equals("9000")) {
                            finishActivity();
                            Toast.makeText(getContext(), "发布成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "发布失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds the second-category chips; each element's isSelect flag drives the highlight, and the
     * click listener keeps at most one flag true.
     */
    DemandTypeAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tvMarquee;
    /**
     * Both pickers are rebuilt on every click by showTimerPicker and showDatePicker, so the field
     * is assigned before setTitleText and show are called on it.
     */
    TimePickerView pvTime;
    TimePickerView pvDate;
    @BindView(R.id.ll_second_category)
    LinearLayout ll_second_category;
    /**
     * "1" means the user states the price: it is validated on submit and a payment sheet follows
     * the server reply. "2" means others quote the price: submission finishes without payment.
     */
    String isMyPrice = "1";
    /**
     * The end address fields stay null until MapActivity returns. Latitude and longitude are kept
     * as decimal strings, and a missing extra yields "0.0".
     */
    String endAddress;
    String endLat;
    String endLng;
    /**
     * Selects the submit mode: true sends mode 1 with an empty time, false sends mode 2 with the
     * picked date and time.
     */
    public boolean isNow;
    /**
     * Static handle to the live instance; onDestroy clears it only while it still points at this
     * instance, so a newer instance keeps its reference.
     */
    public static Activity mActivity;
    /**
     * Set only by tapping a category chip; if none was tapped before submit, null id and name are
     * passed to the presenter.
     */
    public String class_two_id;
    public String class_two_name;
    /**
     * Parsed from the string extra "id" in initAllMembersView; parseInt throws if the extra is
     * absent or not numeric.
     */
    Integer id;
    String className;

    @Override
    public SendDemandPresenter createPresenter() {
        return new SendDemandPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler to the inflated layout; no view
        // field can be used before this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The top-level category id arrives as a string extra and is also the key for findLabel's
        // request and the first argument of SendDemand.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        className = getIntent().getStringExtra("class_name");
        // Registration lets onGetMessage receive PayMessage events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Initial state matches the "now" option: the time row is hidden and isNow is true, so an
        // untouched form submits in mode 1.
        ll_second_category.setVisibility(View.GONE);
        llSelect.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.GONE);
        isNow = true;
        findLabel();
        FlowLayoutManager manager = new FlowLayoutManager();
        recycler_view.setLayoutManager(manager);
        adapter = new DemandTypeAdapter(getContext());
        recycler_view.setAdapter(adapter);
        // Single-choice selection: every flag is cleared, the tapped chip is flagged, its id and
        // name are recorded for submission, and the whole list is redrawn.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < adapter.mData.size(); i++) {
                    adapter.mData.get(i).isSelect = false;
                }
                adapter.mData.get(position).isSelect = true;
                class_two_id = adapter.mData.get(position).interestclassid;
                class_two_name = adapter.mData.get(position).interestclassname;
                adapter.notifyDataSetChanged();
            }
        });
        // Prefills the start fields with the current time. Formatting as "yyyy-MM-dd HH:mm" and
        // splitting at the one space gives the date part for tvStartDate and the "HH:mm" part for
        // tvStartTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String a = sdf.format(new Date(System.currentTimeMillis()));
        String[] split = a.split(" ");

        TextUtil.setText(tvStartDate, split[0]);
        TextUtil.setText(tvStartTime, split[1]);
        // The presenter calls back with an Alipay order string or a WeChat PayBean after creating
        // the payment order; both are forwarded to the launch methods below.
        presenter.setAlipaySuccessListener(new SendDemandPresenter.AlipaySuccessListener() {
            @Override
            public void alipaySuccess(String alipay) {
                successZfb(alipay);
            }
        });
        presenter.setWxSuccessLisetener(new SendDemandPresenter.WxSuccessLisetener() {
            @Override
            public void wxSuccess(PayBean payBean) {
                successWx(payBean);
            }
        });
        mActivity = this;
        // Starts the marquee with a single notice that bans illegal task content and the posting
        // of phone numbers or QR codes.
        ArrayList<String> marqueeList = new ArrayList<>();
        marqueeList.add("涉及黄赌毒类，传销违法类任务；不允许留有手机号，二维码等。");
        tvMarquee.startSimpleRoll(marqueeList);
    }
    /***
     * 接收支付结果消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayMessage messageEvent) {
        if (messageEvent.type == 1) {
            ToolsUtils.toast(getContext(), "支付成功");
            finishActivity();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initAllMembersView; the isRegistered
        // check avoids unregistering an instance that never registered.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * 分类
     */
    private void findLabel() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("interestclassid", id);
        new SubscriberRes<ArrayList<ClassifyTwoBean>>(Net.getService().ClassifyTwo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ClassifyTwoBean> classifyList) {
                adapter.addDatas(classifyList, 1);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    Integer is_pao_type = 0;
    @OnClick({R.id.tv_yue, R.id.ll_start_no_limit, R.id.tv_now, R.id.ll_start_date, R.id.ll_start_time, R.id.iv_start_limit, R.id.ll_address, R.id.ll_others_price, R.id.ll_my_price, R.id.tv_consult,R.id.tv_buy,R.id.tv_deliver,R.id.tv_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // "Now" and "reserve" are exclusive: each branch swaps the filled and outlined styles
            // between the two buttons and shows the time row only for a reservation.
            case R.id.tv_now:
                tvNow.setTextColor(getResources().getColor(R.color.white));
                tvNow.setBackgroundResource(R.drawable.radius_solid_organ5);
                tvYue.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvYue.setBackgroundResource(R.drawable.radius_no_solid_gray5);
                llTime.setVisibility(View.GONE);
                isNow = true;
                break;
            case R.id.tv_yue:
                tvNow.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvNow.setBackgroundResource(R.drawable.radius_no_solid_gray5);
                tvYue.setTextColor(getResources().getColor(R.color.white));
                tvYue.setBackgroundResource(R.drawable.radius_solid_organ5);
                llTime.setVisibility(View.VISIBLE);
                isNow = false;
                break;
            // The date and time rows build a fresh picker that writes into the tapped TextView,
            // then mark the "limited start" icon as chosen.
            case R.id.ll_start_date:
                showDatePicker(tvStartDate);
                pvDate.setTitleText("开始日期");
                pvDate.show();
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec0);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec1);
                startLimit = true;
                break;
            case R.id.ll_start_time:
                showTimerPicker(tvStartTime);
                pvTime.setTitleText("开始时间");
                pvTime.show();
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec0);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec1);
                startLimit = true;
                break;
            case R.id.ll_start_no_limit:
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec1);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec0);
                startLimit = false;
                break;
            case R.id.iv_start_limit:
                iv_start_no_limit.setImageResource(R.mipmap.dizhi_sec0);
                ivStartLimit.setImageResource(R.mipmap.dizhi_sec1);
                startLimit = true;
                break;
            case R.id.ll_address:
                // Request code 111 is the one onActivityResult checks to read the picked address.
                startActivityForResult(MapActivity.class, 111);
                break;
            // Switching the price mode changes isMyPrice, which controls both submit validation
            // and whether model() opens payment.
            case R.id.ll_my_price:
                iv_my_price.setImageResource(R.mipmap.dizhi_sec1);
                iv_other_price.setImageResource(R.mipmap.dizhi_sec0);
                isMyPrice = "1";
                break;
            case R.id.ll_others_price:
                iv_my_price.setImageResource(R.mipmap.dizhi_sec0);
                iv_other_price.setImageResource(R.mipmap.dizhi_sec1);
                isMyPrice = "2";
                break;
            // is_pao_type becomes 1, 2 or 3 to match the highlighted chip among buy, deliver and
            // do; it stays 0 if none is tapped.
            case R.id.tv_buy:
                tvBuy.setSelected(true);
                tvDeliver.setSelected(false);
                tvDo.setSelected(false);
                is_pao_type=1;
                break;
            case R.id.tv_deliver:
                tvBuy.setSelected(false);
                tvDeliver.setSelected(true);
                tvDo.setSelected(false);
                is_pao_type=2;
                break;
            case R.id.tv_do:
                tvBuy.setSelected(false);
                tvDeliver.setSelected(false);
                tvDo.setSelected(true);
                is_pao_type=3;
                break;
            case R.id.tv_consult:
                // An empty price field keeps the previous value, which starts as "0". In own-price
                // mode, empty, "." and values ≤ 0 are rejected. For example, an untouched field
                // leaves "0", and 0 ≤ 0 triggers the "enter a valid price" toast, while "12.5"
                // passes.
                price = StringUtil.isEmpty(etMyPrice.getText().toString()) ? price : etMyPrice.getText().toString();
                if (isMyPrice.equals("1") && (StringUtil.isEmpty(price) || ".".equals(price) || Double.parseDouble(price) <= 0)) {
                    ToolsUtils.toast(getContext(), "请输入有效的价格");
                    return;
                }
                String need_name = etNeedName.getText().toString();
                String need_detail = etNeedDetail.getText().toString();
                String address_detail = etAddressDetail.getText().toString();
                // Builds a seconds-precision timestamp: "14:30" from the time picker becomes
                // "<date> 14:30:00". It is sent only in the reservation branch.
                String time = tvStartDate.getText() + " " + tvStartTime.getText() + ":00";
                String tel = etTel.getText().toString();
                String other_price = etMyUnit.getText().toString();
                // Both calls pass identical form data; they differ only in the trailing mode (1 or
                // 2) and the time string (empty or the built timestamp).
                if (isNow) {
                    presenter.SendDemand(id, class_two_id, className, class_two_name, need_name, need_detail, endAddress, address_detail, isMyPrice, tel, price,
                            is_pao_type, endLat, endLng, other_price, 1, "");
                } else {
                    presenter.SendDemand(id, class_two_id, className, class_two_name, need_name, need_detail, endAddress, address_detail, isMyPrice, tel, price,
                            is_pao_type, endLat, endLng, other_price, 2, time);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the map picker (code 111) updates the address; a cancelled
        // pick keeps the earlier address and coordinates.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            endAddress = intent.getStringExtra("address");
            endLat = intent.getDoubleExtra("lat", 0) + "";
            endLng = intent.getDoubleExtra("lng", 0) + "";
            TextUtil.setText(tvAddress, endAddress);
        }
    }


    /**
     * Shows a full-screen explanatory popup anchored under tvHead; tapping tv_know closes it.
     */
    public void showPopwindowDealExplain(Context mContext) {
        PopupWindow window;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_deal_explain, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置PopupWindow的View
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 点击空白区域PopupWindow消失，这里必须要给他设背景才能消失
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);
        // 0x38000000 is ARGB black with alpha 0x38, a translucent dim behind the popup content.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);
        TextView tv_know = view.findViewById(R.id.tv_know);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    // 1 钱包, 2 微信, 3 支付宝
    String payType = "1";
    /**
     * The amount shown in both payment popups and passed to WxOrderPay, AliPayOrder and WalletPay;
     * it is refreshed from etMyPrice at submit.
     */
    private String price = "0";

    /**
     * Opens the payment-method sheet. payType is reset to "1" on each opening, so the wallet is
     * the default unless another row is tapped.
     */
    public void showPopwindowPay(Context mContext) {
        payType = "1";

        PopupWindow window;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_demand_pay, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置PopupWindow的View
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 点击空白区域PopupWindow消失，这里必须要给他设背景才能消失
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);

        LinearLayout ll_wallet = view.findViewById(R.id.ll_wallet);
        LinearLayout ll_alipay = view.findViewById(R.id.ll_alipay);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        ImageView iv_wallet = view.findViewById(R.id.iv_wallet);
        ImageView iv_weixin = view.findViewById(R.id.iv_weixin);
        ImageView iv_alipay = view.findViewById(R.id.iv_alipay);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextUtil.setText(tvPrice, price);
        // Each method row marks its own icon as selected, clears the other two and stores its
        // payType code.
        ll_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_wallet.setImageResource(R.mipmap.xuanzhong_2);
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_alipay.setImageResource(R.mipmap.weixuanzhong);
                payType = "1";
            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_wallet.setImageResource(R.mipmap.weixuanzhong);
                iv_weixin.setImageResource(R.mipmap.xuanzhong_2);
                iv_alipay.setImageResource(R.mipmap.weixuanzhong);
                payType = "2";
            }
        });
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_wallet.setImageResource(R.mipmap.weixuanzhong);
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_alipay.setImageResource(R.mipmap.xuanzhong_2);
                payType = "3";
            }
        });

        // Maps the stored code to 0, 1 or 2; an unexpected code gives -1 and only closes the
        // sheet. The wallet path first requires a payment password, sending the user to
        // PayPasswordActivity if none is set. In every case the sheet is dismissed after the
        // choice.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;
                switch (payType) {
                    case "1":
                        i = 0;
                        break;
                    case "2":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {
                    case 0:
                        if (StringUtil.isEmpty(UserUtil.getUser().pay_password)) {
                            ToolsUtils.toast(getContext(), "请设置支付密码");
                            startActivity(PayPasswordActivity.class);
                        } else {
                            showPopwindow();
                        }
                        break;
                    case 1:
                        presenter.WxOrderPay(price, className);
                        break;
                    case 2:
                        presenter.AliPayOrder(price, className);
                        break;
                }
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

    /**
     * Builds a picker whose type array enables only the hour and minute columns; on confirm, the
     * chosen time is written to the given TextView as "HH:mm".
     */
    public void showTimerPicker(TextView textView) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String a = sdf.format(date);
                TextUtil.setText(textView, a);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1))
                .setContentTextSize(16)
                .setSubmitColor(getContext().getResources().getColor(R.color.black))
                .setCancelColor(getContext().getResources().getColor(R.color.black))
                .setTitleSize(16)
                .setSubCalSize(16)
                .setDividerColor(getContext().getResources().getColor(R.color.theme_organ1))
                .build();
    }

    /**
     * Date-only counterpart: the year, month and day columns are enabled, and the selection is
     * written as "yyyy-MM-dd".
     */
    public void showDatePicker(TextView textView) {
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String a = sdf.format(date);
                TextUtil.setText(textView, a);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1))
                .setContentTextSize(16)
                .setSubmitColor(getContext().getResources().getColor(R.color.black))
                .setCancelColor(getContext().getResources().getColor(R.color.black))
                .setTitleSize(16)
                .setSubCalSize(16)
                .setDividerColor(getContext().getResources().getColor(R.color.theme_organ1))
                .build();
    }

    /**
     * Copies the server-signed fields of the PayBean into a PayReq and sends it through the WeChat
     * SDK; a null PayBean is ignored. WXPayEntryActivity.type is set to 1 before sending.
     */
    public void successWx(PayBean payBean) {
        if (payBean != null) {
            WXPayEntryActivity.type = 1;
            final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = payBean.partnerid;
            req.prepayId = payBean.prepayid;
            req.packageValue = payBean.packages;
            req.nonceStr = payBean.noncestr;
            req.timeStamp = payBean.timestamp;
            req.sign = payBean.sign;
            api.sendReq(req);
        }

    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map goes
     * back to the main thread as message what = 1 on mHandler.
     */
    public void successZfb(String orderInfo) {
        final String orderInfo1 = orderInfo;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SendDemandActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo1, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holds the current password popup so its own listeners can close it; each showPopwindow call
     * replaces it.
     */
    public PopupWindow window;

    /**
     * Password popup placement depends on the API level. Below N it drops down under ivCol. From N
     * on, it is shown at ivCol's screen x and bottom edge. On N_MR1 only, a MATCH_PARENT or
     * oversized height is clamped to the space below ivCol, for example a 1920 screen with ivCol
     * at top 200 and height 100 gives 1620.
     */
    private void showPopwindow() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置PopupWindow的View
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // 设置popupwindow的位置
        // 设置popupwindow的大小（宽高）
        int screenHeight;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            window.showAsDropDown(ivCol);
        } else {
            int[] location = new int[2];
            ivCol.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                screenHeight = window.getHeight();
                if (screenHeight == ViewGroup.LayoutParams.MATCH_PARENT || ToolsUtils.M_SCREEN_HEIGHT <= screenHeight) {
                    screenHeight = ToolsUtils.M_SCREEN_HEIGHT - location[1] - ivCol.getHeight();
                    window.setHeight(screenHeight);
                }
            }
            // 获取控件的位置，调用方法showAtLocation
            window.showAtLocation(ivCol, Gravity.NO_GRAVITY, location[0], location[1] + ivCol.getHeight());
        }
        TextView tvType = view.findViewById(R.id.tv_type);
        TextUtil.setText(tvType, "支付金额");
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextUtil.setText(tvMoney, price);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        TextView tvForgot = view.findViewById(R.id.tv_forgot);
        // "Forgot password" opens PayPasswordActivity without closing the popup.
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendDemandActivity.this, PayPasswordActivity.class);
                startActivity(intent);
            }
        });
        NumPswView et_password = view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Payment is sent as soon as the sixth character is entered: the keyboard is
                // hidden, WalletPay gets the price, category name and password, and the popup
                // closes.
                if (s.toString().length() == 6) {
                    InputMethodManager inputMethodManager = (InputMethodManager) et_password.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    presenter.WalletPay(price, className, s.toString());
                    hideSoftMethod(et_password);
                    window.dismiss();
                }
            }
        });

        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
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

    @Override
    protected String provideTitle() {
        // Toolbar title "Publish demand".
        return "需求发布";
    }

    @Override
    protected String provideButton() {
        // Null means no toolbar action button.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_send_demand;
    }

    @Override
    public void model(OrderInfoBean model) {
        if ("1".equals(isMyPrice)) {
            showPopwindowPay(getContext());
        } else {
            finishActivity();
            ToolsUtils.toast(getContext(), "发布成功");
        }
    }

}
