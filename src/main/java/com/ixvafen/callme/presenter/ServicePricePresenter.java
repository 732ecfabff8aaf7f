/*
 * Loads the price quotes for one order, lets the user accept or refuse a quote, and pays for the
 * accepted one. getList1 is the only loader; the inherited paging hook getList is left empty, so
 * calls through it fetch nothing. Accepting a quote hands its price and order id to a listener,
 * which can then start one of the three payment methods. Unlike SendDemandPresenter, these take
 * the order number as an argument instead of keeping it in a field. The Alipay, WeChat and
 * acceptance listeners must be set first, as they are called without null checks.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.beans.ServicePriceBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ServicePricePresenter extends ListPresenter<ArrayView<ServicePriceBean>> {


    //成功回调
    AlipaySuccessListener alipaySuccessListener;

    //成功回调
    WxSuccessLisetener wxSuccessLisetener;

    //成功回调
    AgreePriceLisetener agreePriceLisetener;

    public void setAlipaySuccessListener(AlipaySuccessListener alipaySuccessListener) {
        this.alipaySuccessListener = alipaySuccessListener;
    }

    public void setWxSuccessLisetener(WxSuccessLisetener wxSuccessLisetener) {
        this.wxSuccessLisetener = wxSuccessLisetener;
    }

    public void setAgreePriceLisetener(AgreePriceLisetener agreePriceLisetener) {
        this.agreePriceLisetener = agreePriceLisetener;
    }

    public void getList1(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Fetches the whole list for id in one request, with no page or size. The list goes to
        // addNews with 1, and the progress indicator is hidden in both callbacks.
        new SubscriberRes<ArrayList<ServicePriceBean>>(Net.getService().ServicerList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ServicePriceBean> list) {
                view.addNews(list, 1);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }

    @Override
    public void getList(View view, int page, int size) {
    }

    /**
     * Sends id and shen_state to the AgreePrice endpoint. On success it toasts and forwards price
     * and oid to agreePriceLisetener; these two values are never sent to the server.
     */
    public void AgreePrice(String id, String shenState, String price, String oid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("shen_state", shenState);
        new SubscriberRes<Object>(Net.getService().AgreePrice(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.toast(view.getContext(), "已接受");
                agreePriceLisetener.agreePrice(price, oid);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Uses the same AgreePrice endpoint as AgreePrice. Only the shenState the caller passes and
     * the toast text differ, and no listener is told.
     */
    public void ConfusePrice(String id, String shenState) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("shen_state", shenState);
        new SubscriberRes<Object>(Net.getService().AgreePrice(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.toast(view.getContext(), "已拒绝");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    //微信支付
    public void WxOrderPay(String price, String orderId, String orderNum) {
        // Channel 2 request for the given order. The PayBean is passed only to wxSuccessLisetener.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 2);
        map.put("amount", price);
        map.put("subject", orderId);
        map.put("ordernum", orderNum);
        map.put("type", 5);
        new SubscriberRes<PayBean>(Net.getService().WxOrderPay(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayBean bean) {
                wxSuccessLisetener.wxSuccess(bean);

            }

            @Override
            public void completeDialog() {
            }
        };

    }

    //钱包支付
    public void WalletPay(String price, String orderId, String pay_passowrd, String orderNum) {
        // ordernum and subject come from the arguments rather than stored state. Success closes
        // the screen without notifying any listener.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 3);
        map.put("pay_password", pay_passowrd);
        map.put("amount", price);
        map.put("subject", orderId);
        map.put("ordernum", orderNum);
        map.put("type", 5);
        new SubscriberRes<Object>(Net.getService().WalletPay(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.toast(view.getContext(), "支付成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    //支付宝支付
    public void AliPayOrder(String price, String orderId, String orderNum) {
        // The amount is sent under the key price here, while the other two payment methods send it
        // as amount.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 1);
        map.put("price", price);
        map.put("subject", orderId);
        map.put("ordernum", orderNum);
        map.put("type", 5);
        new SubscriberRes<String>(Net.getService().AliPay(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                alipaySuccessListener.alipaySuccess(bean);

            }

            @Override
            public void completeDialog() {
            }
        };
    }

    //支付宝支付成功
    public interface AlipaySuccessListener {
        void alipaySuccess(String s);
    }

    //微信支付成功
    public interface WxSuccessLisetener {
        void wxSuccess(PayBean payBean);
    }

    //接受报价成功
    public interface AgreePriceLisetener {
        void agreePrice(String price, String oid);
    }


}
