/*
 * Drives the VIP purchase screen. Vip loads the plan list into the view, and three purchase
 * methods buy a plan through different payment channels. Each purchase builds the same map of user
 * id, channel, price, remark and belong_id. OpenVip adds the payment password and reports through
 * successQb. OpenVipZfb passes the server's string reply to successZfb, and OpenVipWx passes its
 * PayBean to successWx. Only Vip shows a progress dialog.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.OpenVipBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.VipView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 开通会员
 */

public class OpenVipPresenter extends ListPresenter<VipView<OpenVipBean>> {
    /**
     * Pays with the user's payment password, sent as pay_password; on success the response list is
     * passed to successQb after a toast.
     */
    public void OpenVip(int channel, String price, String remark, String belong_id, String paypsw) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", channel);
        map.put("price", price);
        map.put("remark", remark);
        map.put("belong_id", belong_id);
        map.put("pay_password", paypsw);

        new SubscriberRes<ArrayList<String>>(Net.getService().OpenVip(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> modle) {
                ToolsUtils.toast(view.getContext(), "购买成功");
                view.successQb(modle);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    public void Vip() {

        view.showDialog();

        // The plan list request sends no parameters of its own; the empty map still goes through
        // HttpUtils.getMap like every other request.
        HashMap<String, Object> map = new HashMap<>();


        new SubscriberRes<ArrayList<OpenVipBean>>(Net.getService().Vip(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<OpenVipBean> modle) {
                view.dismissDialog();
                view.addNews(modle, 1);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /**
     * Same fields as OpenVip without a password; the server's string reply is passed unchanged to
     * successZfb.
     */
    public void OpenVipZfb(int channel, String price, String remark, String belong_id) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", channel);
        map.put("price", price);
        map.put("remark", remark);
        map.put("belong_id", belong_id);

        new SubscriberRes<String>(Net.getService().OpenVipzfb(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String modle) {
                view.successZfb(modle);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Same fields again; the reply arrives as a PayBean and goes to successWx.
     */
    public void OpenVipWx(int channel, String price, String remark, String belong_id) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", channel);
        map.put("price", price);
        map.put("remark", remark);
        map.put("belong_id", belong_id);
        new SubscriberRes<PayBean>(Net.getService().OpenVipWx(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayBean modle) {
                view.successWx(modle);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Paging is not used here; the plan list is loaded by Vip instead.
     */
    @Override
    public void getList(View ll_null, int p, int s) {

    }
}
