/*
 * Loads the current user's wallet info and submits withdrawal requests. UserCashInfo hands the
 * wallet bean to the view through model. TiXianWx and TiXianZfb post to the same TiXian endpoint
 * and differ in the account fields they add. ModifyopenId sends an openid through the
 * profile-update call.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.QianBaoBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class TiXianPresenter extends BasePresenter<EntityView<QianBaoBean>> {
    /**
     * The parameter named view shadows the presenter's field, so the callback reaches the field
     * through TiXianPresenter.this.view.
     */
    public void UserCashInfo(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // The same user id is sent as both userid and belong_id.
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<QianBaoBean>(Net.getService().QianInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(QianBaoBean qianBaoBean) {
                TiXianPresenter.this.view.model(qianBaoBean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Sends userid, price, type and pay_password. On success it toasts and closes the screen.
     */
    public void TiXianWx(String price, String openid, int type,String pay_password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("price", price);
        map.put("type", type);
        map.put("pay_password", pay_password);
        new SubscriberRes<ArrayList<String>>(Net.getService().TiXian(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                ToolsUtils.toast(view.getContext(), "提现申请成功，请耐心等待");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Same request as TiXianWx, with the alipay account and realname fields added.
     */
    public void TiXianZfb(String price, int type, String alipay, String realname, String pay_password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("price", price);
        map.put("type", type);
        map.put("alipay", alipay);
        map.put("realname", realname);
        map.put("pay_password", pay_password);
        new SubscriberRes<ArrayList<String>>(Net.getService().TiXian(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                ToolsUtils.toast(view.getContext(), "提现申请成功，请耐心等待");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void ModifyopenId(String openid) {
        // Unlike the other calls here, the values are wrapped as RequestBody parts instead of
        // going through HttpUtils.getMap.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("openid", ToolsUtils.getBody(openid));
        // The returned UserBean is not stored locally.
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void onSuccess(UserBean userBean) {

            }

            @Override
            public void completeDialog() {

            }
        };

    }

}
