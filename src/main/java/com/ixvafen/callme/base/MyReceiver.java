/*
 * Handles JPush broadcasts for order tracking. For a received notification it parses the EXTRA
 * JSON into an OrderBean and branches on car_type, then on state. Depending on the case it speaks
 * a status phrase through the static MainActivity.mMainActivity, posts an OrderEvent on the
 * default EventBus, opens Activity_qiangdan for a new order, or re-sends a cancellation as an
 * ORDER_CANCEL broadcast that carries the raw JSON. Registration, custom-message and
 * notification-opened actions are only logged, and any other action logs its name.
 */
package com.ixvafen.callme.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixvafen.callme.activity.MainActivity;
import com.ixvafen.callme.activity.MyDemandActivity;
import com.ixvafen.callme.dache.activity.Activity_qiangdan;
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.dache.beans.OrderEvent;
import com.ixvafen.callme.dache.utils.ActivityUtils;
import com.ixvafen.callme.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    /**
     * Looked up on the first onReceive of this receiver instance and kept for later calls on the
     * same instance.
     */
    private NotificationManager nm;

    public static int type;
    public static String id;
    public String str = "你失散多年的大哥";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // 获取到消息内容的Bundle
        Bundle bundle = intent.getExtras();
        // 从Bundle中获取到消息内容
        String content = bundle.getString("cn.jpush.android.MESSAGE");

        // 判断Intent执行的类型
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e("TAG", "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义消息
            Log.e("TAG", "接受到推送下来的自定义消息");
            String title = bundle.getString("cn.jpush.android.TITLE");
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("TAG", "接受到推送下来的通知");
            // The EXTRA JSON drives all order handling below, and the same raw string is forwarded
            // to Activity_qiangdan and in ORDER_CANCEL broadcasts.
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            OrderBean bean = JsonUtils.GsonToBean(extras, OrderBean.class);
            // Nothing happens when parsing yields no bean or the payload has no car_type, and
            // car_type values other than 1, 2 and 3 are ignored.
            if (bean != null && bean.car_type != null) {
                // car_type 1 uses two chains. The first handles states 1 to 4 and 7, and the
                // second handles 0 (new order) and 9 (cancelled). State 1 carries bean.id in its
                // OrderEvent, states 2 to 4 send an empty id, and state 7 only speaks.
                if (bean.car_type.equals("1")) {
                if (bean.state.equals("1")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                        MainActivity.mMainActivity.speek("司机已经接单，正在赶往起点");
                    }
                    EventBus.getDefault().post(new OrderEvent("5", bean.id));
                } else if (bean.state.equals("2")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                        MainActivity.mMainActivity.speek("司机已到达指定地点，请尽快上车");
                    }
                    EventBus.getDefault().post(new OrderEvent("5", ""));
                } else if (bean.state.equals("3")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                        MainActivity.mMainActivity.speek("司机已接到乘客，正在前往目的地，请系好安全带");
                    }
                    EventBus.getDefault().post(new OrderEvent("5", ""));
                } else if (bean.state.equals("4")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                        MainActivity.mMainActivity.speek("已到达目的地，请尽快完成支付，下车请携带好随身物品");
                    }
                    EventBus.getDefault().post(new OrderEvent("5", ""));
                } else if (bean.state.equals("7")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                        MainActivity.mMainActivity.speek("乘客已付款，订单已完成");
                    }
                }
                // A new order is announced and opened only while MainActivity is alive. The phrase
                // reads bean.find and bean.juli, so the payload must contain both.
                if (bean.state.equals("0")) {
                    if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                        MainActivity.mMainActivity.speek("您有一单新的订单从" + bean.find.departure + "到" + bean.find.destination + "全程约" + bean.juli.juli + "公里,大约" + bean.juli.time + "分钟");
                        Intent nextIntent = new Intent(context, Activity_qiangdan.class);
                        // Needed because the receiver's context is not an Activity, so the started
                        // screen needs its own task.
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        nextIntent.putExtra("extra", extras);
                        context.startActivity(nextIntent);
                    }
                } else if (bean.state.equals("9")) {
                    // Cancellation here checks only that the instance is non-null, not that it is
                    // alive, and the broadcast is sent before the phrase is spoken.
                    if (MainActivity.mMainActivity != null) {
                        Intent nextIntent = new Intent("ORDER_CANCEL");
                        nextIntent.putExtra("extra", extras);
                        context.sendBroadcast(nextIntent);
                        MainActivity.mMainActivity.speek("乘客临时有事，已取消订单");
                    }
                }
            } else if (bean.car_type.equals("2")) {
                    if (bean.state.equals("1")) {
                        if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                            MainActivity.mMainActivity.speek("司机已经接单，正在赶往起点");
                        }
                        EventBus.getDefault().post(new OrderEvent("5", bean.id));
                    } else if (bean.state.equals("2")) {
                        if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                            MainActivity.mMainActivity.speek("司机已到达指定地点，请尽快上车");
                        }
                        EventBus.getDefault().post(new OrderEvent("5", ""));
                    } else if (bean.state.equals("3")) {
                        if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                            MainActivity.mMainActivity.speek("司机已接到乘客，正在前往目的地，请系好安全带");
                        }
                        EventBus.getDefault().post(new OrderEvent("5", ""));
                    } else if (bean.state.equals("4")) {
                        if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                            MainActivity.mMainActivity.speek("已到达目的地，订单已完成");
                        }
                        EventBus.getDefault().post(new OrderEvent("5", ""));
                    }
                    // The ORDER_CANCEL broadcast is sent whether or not MainActivity is alive;
                    // only the spoken phrase depends on it.
                    if (bean.state.equals("9")) {
                        if (ActivityUtils.isActivityAlive(MainActivity.mMainActivity)) {
                            MainActivity.mMainActivity.speek("乘客临时有事，已取消订单");
                        }
                        Intent nextIntent = new Intent("ORDER_CANCEL");
                        nextIntent.putExtra("extra", extras);
                        context.sendBroadcast(nextIntent);
                    }
                } else if (bean.car_type.equals("3")) {
                    if (MainActivity.mMainActivity != null) {
                        if (content != null) {
                            MainActivity.mMainActivity.speek(content);
                        } else {
                            String alert = bundle.getString("cn.jpush.android.ALERT");
                            if (alert != null) {
                                MainActivity.mMainActivity.speek(alert);
                            }
                        }
                    }
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("TAG", "用户点击打开了通知");
        } else if ("com.ixvafen.callme.base.SHOW_PRICELIST".equals(intent.getAction())) {
            Activity mActivity = MyDemandActivity.mActivity;
        } else {
            Log.e("TAG", "Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * Logs a notification's title, alert text and extras string.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e("TAG", " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e("TAG", "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        JSON.parseObject(extras);
        Log.e("TAG", "extras : " + extras);
    }

    /**
     * Reads myKey from the extras JSON; optString yields an empty string when the key is absent,
     * and any exception while parsing is logged and ends the method early.
     */
    private void openNotification(Context context, Bundle bundle) {
        String myValue = "";
        try {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            JSONObject extrasJson = new JSONObject(extras);
            myValue = extrasJson.optString("myKey");
        } catch (Exception e) {
            Log.e("TAG", "Unexpected: extras is not a valid json", e);
            return;
        }
    }

}
