/*
 * Shows the user's tutor profile and lets the user pay the next upgrade amount by WeChat Pay,
 * Alipay or wallet balance with a six-digit password. The presenter is asked for the profile on
 * every resume. model() fills the views and caches money, userId, username and redTopId, which the
 * click handlers and popups later pass to the presenter or to RongIM. Alipay runs on a worker
 * thread and hands its result map to mHandler on the main thread. A success status goes out as a
 * local broadcast, and the receiver from createLocalBroadcastManager answers it by sending a
 * red-packet message.
 */
package com.ixvafen.callme.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.MyAssistantTutorBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.presenter.MyAssistantTutorPresenter;
import com.ixvafen.callme.rongc.MoneyMessage;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.VipView;
import com.ixvafen.callme.widget.NumPswView;
import com.ixvafen.callme.wx.WXPayEntryActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 我的辅导师
 */
public class MyAssistantTutorActivity extends ToolBarActivity<MyAssistantTutorPresenter> implements VipView<MyAssistantTutorBean> {

    @BindView(R.id.iv_head)
    ImageView iv_head;//头像
    @BindView(R.id.tv_bei)
    TextView tv_bei;//备注名
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;//昵称
    @BindView(R.id.tv_nianling)
    TextView tv_nianling;//年龄
    @BindView(R.id.tv_xingbie)
    ImageView tv_xingbie;//性别
    /**
     * Container whose background model() switches between two rounded drawables by sex; tv_xingbie
     * is the icon shown with it.
     */
    @BindView(R.id.iv_xingbie)
    LinearLayout iv_xingbie;//父类布局
    @BindView(R.id.tv_xinyong)
    TextView tv_xinyong;//信用
    @BindView(R.id.tv_id)
    TextView tv_id;//id
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;//地区
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;//签名
    @BindView(R.id.tv_xinyongs)
    TextView tv_xinyongs;//信用s
    @BindView(R.id.tv_sjjine)
    TextView tv_sjjine;//升级金额
    @BindView(R.id.ll_shengji)
    TextView ll_shengji;//升级
    @BindView(R.id.ll_faxiaoxi)
    TextView ll_faxiaoxi;//发消息
    /**
     * Both are assigned only in createLocalBroadcastManager, so they stay null until it runs;
     * onDestroy relies on the receiver being null to skip unregistering.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * Upgrade amount as text, copied from me_level.level_price in model(); null until the first
     * model() call, and passed unchanged to all three payment requests and into the red-packet
     * payload.
     */
    public String money;
    public String userId;
    public String username;
    /**
     * Sent as the last argument of every payment request (Alipay, WeChat and wallet).
     */
    public String redTopId;
    /**
     * Created while the activity is constructed on the main thread, so it delivers Alipay results
     * there even though payV2 runs on a separate thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The result Map from payV2 is wrapped in a JSONObject only to read
                        // resultStatus; a missing key throws JSONException, which is swallowed, so
                        // then neither the broadcast nor the failure toast happens.
                        JSONObject jsonObject = new JSONObject((Map) msg.obj);
                        String resultStatus = jsonObject.getString("resultStatus");
                        if (resultStatus.equals("9000")) {//支付成功的判断依据
                            // Picked up only by the receiver registered in
                            // createLocalBroadcastManager, which then calls Hongbao(); with no
                            // receiver registered the payment succeeds but no message is sent.
                            Intent intent = new Intent("android.intent.action.FASONGCHENGGONG");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        } else {
                            Toast.makeText(getContext(), "充值失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        };
    };

    /**
     * One handler for three views; the binding class wires each of them to this method behind a
     * debouncing listener.
     */
    @OnClick({R.id.ll_shengji, R.id.ll_faxiaoxi, R.id.ll_pengyouquan})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_shengji://升级
                showPopwindowZhifu(getContext());
                break;
            case R.id.ll_faxiaoxi://发消息
                    // Uses userId and username cached by model(), so a tap before the profile has
                    // loaded passes nulls.
                    RongIM.getInstance().startPrivateChat(getContext(), userId, username);
                break;
            case R.id.ll_pengyouquan://朋友圈
                // Opens the friend's moments screen with type 0 and the cached userId as friendid.
                startActivity(new Intent(getContext(), PengYouQuanYouActivity.class).putExtra("type", 0).putExtra("friendid", userId));//相册
                break;
        }
    }

    //弹出支付
    public void showPopwindowZhifu(final Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mPopView = mLayoutInflater.inflate(R.layout.ui_pop_vipzhifu, null);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(context);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the screen and its
        // translucent background dims the activity.
        final PopupWindow window = new PopupWindow(mPopView, -1, -1);
        //设置软键盘弹出时的调整方式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置可获取焦点
        window.setFocusable(true);
        //设置 PopupWindow 背景颜色
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        //设置 PopupWindow 动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        //设置 PopupWindow 位置
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        //微信
        final LinearLayout weixin = (LinearLayout) mPopView.findViewById(R.id.vip_weixin);
        //支付宝
        final LinearLayout zhifubao = (LinearLayout) mPopView.findViewById(R.id.vip_zhifubao);
        //余额
        final LinearLayout qianbao = (LinearLayout) mPopView.findViewById(R.id.vip_qianbao);
        //设置
        LinearLayout setting = (LinearLayout) mPopView.findViewById(R.id.ll_setting);
        // The wallet path closes this popup and opens the password popup instead, where the actual
        // request (pay type 3) is sent.
        qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindowMiMa(getContext());//输入密码弹窗
                window.dismiss();
            }
        });
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pay type 1 with the cached amount and redTopId; the popup closes whether or not
                // the request later succeeds.
                presenter.ShengjiZfb(money, 1, redTopId);
                window.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pay type 2 for WeChat; the signed order comes back through successWx.
                presenter.ShengjiWx(money, 2, redTopId);
                window.dismiss();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void showPopwindowMiMa(final Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mPopView = mLayoutInflater.inflate(R.layout.ui_pop_zhifumima, null);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(context);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(mPopView, -1, -1);
        //设置软键盘弹出时的调整方式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置可获取焦点
        window.setFocusable(true);
        //设置 PopupWindow 背景颜色
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        //设置 PopupWindow 动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        //设置 PopupWindow 位置
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        // Same popup setup as the payment chooser; the only input is the password field, watched
        // below.
        final NumPswView password = (NumPswView) mPopView.findViewById(R.id.et_password);
        TextView forgetPassword = (TextView) mPopView.findViewById(R.id.tv_wangjimima);
        ImageView cancel = (ImageView) mPopView.findViewById(R.id.tv_quxiao);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输满 6 位后提交支付
                if (s.toString().length() == 6) {
                    if (password != null) {
                        // The keyboard is hidden and focus cleared before dismissing, so the soft
                        // keyboard does not stay open over the activity.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                        password.clearFocus();
                    }
                    String string = password.getText().toString();
                    // Wallet payment uses pay type 3 and sends the typed six digits as the
                    // password.
                    presenter.SendManyRandomPacket(money, 3, s.toString(), redTopId);
                    window.dismiss();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Keyboard hiding is guarded against a null manager here, unlike in the submit
                    // path.
                    inputMethodManager.hideSoftInputFromWindow(password.getWindowToken(), 0);
                }
                window.dismiss();
            }
        });
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PayPasswordActivity.class);
                window.dismiss();
            }
        });
        //设置
        LinearLayout setting = (LinearLayout) mPopView.findViewById(R.id.ll_setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @Override
    public void successWx(PayBean model) {
        // A null model is ignored. The static type flag on WXPayEntryActivity is set before the
        // request is sent, so it is already in place when that activity receives the WeChat
        // result.
        if (model != null) {
            WXPayEntryActivity.type = 1;
            String appid = model.appid;
            // The API is created without an app id and then registered with the one from the
            // server, so the same app id signs the request below.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(appid);
            PayReq request = new PayReq();
            request.appId = model.appid;
            request.partnerId = model.partnerid;
            request.prepayId = model.prepayid;
            request.packageValue = model.packages;
            request.nonceStr = model.noncestr;
            request.timeStamp = model.timestamp;
            request.sign = model.sign;
            api.sendReq(request);
        }
    }

    @Override
    public void successZfb(String info) {
        final String orderInfo = info;
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread; its
        // result map goes to mHandler with what = 1, the only case that handler reads.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyAssistantTutorActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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

    @Override
    public void successQb(ArrayList<String> model) {
    }

    private void Hongbao() {
        // Payload comes from encode with the current user's id as hongbaoId, the cached upgrade
        // amount and room type "1"; the empty strings fill photo, name and num.
        MoneyMessage moneyMessage = new MoneyMessage(encode(UserUtil.getUser().id, money, "恭喜发财", "", "", "", "1"));
        // Sent as a private-conversation message to the current user's top_id, not to the tutor
        // shown on screen.
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(UserUtil.getUser().top_id, Conversation.ConversationType.PRIVATE, moneyMessage);
        // The two strings are the push content and push data; every callback only logs the
        // message.
        RongIM.getInstance().sendMessage(message, "您收到来自好友的红包消息", "Call我红包", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.e("TAG", message.toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.e("TAG", message.toString());
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("TAG", message.toString());
            }
        });
        // Shown right after sendMessage is called, without waiting for onSuccess or onError.
        ToolsUtils.toast(getContext(), "升级成功");
    }

    /**
     * Builds the red-packet JSON and returns it as UTF-8 bytes. roomType fills both "extra" and
     * "state", and grab, account and alipay go to photo, name and num. Example:
     * ("u1","20","恭喜发财","","","","1") gives hongbaoId u1, amount 20, desc 恭喜发财, extra 1, state 1
     * and empty photo, name and num. With org.json, putting a null value removes the key, so a
     * null money leaves out "amount".
     */
    public byte[] encode(String durationId, String money, String msg, String account, String grab, String alipay, String roomType) {
        JSONObject user = new JSONObject();
        try {
            user.put("hongbaoId", durationId);
            user.put("amount", money);
            user.put("desc", msg);
            user.put("extra", roomType);
            user.put("photo", grab);
            user.put("name", account);
            user.put("num", alipay);
            user.put("state", roomType);
        } catch (JSONException e) {
            // A JSONException is only logged; the fields put before it are still encoded below.
            Log.e("JSONException", e.getMessage());
        }
        try {
            return user.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Reached only if the platform lacks UTF-8, which Java requires every runtime to
            // support.
            return null;
        }
    }

    @Override
    public void model(MyAssistantTutorBean model) {
        money = model.me_level.level_price;
        userId = model.id;
        username = model.username;
        redTopId = model.red_top_id;
        TextUtil.setText(tv_bei, model.is_friends.remark_name);
        TextUtil.setText(tv_qianming, model.qian_name);
        TextUtil.getImagePath(getContext(), model.avatar, iv_head, 6);
        TextUtil.setText(tv_nickname, model.username);
        // Only the exact string "男" picks the first style; any other value, including null, gets
        // the second. Both branches set the same age text.
        if ("男".equals(model.sex)) {
            tv_xingbie.setImageResource(R.mipmap.xingbie_nan);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
            TextUtil.setText(tv_nianling, model.birthday2);
        } else {
            tv_xingbie.setImageResource(R.mipmap.xingbie_nv);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_fenhong25));
            TextUtil.setText(tv_nianling, model.birthday2 );
        }
        // tv_xinyongs shows the me_level figures and tv_xinyong the top-level ones. For example,
        // score_xin 5, level_hot 2 and score_fen 80 give "信用评级 LO.:5 辅导师等级 LV.:2 当前分值80分" on the
        // second line, which has no space before 当前.
        TextUtil.setText(tv_xinyongs, "信用评级 LO.:" + model.me_level.score_xin + " 辅导师等级 LV.:" + model.me_level.level_hot + " 当前分值" + model.me_level.score_fen + "分");
        TextUtil.setText(tv_xinyong, "信用评级 LO.:" + model.score_xin + " 辅导师等级 LV.:" + model.level_hot + "当前分值" + model.score_fen + "分");
        TextUtil.setText(tv_sjjine, "距离下一次升级需要发送" + model.me_level.level_price + "元红包");
        TextUtil.setText(tv_id, "ID:" + model.id);
        TextUtil.setText(tv_diqu, model.area_name2);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume rather than once, so the profile is asked for again after
        // returning from the chat, payment, password or moments screens.
        presenter.Fudaoshi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is set in the same method as the receiver, so a non-null receiver means
        // the manager is also set.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    @Override
    public MyAssistantTutorPresenter createPresenter() {
        return new MyAssistantTutorPresenter();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addNews(List<MyAssistantTutorBean> newses, int totalPage) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myshangji;
    }

    @Override
    protected String provideTitle() {
        return "我的辅导师";
    }

    @Override
    protected String provideButton() {
        // Null means the toolbar shows no action button.
        return null;
    }

    //注册和启用发红包成功后广播
    public void createLocalBroadcastManager() {
        // 得到LocalBroadcastManager的实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // The filter admits only the payment-success action, so the switch below sees no other
        // action. Register before an Alipay payment completes, or its success broadcast is missed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.FASONGCHENGGONG");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A switch on a String throws on null, but the filter keeps that case from
                // arising.
                switch (action) {
                    case "android.intent.action.FASONGCHENGGONG":
                        Hongbao();
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }
}
