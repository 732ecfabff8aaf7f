/*
 * Sends a red packet: the method SendManyRandomPacket posts to the SendMoneyDanPacket endpoint.
 * The request holds the current user, belong_id, intro text, price, pay password and a fixed type
 * of 2, with no packet count. The resulting RedPackageBean goes to view.model, and no dialog is
 * shown.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.RedPackageBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class SendMoneyDanPresenter extends BasePresenter<EntityView<RedPackageBean>> {

    //发红包
    public void SendManyRandomPacket( String sendMoney,  String belongId, String sendTitle,  String pay_password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", belongId);
        map.put("intro", sendTitle);
        map.put("price", sendMoney);
        map.put("type", 2);
        map.put("pay_password", pay_password);
        new SubscriberRes<RedPackageBean>(Net.getService().SendMoneyDanPacket(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(RedPackageBean bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
