/*
 * Validates and submits a demand order, keeps the order id the server returns, then pays for that
 * order through Alipay, WeChat or the wallet. SendDemand and SendDemandSingle check their fields
 * in a fixed order, toast the first failure and send nothing in that case. On success they save
 * bean.oid into the oid field before passing the bean to view.model. The payment methods read that
 * field as ordernum, so a send must succeed before any payment call. Alipay and WeChat results go
 * to listeners the caller sets, while wallet payment closes the screen itself.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.OrderInfoBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class SendDemandPresenter extends BasePresenter<EntityView<OrderInfoBean>> {
    /**
     * Order id from the last successful send. It is null until one succeeds, and each new
     * successful send overwrites it.
     */
    String oid;


    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOid() {
        return oid;
    }

    //成功回调
    public interface AlipaySuccessListener {
        /**
         * Receives the string returned by the Alipay request. It must be set before AliPayOrder
         * succeeds, because the callback calls it without a null check.
         */
        void alipaySuccess(String s);
    }

    public interface WxSuccessLisetener {
        /**
         * Receives the PayBean returned by the WeChat order request. It must be set before
         * WxOrderPay succeeds, as it is called without a null check.
         */
        void wxSuccess(PayBean payBean);
    }

    //成功回调
    AlipaySuccessListener alipaySuccessListener;

    //成功回调
    WxSuccessLisetener wxSuccessLisetener;

    public void setAlipaySuccessListener(AlipaySuccessListener alipaySuccessListener) {
        this.alipaySuccessListener = alipaySuccessListener;
    }

    public void setWxSuccessLisetener(WxSuccessLisetener wxSuccessLisetener) {
        this.wxSuccessLisetener = wxSuccessLisetener;
    }

    public void SendDemandSingle(String sendTitle, String sendOrderContent, String sendAddress,
                                 String sendAddressNum, String sendType, String sendPhone, String sendMoney,
                                 Integer is_pao_type, String latlat, String latlng, String belongId,
                                 String unit, int status, String yuyueTime) {
        // Checks run top to bottom and stop at the first failure: with both title and address
        // empty, only the title toast appears. The quote is required only when sendType is "1".
        // sendType itself must be non-null, since equals is called on it.
        if (StringUtil.isEmpty(sendTitle)) {
            ToolsUtils.toast(view.getContext(), "请输入需求名称");
        } else if (StringUtil.isEmpty(sendOrderContent)) {
            ToolsUtils.toast(view.getContext(), "请输入需求详情");
        } else if (StringUtil.isEmpty(sendAddress)) {
            ToolsUtils.toast(view.getContext(), "请选择目的地");
        } else if (sendType.equals("1") && StringUtil.isEmpty(sendMoney)) {
            ToolsUtils.toast(view.getContext(), "请输入意愿报价");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("name", sendTitle);
            map.put("content", sendOrderContent);
            map.put("destination", sendAddress);
            map.put("destination_lat", latlat);
            map.put("destination_lng", latlng);
            // Optional fields are added only when present: the house number when non-empty, price
            // only for type "1", and the booking time when non-empty. Absent fields send no key.
            if (!StringUtil.isEmpty(sendAddressNum)) {
                map.put("house_number", sendAddressNum);
            }
            map.put("type", sendType);
            if ("1".equals(sendType)) {
                map.put("price", sendMoney);
            }
            map.put("mobile", sendPhone);
            map.put("is_pao_type", is_pao_type);
            map.put("lat_u", BaseApp.getModel().getLat());
            map.put("lng_u", BaseApp.getModel().getLng());
            map.put("belong_id", belongId);
            map.put("unit", unit);
            map.put("statusd", status);
            if (!StringUtil.isEmpty(yuyueTime)) {
                map.put("yuyuetime", yuyueTime);
            }
            view.showDialog();
            new SubscriberRes<OrderInfoBean>(Net.getService().SendDemandSingle(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(OrderInfoBean bean) {
                    view.dismissDialog();
                    //获取订单id
                    setOid(bean.oid);
                    // Runs after setOid, so a payment started from view.model already finds the
                    // order id.
                    view.model(bean);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }
    }

    /**
     * Category version of SendDemandSingle. It also requires class_two_id and unit, and sends the
     * class ids and names. It always sends house_number and price, even when they are empty or
     * type is not "1", and it sends no belong_id.
     */
    public void SendDemand(Integer class_id, String class_two_id, String class_name, String class_two_name,
                           String sendTitle, String sendOrderContent, String sendAddress,
                           String sendAddressNum, String sendType, String sendPhone, String sendMoney,
                           Integer is_pao_type, String latlat, String latlng, String unit, int status, String yuyueTime) {
        if (StringUtil.isEmpty(class_two_id)) {
            ToolsUtils.toast(view.getContext(), "请选择分类");
        } else if (StringUtil.isEmpty(sendTitle)) {
            ToolsUtils.toast(view.getContext(), "请输入需求名称");
        } else if (StringUtil.isEmpty(sendOrderContent)) {
            ToolsUtils.toast(view.getContext(), "请输入需求详情");
        } else if (StringUtil.isEmpty(sendAddress)) {
            ToolsUtils.toast(view.getContext(), "请选择目的地");
        }
        else if (sendType.equals("1") && StringUtil.isEmpty(sendMoney)) {
            ToolsUtils.toast(view.getContext(), "请输入意愿报价");
        } else if (StringUtil.isEmpty(unit)) {
            ToolsUtils.toast(view.getContext(), "请输入单位");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("class_id", class_id);
            map.put("class_two_id", class_two_id);
            map.put("class_name", class_name);
            map.put("class_two_name", class_two_name);
            map.put("userid", UserUtil.getUser().id);
            map.put("name", sendTitle);
            map.put("content", sendOrderContent);
            map.put("destination", sendAddress);
            map.put("house_number", sendAddressNum);
            map.put("type", sendType);
            map.put("mobile", sendPhone);
            map.put("price", sendMoney);
            map.put("is_pao_type", is_pao_type);
            map.put("unit", unit);
            map.put("destination_lat", latlat);
            map.put("destination_lng", latlng);
            map.put("lat_u", BaseApp.getModel().getLat());
            map.put("lng_u", BaseApp.getModel().getLng());
            map.put("statusd", status);
            if (!StringUtil.isEmpty(yuyueTime)) {
                map.put("yuyuetime", yuyueTime);
            }
            view.showDialog();
            new SubscriberRes<OrderInfoBean>(Net.getService().SendDemand(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(OrderInfoBean bean) {
                    view.dismissDialog();
                    //获取订单id
                    setOid(bean.oid);
                    view.model(bean);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }
    }

    //微信支付
    public void WxOrderPay(String price, String subject) {
        // Channel 2 request with amount, subject and the stored oid as ordernum. The returned
        // PayBean goes only to wxSuccessLisetener, so this method shows no dialog or toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 2);
        map.put("amount", price);
        map.put("subject", subject);
        map.put("ordernum", getOid());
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
    public void WalletPay(String price, String id, String pay_passowrd) {
        // Channel 3 also carries the pay password, and the id argument is sent as subject. On
        // success the presenter toasts and finishes the Activity itself instead of calling
        // view.model.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 3);
        map.put("pay_password", pay_passowrd);
        map.put("amount", price);
        map.put("subject", id);
        map.put("ordernum", getOid());
        map.put("type", 5);
        new SubscriberRes<Object>(Net.getService().WalletPay(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.toast(view.getContext(), "发布成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    //支付宝支付
    public void AliPayOrder(String price, String subject) {
        // Channel 1 request with the same fields as WxOrderPay. The returned string is handed to
        // alipaySuccessListener unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 1);
        map.put("amount", price);
        map.put("subject", subject);
        map.put("ordernum", getOid());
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
}
