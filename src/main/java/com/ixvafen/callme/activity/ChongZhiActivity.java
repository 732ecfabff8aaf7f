/*
 * Recharge screen where the user picks WeChat or Alipay, and the recharge button reads the amount
 * from tvMoney and asks the presenter for an order of that kind. The presenter answers through the
 * ChongZhiView callbacks. successWx hands over a PayBean whose fields fill a WeChat PayReq.
 * successZfb hands over an Alipay order string, which payV2 runs on a worker thread. The Alipay
 * result comes back to the main thread through mHandler as a message with what 1, and its
 * resultStatus decides between finishing with a success toast and showing a failure toast.
 */
package com.ixvafen.callme.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.presenter.ChongZhiPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.ChongZhiView;

import java.util.Map;

import org.json.JSONObject;

public class ChongZhiActivity extends ToolBarActivity<ChongZhiPresenter> implements ChongZhiView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    /**
     * Static handle to the live instance: set in initAllMembersView, and cleared in onDestroy only
     * while it still points at this instance.
     */
    public static Activity mActivity;

    /**
     * Selected channel. It starts true, so the screen uses the WeChat path until ll_zfb is tapped.
     */
    boolean isWei = true;
    String amount = "50",money;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;

    }

    @Override
    protected String provideTitle() {
        return "充值";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chongzhi;
    }

    @Override
    public ChongZhiPresenter createPresenter() {
        return new ChongZhiPresenter();
    }

    @OnClick({R.id.ll_weixin, R.id.ll_zfb, R.id.tv_chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                // Each option swaps the two check icons so that one channel shows as selected, and
                // records the choice in isWei for the recharge button.
                isWei = true;
                ivWx.setImageResource(R.mipmap.zfxuanzhong);
                ivZfb.setImageResource(R.mipmap.czweixuanzhong);
                break;
            case R.id.ll_zfb:
                isWei = false;
                ivZfb.setImageResource(R.mipmap.zfxuanzhong);
                ivWx.setImageResource(R.mipmap.czweixuanzhong);
                break;
            case R.id.tv_chongzhi://立即充值
                money= tvMoney.getText().toString();//判空
                // An empty amount stops here with a prompt. Otherwise the channel code passed to
                // the presenter is 2 for WeChat and 1 for Alipay.
                if (!StringUtil.isEmpty(money)){
                    if (isWei) {
                        //微信
                        int mtype = 2;
                        presenter.WeixinOrderPay(mtype,money);
                    } else {//支付宝
                        int mytype = 1;
                        presenter.AliPayOrder(mytype,money);
                    }
                }else {
                    ToolsUtils.toast(getContext(),"请输入充值金额");
                }


                break;
        }
    }

    @Override
    public void successWx(PayBean payBean) {
        // A null bean means no order came back, so nothing is sent to WeChat.
        if (payBean!=null) {
            IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, null);
            mWxApi.registerApp("YOUR_WX_APP_ID");

            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            // Every request field except appId is copied from the order reply, including its sign,
            // so these values are passed on unchanged.
            req.partnerId = payBean.partnerid;
            req.prepayId = payBean.prepayid;
            req.packageValue = payBean.packages;
            req.nonceStr = payBean.noncestr;
            req.timeStamp = payBean.timestamp;
            req.sign = payBean.sign;
            mWxApi.sendReq(req);
        }
    }

    /**
     * The handler is created on the main thread while the activity is constructed, so
     * handleMessage runs there and may show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                // Any failure while building the JSON, or a missing resultStatus key, is caught
                // here, so the user sees no toast in that case.
                try {
                    // msg.obj is the result map of payV2.
                    JSONObject jsonObject = new JSONObject((Map) msg.obj);
                    String resultStatus = jsonObject.getString("resultStatus");
                    // Only the status string "9000" takes the success branch; every other value
                    // shows the failure toast.
                    if (resultStatus.equals("9000")){
                        finishActivity();
                        Toast.makeText(getContext(), "充值成功", Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(getContext(), "充值失败", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                }
            }
        };
    };

    @Override
    public void successZfb(final String s) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler instead of using it here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongZhiActivity.this);
                Map<String,String> result = alipay.payV2(s,true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's handle from being wiped when an older
        // instance is destroyed later.
        if (mActivity == this) {
            mActivity = null;
        }
    }
}
