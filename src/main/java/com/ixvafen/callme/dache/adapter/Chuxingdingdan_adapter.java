/*
 * Shows a list of trip orders as RecyclerView rows and handles cancelling an order from its row.
 * Binding turns each order's car_type and state strings into a type label, a status label and
 * colour, and the visibility of the action button and the cancel-reason block. When the action
 * button reads 取消订单, pressing it either posts an AES-encrypted cancel request at once or, for a
 * type "2" order past state "0", opens a fee popup that leads to a payment-method popup. The
 * payment popup sends a paid-cancel request and finishes through the wallet reply, an Alipay
 * PayTask whose result comes back through mHandler, or a WeChat PayReq. The shared fields mMap,
 * pay_type and the two popups carry state between these steps, and direct cancels, wallet payments
 * and Alipay successes send a "refresh" broadcast.
 */
package com.ixvafen.callme.dache.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.dache.activity.Activity_wodechuxingdingdan;
import com.ixvafen.callme.dache.beans.AliBean;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.dache.beans.WXBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.wx.AuthResult;
import com.ixvafen.callme.wx.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter with one view type whose rows each hold one OrderBean.Order; the row's action button and
 * the popups it opens use the same shared fields.
 */
public class Chuxingdingdan_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both row click handlers call this directly, so it must be set through setOnItemClickLitsener
     * before rows can be tapped.
     */
    onItemClickListener mOnItemClickListener;
    Context mContext;
    /**
     * The constructor stores the caller's list reference; getItemCount and binding read it live,
     * so changes to the caller's list show here only after the caller notifies the adapter.
     */
    ArrayList<OrderBean.Order> list;
    /**
     * Request parameters reused by every request this adapter sends; the payment path clears it
     * first, while the direct-cancel path only overwrites "id" and "type".
     */
    Map<String, Object> mMap;
    /**
     * Label of the chosen payment method; empty means none chosen. It is reset each time the
     * payment popup opens and is read again when the server reply arrives.
     */
    public String pay_type = "";
    /**
     * Payment-method popup, replaced each time showPopupspWindow_cancelpay runs.
     */
    PopupWindow popupWindow;
    /**
     * Fee-confirmation popup; it stays open under the payment popup and both are dismissed
     * together after a successful payment reply.
     */
    PopupWindow popupWindow1;

    public Chuxingdingdan_adapter(ArrayList<OrderBean.Order> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        mMap = new HashMap<String, Object>();
    }

    public void setOnItemClickLitsener(onItemClickListener monItemClickListener) {
        this.mOnItemClickListener = monItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a NormalHolder.
        NormalHolder normalHolder = new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.chuxing_item, null));
        return normalHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The handlers read the holder's layout position at click time, not the bound position, so
        // a tap reports where the row sits now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                return true;
            }
        });

        // onCreateViewHolder only makes NormalHolder instances, so this check always passes here.
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).departure.setText(list.get(position).departure);
            ((NormalHolder) holder).destination.setText(list.get(position).destination);
            ((NormalHolder) holder).add_time.setText(list.get(position).yuyueche_departtime);

            // A car_type other than "1" or "2" sets no text, so the type label keeps whatever a
            // recycled row showed before.
            if (list.get(position).car_type.equals("1")) {
                ((NormalHolder) holder).type.setText("出租车");
            } else if (list.get(position).car_type.equals("2")) {
                ((NormalHolder) holder).type.setText("顺风车");
            }

            // States are checked in order: "6","7","8","9","0" each get fixed labels. Any other
            // state except "2"-"5" goes to the next branch, and "2"-"5" reach the last else. For
            // example, state "1" shows 行程中 in gold with a visible 取消订单 button, while state "3"
            // shows 行程中 with the button hidden.
            if (list.get(position).state.equals("6")) {
                ((NormalHolder) holder).status.setText("待支付");
                ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_textcolor));
                ((NormalHolder) holder).sure.setVisibility(View.INVISIBLE);
                ((NormalHolder) holder).cancel_ll.setVisibility(View.GONE);
            } else if (list.get(position).state.equals("7")) {
                ((NormalHolder) holder).cancel_ll.setVisibility(View.GONE);
                // A user_ping other than 0 or 1 leaves the status text and button as the recycled
                // row had them.
                if (list.get(position).user_ping == 1) {
                    ((NormalHolder) holder).status.setText("已评价");
                    ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_textcolor));
                    ((NormalHolder) holder).sure.setVisibility(View.INVISIBLE);
                } else if (list.get(position).user_ping == 0) {
                    ((NormalHolder) holder).status.setText("待评价");
                    ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_textcolor));
                    ((NormalHolder) holder).sure.setVisibility(View.INVISIBLE);
                }
            } else if (list.get(position).state.equals("8")) {
                ((NormalHolder) holder).cancel_ll.setVisibility(View.GONE);
                ((NormalHolder) holder).status.setText("已完成");
                ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_textcolor));
                ((NormalHolder) holder).sure.setVisibility(View.INVISIBLE);
            } else if (list.get(position).state.equals("9")) {
                ((NormalHolder) holder).cancel_ll.setVisibility(View.GONE);
                ((NormalHolder) holder).status.setText("已取消");
                ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_textcolor));
                ((NormalHolder) holder).sure.setVisibility(View.INVISIBLE);
            } else if (list.get(position).state.equals("0")) {
                ((NormalHolder) holder).cancel_ll.setVisibility(View.GONE);
                ((NormalHolder) holder).status.setText("待接单");
                ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_textcolor));
                ((NormalHolder) holder).sure.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).sure.setText("取消订单");
            } else if (!list.get(position).state.equals("3") && !list.get(position).state.equals("4") && !list.get(position).state.equals("5") && !list.get(position).state.equals("2")) {
                // Only state "10" shows the cancel block, with a reason taken from
                // cancel_order.cancel_title; any other state reaching here is shown as an active
                // trip that can be cancelled.
                if (list.get(position).state.equals("10")) {
                    ((NormalHolder) holder).cancel_ll.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).status.setText("司机取消订单");
                    ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_gold));
                    ((NormalHolder) holder).sure.setVisibility(View.INVISIBLE);
                    ((NormalHolder) holder).cancel_reason.setText("取消原因：" + list.get(position).cancel_order.cancel_title);
                } else {
                    ((NormalHolder) holder).cancel_ll.setVisibility(View.GONE);
                    ((NormalHolder) holder).status.setText("行程中");
                    ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_gold));
                    ((NormalHolder) holder).sure.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).sure.setText("取消订单");
                }
            } else {
                ((NormalHolder) holder).cancel_ll.setVisibility(View.GONE);
                ((NormalHolder) holder).status.setText("行程中");
                ((NormalHolder) holder).status.setTextColor(mContext.getResources().getColor(R.color.normal_gold));
                ((NormalHolder) holder).sure.setVisibility(View.INVISIBLE);
                ((NormalHolder) holder).sure.setText("取消订单");
            }
            ((NormalHolder) holder).sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch follows the button's current text, not the state; binding only
                    // ever sets the text to 取消订单, and the 评价 branch does nothing.
                    if (((NormalHolder) holder).sure.getText().toString().equals("取消订单")) {
                        // A type "1" order can be cancelled for free only in state "0" or "1"; any
                        // other state shows the 已不可取消订单 toast instead.
                        if (list.get(position).car_type.equals("1")) {
                            if (list.get(position).state.equals("1") || list.get(position).state.equals("0")) {
                                mMap.put("id", list.get(position).id);
                                mMap.put("type", 1);
                                try {
                                    // The whole parameter map is serialised to JSON, AES-encrypted
                                    // and sent as the single query parameter "args".
                                    String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                                    OkGo.<String>get("http://203.0.113.16/api.php/User/cancel_order").params("args", s).tag(this).execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String s1 = response.body().toString();
                                            BaseBean bean = JsonUtils.GsonToBean(s1, BaseBean.class);
                                            // Code 200 means the cancel worked: the server message
                                            // is toasted and the "refresh" broadcast asks
                                            // listeners to reload. Any other code only shows the
                                            // message.
                                            if (bean.code == 200) {
                                                Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                                                mContext.sendBroadcast(new Intent("refresh"));
                                            } else {
                                                Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Toast.makeText(mContext, "已不可取消订单", Toast.LENGTH_SHORT).show();
                            }
                        } else if (list.get(position).car_type.equals("2")) {
                            // A type "2" order in state "0" is cancelled for free like a type "1"
                            // order. In any other state the compensate amount is shown and payment
                            // is required first; for example, a type "2" order in state "1" opens
                            // the fee popup.
                            if (list.get(position).state.equals("0")) {
                                mMap.put("id", list.get(position).id);
                                mMap.put("type", 1);
                                try {
                                    String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                                    OkGo.<String>get("http://203.0.113.16/api.php/User/cancel_order").params("args", s).tag(this).execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String s1 = response.body().toString();
                                            BaseBean bean = JsonUtils.GsonToBean(s1, BaseBean.class);
                                            if (bean.code == 200) {
                                                Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                                                mContext.sendBroadcast(new Intent("refresh"));
                                            } else {
                                                Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The button is passed as the anchor so the popup can attach to
                                // this row's window.
                                showPopupspWindow_cancel(((NormalHolder) holder).sure, list.get(position).compensate, position);
                            }
                        }


                    } else if (((NormalHolder) holder).sure.getText().toString().equals("评价")) {

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count always equals the list size.
        return list.size();
    }

    /**
     * Shows the fee (feiyong) as plain text. "Yes" opens the payment popup on top of this one
     * without closing it, and "no" only closes this popup.
     */
    private void showPopupspWindow_cancel(final View view, final String feiyong, final int position) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.cancelorder_pop, null);
        ((TextView) (v.findViewById(R.id.feiyong))).setText(feiyong);
        TextView yes = v.findViewById(R.id.yes);
        TextView no = v.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupspWindow_cancelpay(view, feiyong, position);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });


        // Full-width popup that takes focus; with a background drawable set and outside touch
        // enabled, a touch outside closes it.
        popupWindow1 = new PopupWindow(v,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Builds the payment popup. Tapping one of three rows picks a method, and the confirm button
     * then sends the paid-cancel request for the order at the captured position.
     */
    private void showPopupspWindow_cancelpay(View vie, String fei, final int position) {
        // Cleared so that a choice from an earlier popup is not carried over; confirm refuses with
        // a toast until a method row is tapped.
        pay_type = "";
        View v = LayoutInflater.from(mContext).inflate(R.layout.orderpay_pop, null);
        ImageView select1 = (ImageView) v.findViewById(R.id.select1);
        ImageView select2 = (ImageView) v.findViewById(R.id.select2);
        ImageView select3 = (ImageView) v.findViewById(R.id.select3);
        RelativeLayout qianbao = (RelativeLayout) v.findViewById(R.id.qianbao);
        RelativeLayout wx = (RelativeLayout) v.findViewById(R.id.wx);
        RelativeLayout zfb = (RelativeLayout) v.findViewById(R.id.zfb);
        TextView sure = (TextView) v.findViewById(R.id.sure);
        TextView price = (TextView) v.findViewById(R.id.price);
        price.setText(fei);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_type.equals("")) {
                    Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    // Cleared so that the "id" and "type" keys left by earlier cancel requests are
                    // not sent with the payment request.
                    mMap.clear();
                    mMap.put("oid", list.get(position).id);
                    // Maps the label to a channel number: 钱包 gives 3, 微信 gives 2, 支付宝 gives 1. For
                    // example, choosing 微信 sends channel 2.
                    if (pay_type.equals("钱包")) {
                        mMap.put("channel", 3);
                    } else if (pay_type.equals("微信")) {
                        mMap.put("channel", 2);
                    } else if (pay_type.equals("支付宝")) {
                        mMap.put("channel", 1);
                    }
                    // The fee text fei is only displayed; the request carries just oid, channel,
                    // subject and userid.
                    mMap.put("subject", "取消订单支付10%的费用");
                    mMap.put("userid", UserUtil.getUser().id);
                    try {
                        String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                        Log.v("zhifu", mMap + "");
                        Log.v("zhifu", s);
                        OkGo.<String>get("http://203.0.113.16/api.php/user/sf_cancel_order").params("args", s).tag(this).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body().toString();
                                // The reply is parsed by the value of pay_type when it arrives, so
                                // each channel expects its own reply shape.
                                if (pay_type.equals("钱包")) {
                                    BaseBean mBean = JsonUtils.GsonToBean(s, BaseBean.class);
                                    // A wallet payment is settled by this reply alone; on success
                                    // both popups close and the list is asked to refresh.
                                    if (mBean.code == 200) {
                                        Toast.makeText(mContext, mBean.message, Toast.LENGTH_SHORT).show();
                                        popupWindow.dismiss();
                                        popupWindow1.dismiss();
                                        mContext.sendBroadcast(new Intent("refresh"));
                                    } else {
                                        Toast.makeText(mContext, mBean.message, Toast.LENGTH_SHORT).show();
                                    }

                                } else if (pay_type.equals("支付宝")) {
                                    AliBean mAliBean = JsonUtils.GsonToBean(s, AliBean.class);
                                    if (mAliBean.code == 200) {
                                        popupWindow.dismiss();
                                        popupWindow1.dismiss();
                                        // datas holds the order string that payV2 takes as input.
                                        final String orderInfo = mAliBean.datas;   // 订单信息

                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                // payV2 blocks while the Alipay flow runs, so it
                                                // runs on a new thread, and its result map is posted
                                                // to mHandler for handling on the handler's thread.
                                                // The PayTask is built on the activity held
                                                // statically by Activity_wodechuxingdingdan.
                                                PayTask alipay = new PayTask(Activity_wodechuxingdingdan.mActivity);
                                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } else {
                                        Toast.makeText(mContext, mAliBean.message, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (pay_type.equals("微信")) {
                                    WXBean mWXBean = JsonUtils.GsonToBean(s, WXBean.class);
                                    // If the WeChat fields are missing, the reply is parsed again
                                    // as a BaseBean to show its message, and 支付失败 is shown if that
                                    // parse also gives null.
                                    if (mWXBean == null || mWXBean.datas == null) {
                                        BaseBean mBean = JsonUtils.GsonToBean(s, BaseBean.class);
                                        Toast.makeText(mContext, mBean != null ? mBean.message : "支付失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    popupWindow.dismiss();
                                    popupWindow1.dismiss();

                                    PayReq request = new PayReq();
                                    request.appId = mWXBean.datas.appid;
                                    request.partnerId = mWXBean.datas.partnerid;
                                    request.prepayId = mWXBean.datas.prepayid;
                                    // The package value is the fixed "Sign=WXPay" that the WeChat
                                    // SDK app-pay request uses; the numeric timestamp is turned
                                    // into a string by concatenation.
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr = mWXBean.datas.noncestr;
                                    request.timeStamp = mWXBean.datas.timestamp + "";
                                    request.sign = mWXBean.datas.sign;
                                    // The request goes out through the app-wide API object;
                                    // nothing in this class waits for the result, and this path
                                    // sends no refresh broadcast.
                                    BaseApp.api.sendReq(request);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Each of the three method rows marks its own icon as selected, clears the other two, and
        // sets the matching pay_type label.
        qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select1.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "钱包";
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select2.setImageResource(R.mipmap.yuan_select);
                select1.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "微信";
            }
        });
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select3.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select1.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "支付宝";
            }
        });

        // Wraps its content in both directions and is anchored at the bottom of the row's window,
        // like the fee popup.
        popupWindow = new PopupWindow(v,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(vie, Gravity.BOTTOM, 0, 0);
    }

    /**
     * What values mHandler accepts; SDK_PAY_FLAG is posted by the Alipay thread above.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful Alipay payment refreshes the list the same way a wallet
                        // payment does.
                        mContext.sendBroadcast(new Intent("refresh"));
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The toast includes the auth code reported by AuthResult.
                        Toast.makeText(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Looks up each row's views once; cancel_ll and cancel_reason are only filled for state "10"
     * orders.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        TextView departure, destination, add_time, sure, type, status,cancel_reason;
        LinearLayout cancel_ll;

        public NormalHolder(View itemView) {
            super(itemView);
            departure = (TextView) itemView.findViewById(R.id.departure);
            destination = (TextView) itemView.findViewById(R.id.destination);
            add_time = (TextView) itemView.findViewById(R.id.add_time);
            sure = (TextView) itemView.findViewById(R.id.sure);
            type = (TextView) itemView.findViewById(R.id.type);
            status = (TextView) itemView.findViewById(R.id.status);
            cancel_ll = itemView.findViewById(R.id.cancel_ll);
            cancel_reason = itemView.findViewById(R.id.cancel_reason);
        }

    }

    /**
     * Callbacks for row taps, given the row view and its current layout position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
