/*
 * Shows the membership-package screen. The header is filled from the cached user: name, avatar,
 * and a VIP status line that can show the days left. The packages sit in a three-column grid, and
 * the submit button opens a payment-choice popup for the selected package. The wallet path checks
 * that a pay password exists and then opens a six-digit password popup, while the Alipay and
 * WeChat paths pass price, name and id to OpenVipPresenter. Results come back through the VipView
 * callbacks: successWx sends a WeChat PayReq, successZfb runs the Alipay SDK on a worker thread
 * and reports through mHandler, and successQb shows a success popup.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixvafen.callme.adapter.OpenVipAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.OpenVipBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.presenter.OpenVipPresenter;
import com.ixvafen.callme.utils.DateUtil;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.VipView;
import com.ixvafen.callme.widget.NumPswView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 *  我的会员
 */

public class OpenVipActivity extends SwipeRefreshActivity<OpenVipPresenter, OpenVipAdapter, OpenVipBean> implements VipView<OpenVipBean> {

    @BindView(R.id.xf_tijiao)
    TextView xf_tijiao;

    @BindView(R.id.tv_head)
    LinearLayout tv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_id)
    TextView tv_id;

    /**
     * Parses day-only strings in yyyy-MM-dd form. It has no initializer and is created in
     * initAllMembersView, so it is null until that method runs.
     */
    SimpleDateFormat sdf ;
    private Calendar calendar = Calendar.getInstance();
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Three package cells per row.
        return new GridLayoutManager(getContext(), 3);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kaitongvip;
    }
    @Override
    public void onItemClick(View view, int position) {
    }
    @Override
    protected OpenVipAdapter provideAdapter() {
        return new OpenVipAdapter(getContext());
    }

    @Override
    public OpenVipPresenter createPresenter() {
        return new OpenVipPresenter();
    }
    @Override
    protected String provideTitle() {
        return "我的会员";
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Must be set before the date parsing below, which reads sdf.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        TextUtil.setText(tv_name, UserUtil.getUser().username);
        // The status line takes one of four texts. is_vip of 0 gives not opened. Any other value
        // with an empty endtime gives expired. When both dates parse, it gives the days left, and
        // when either parse fails it falls back to opened.
        if (UserUtil.getUser().is_vip == 0){
            TextUtil.setText(tv_id,"未开通会员");
        }else {
            if (StringUtil.isEmpty(UserUtil.getUser().endtime)){
                TextUtil.setText(tv_id,"会员已到期");
            }else {
                Date endtime = null;
                Date newTime = null;
                try {
                    //当前日期未取得时使用本机日期
                    if (WelcomeActivity.nowdate == null){
                        // The local date is written back into the shared static
                        // WelcomeActivity.nowdate, so later reads on any screen reuse it instead
                        // of calling DateUtil.nowDate() again.
                        WelcomeActivity.nowdate = DateUtil.nowDate();
                        newTime = sdf.parse(WelcomeActivity.nowdate);
                    }else {
                        newTime = sdf.parse(WelcomeActivity.nowdate);
                    }
                    // Only the first ten characters are parsed, which is the length of a
                    // yyyy-MM-dd value, so any time-of-day part after the date is dropped.
                    endtime = sdf.parse(UserUtil.getUser().endtime.substring(0,10));
                } catch (ParseException e) {
                    // After a parse failure, any date not yet assigned stays null, and the check
                    // below sends that case to the plain opened text.
                    e.printStackTrace();
                }
                if (newTime != null && endtime != null){
                    // The number shown is exactly what DateUtil.getGapCount returns for the two
                    // parsed days, with no adjustment here.
                    int gapCount = DateUtil.getGapCount(newTime,endtime);
                    TextUtil.setText(tv_id,"会员还有"+gapCount+"天到期");
                }else {
                    TextUtil.setText(tv_id,"已开通会员");
                }
            }
        }
        TextUtil.getImagePath(getContext(), UserUtil.getUser().avatar, iv_head, 1);
        // The presenter request starts only after the header has been filled from the cached user.
        presenter.Vip();
    }
    @Override
    protected String provideButton() {
        return null;
    }
    /**
     * OpenVipActivity_ViewBinding routes clicks on both the submit view and the back view to this
     * one method, which tells them apart by view id.
     */
    @OnClick({R.id.xf_tijiao,R.id.ll_fanhui})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_fanhui://返回
                finishActivity();
                break;

            case R.id.xf_tijiao:// 提交
                OpenVipBean vipBean = null;
                // Scans every package. If several are flagged isSelect, the last one in list order
                // wins. If none is flagged, vipBean stays null and a prompt is shown instead of
                // the popup.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelect == true){
                        vipBean = adapter.mData.get(i);
                    }
                }
                if (vipBean != null){
                    showPopwindowZhifu(getContext(),vipBean);
                }else {
                    ToolsUtils.toast(getContext(),"请选择要开通的会员套餐");
                }
                break;


        }
    }
    /**
     * Builds a full-screen payment-choice popup for one package. Each of the three channel rows
     * and the backdrop dismisses the popup after acting, so one tap starts at most one channel
     * request.
     */
    public void showPopwindowZhifu(final Context context, final OpenVipBean openVipBean) {
        View popView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_vipzhifu, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗的一些属性
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);

        //钱包
        LinearLayout vip_qianbao = popView.findViewById(R.id.vip_qianbao);
        //微信
        LinearLayout vip_weixin = popView.findViewById(R.id.vip_weixin);

        //支付宝
        LinearLayout vip_zhifubao = popView.findViewById(R.id.vip_zhifubao);

        //背景区域
        LinearLayout ll_setting = popView.findViewById(R.id.ll_setting);


        vip_qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用支付
                if (StringUtil.isEmpty(UserUtil.getUser().pay_password)){
                    ToolsUtils.toast(getContext(),"请设置支付密码");
                    startActivity(PayPasswordActivity.class);
                }else {
                    showPopwindowMiMa(getContext(),openVipBean);
                }

                popupWindow.dismiss();
            }
        });

        vip_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Alipay, WeChat and wallet requests each pass their own leading code (1 here,
                // 2 for WeChat, 3 for the wallet), followed by the same package price, name and
                // id.
                presenter.OpenVipZfb(1,openVipBean.price, openVipBean.name,openVipBean.id);
                popupWindow.dismiss();
            }
        });

        vip_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.OpenVipWx(2,openVipBean.price, openVipBean.name,openVipBean.id);
                popupWindow.dismiss();
            }
        });

        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });



        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                Log.e("消失", "----------");
            }
        });


    }


    /**
     * Full-screen password popup for wallet payment. There is no confirm button: reaching six
     * characters submits at once.
     */
    public void showPopwindowMiMa(final Context context, final OpenVipBean openVipBean) {
        View popView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_zhifumima, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗的一些属性
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);

        NumPswView password = popView.findViewById(R.id.et_password);

        //忘记密码
        TextView tv_wangjimima = popView.findViewById(R.id.tv_wangjimima);

        //取消
        ImageView tv_quxiao = popView.findViewById(R.id.tv_quxiao);

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cs = s.toString();
                // Fires only when the entry is exactly six characters long. Shorter input does
                // nothing, so deleting a digit never submits.
                if (cs.length()==6){
                    if (password != null) {
                        // 隐藏输入法
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden and focus cleared before the popup is dismissed,
                        // so the input method is not left open over the activity.
                        imm.hideSoftInputFromWindow(password.getWindowToken(), 0);

                        password.clearFocus();
                    }
                     String password1 = password.getText().toString();
                    //钱包支付开通会员
                    presenter.OpenVip(3,openVipBean.price, openVipBean.name, openVipBean.id,password1);
                    popupWindow.dismiss();
                }

            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel also hides the keyboard, checking the manager for null first, then closes
                // without submitting anything.
                if (password != null) {
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null){
                        imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                    }
                }

                popupWindow.dismiss();
            }
        });

        tv_wangjimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Forgot-password leads to the same PayPasswordActivity used when no pay password
                // has been set.
                startActivity(PayPasswordActivity.class);
                popupWindow.dismiss();
            }
        });
        LinearLayout ll_setting = popView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                Log.e("消失", "----------");
            }
        });


    }
    /**
     * Popup shown after a wallet purchase. The claim button opens GiftActivity, while the later
     * button and the backdrop only close it.
     */
    public void showPopwindowChenggong(final Context context) {
        View popView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_goumaihcenggong, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗的一些属性
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);

        //稍后
        TextView sh_shaohou = popView.findViewById(R.id.sh_shaohou);

        //领取
        TextView sh_lingqu = popView.findViewById(R.id.sh_lingqu);

        //背景区域
        LinearLayout ll_setting = popView.findViewById(R.id.ll_setting);


        sh_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //领取礼包

                startActivity(GiftActivity.class);
                popupWindow.dismiss();
            }
        });

        sh_shaohou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });



        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                Log.e("消失", "----------");
            }
        });


    }
    @Override
    public void model(OpenVipBean model) {


    }
    /**
     * Built on the thread that creates the activity. Messages posted from the Alipay worker thread
     * in successZfb are therefore handled on that thread, where the toasts and finishActivity can
     * run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //支付宝支付结果
                    try {
                        // msg.obj is the result map of payV2.
                        JSONObject jsonObject = new JSONObject((Map) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultStatus  = jsonObject.getString("resultStatus");
                        // Only resultStatus 9000 closes the screen with the success toast, and any
                        // other status shows the failure toast. A missing key or an unexpected
                        // object lands in the catch, and nothing is shown.
                        if (resultStatus.equals("9000")) {
                            finishActivity();
                            Toast.makeText(getContext(),"充值成功",Toast.LENGTH_LONG).show();

                        } else {
                            // 支付失败
                            Toast.makeText(getContext(),"充值失败",Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void successWx(PayBean wxPay) {
        // A null PayBean is ignored. Otherwise the bean's fields are copied one-to-one into the
        // PayReq, with packages going to packageValue, and the request is handed to the WeChat
        // API.
        if (wxPay != null) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = wxPay.partnerid;
            request.prepayId = wxPay.prepayid;
            request.packageValue = wxPay.packages;
            request.nonceStr = wxPay.noncestr;
            request.timeStamp = wxPay.timestamp;
            request.sign = wxPay.sign;
            msgApi.sendReq(request);

        }
    }

    @Override
    public void successZfb(final String payOder) {
        // 订单支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, so it runs on a new thread rather
                // than the UI thread. The true argument asks the SDK to show its loading
                // indicator.
                PayTask aliPay = new PayTask(OpenVipActivity.this);
                Map<String, String> result = aliPay.payV2(payOder, true);
                Message msg = new Message();
                // what 1 is the only case mHandler acts on; any other value is ignored there.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void successQb(ArrayList<String> strings) {
        // A wallet purchase result opens the success popup.
        showPopwindowChenggong(getContext());

    }
}
