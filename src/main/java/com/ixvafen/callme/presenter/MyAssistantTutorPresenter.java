/*
 * Backs a VipView screen: it loads a MyAssistantTutorBean and runs paid upgrade requests. Each
 * method puts the logged-in user's id from UserUtil into a HashMap, converts it with
 * HttpUtils.getMap, and passes it to a Net.getService() call. An anonymous SubscriberRes handles
 * each reply, and its onSuccess pushes the result to the view. On success, SendManyRandomPacket
 * also turns the returned RedPackageBean into a MoneyMessage through encode and sends it as a
 * private RongIM message. getSelfInfo refreshes the cached user with UserUtil.putUser, so later
 * UserUtil.getUser() calls see the new data.
 */
package com.ixvafen.callme.presenter;

import android.util.Log;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.MyAssistantTutorBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.beans.RedPackageBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.rongc.MoneyMessage;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.VipView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAssistantTutorPresenter extends BasePresenter<VipView<MyAssistantTutorBean>> {

    /**
     * Sends the current user's id together with that user's top_id as belong_id, and hands the
     * reply to view.model. completeDialog is empty because nothing was shown beforehand that would
     * need closing.
     */
    public void Fudaoshi() {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id",UserUtil.getUser().top_id);
        new SubscriberRes<MyAssistantTutorBean>(Net.getService().Fudaoshi(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(MyAssistantTutorBean myAssistantTutorBean) {
                view.model(myAssistantTutorBean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * The int type fills both the intro and payment keys, and the payment string is sent as price.
     * For example, payment "99" and type 2 give price "99", intro 2 and payment 2. pay_password is
     * forwarded as given, and top_id is sent as belong_id.
     */
    public void SendManyRandomPacket(String payment, int type, String pay_password, String top_id) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", top_id);
        map.put("intro", type);
        map.put("price", payment);
        map.put("payment", type);
        map.put("pay_password", pay_password);
        new SubscriberRes<RedPackageBean>(Net.getService().upgradeHb(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(RedPackageBean redpackget) {
                // The description text is fixed here and name and photo are empty. Because encode
                // puts redpackget.type under both state and extra, the packet's type appears twice
                // in the payload.
                MoneyMessage content = new MoneyMessage(encode(redpackget.id,redpackget.total_money,"恭喜发财","","",redpackget.number,redpackget.type));
                Message message = Message.obtain(UserUtil.getUser().top_id, Conversation.ConversationType.PRIVATE, content);
               // The three callbacks only log, and the toast below runs as soon as sendMessage
               // returns without waiting for any of them.
               RongIM.getInstance().sendMessage(message, "您收到来自好友的红包消息", "Call我红包",new IRongCallback.ISendMessageCallback() {


                   @Override
                   public void onAttached(Message message) {
                       Log.e("TAG", message.toString());
                   }

                   @Override
                   public void onSuccess(Message message) {
                       Log.e("TAG", message.toString());
                   }

                   @Override
                   public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                       Log.e("TAG", message.toString());
                   }
               });
                ToolsUtils.toast(view.getContext(), "升级成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Builds a flat JSON object from the given strings and returns its UTF-8 bytes, the form
     * MoneyMessage takes in its constructor. A JSONException is only logged, so the object keeps
     * the keys put before it. Every Java platform supports UTF-8, so in practice the method does
     * not reach the final null return.
     */
    public byte[] encode(String hongbaoId, String amount, String desc, String name, String photo, String num, String state) {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("hongbaoId", hongbaoId);
            jsonObj.put("amount", amount);
            jsonObj.put("desc", desc);
            jsonObj.put("extra", state);
            jsonObj.put("photo", photo);
            jsonObj.put("name", name);
            jsonObj.put("num", num);
            jsonObj.put("state", state);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sends the same fields as SendManyRandomPacket except pay_password. The raw String reply goes
     * unchanged to view.successZfb, which decides what to do with it.
     */
    public void ShengjiZfb(String payment, int type, String top_id) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", top_id);
        map.put("intro", type);
        map.put("price", payment);
        map.put("payment", type);
        new SubscriberRes<String>(Net.getService().ShengjiZfb(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String s) {
                view.successZfb(s);
            }

            @Override
            public void completeDialog() {
            }
        };

    }

    /**
     * Builds the same map as ShengjiZfb. Only the endpoint and the reply type differ: here a
     * PayBean is passed to view.successWx.
     */
    public void ShengjiWx(String payment, int type, String top_id) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", top_id);
        map.put("intro", type);
        map.put("price", payment);
        map.put("payment", type);
        new SubscriberRes<PayBean>(Net.getService().ShengjiWx(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayBean s) {
                view.successWx(s);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Requests the user's own profile by sending the user's id as both userid and belong_id, then
     * replaces the cached user with the reply. The dialog opened first is dismissed in onSuccess
     * and again in completeDialog, so it closes whichever of the two runs.
     */
    public void getSelfInfo() {
        view.showDialog();
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<UserBean>(Net.getService().UserInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.dismissDialog();
                UserUtil.putUser(userBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
