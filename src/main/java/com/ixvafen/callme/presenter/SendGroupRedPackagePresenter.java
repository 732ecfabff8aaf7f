/*
 * Sends a group red packet. The current user, the target belong_id, the greeting text, the total
 * price, the packet count and the pay password go in one request, and the returned RedPackageBean
 * is passed to view.model. No dialog is shown, completeDialog does nothing, and the amounts stay
 * as the strings the caller gave.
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

public class SendGroupRedPackagePresenter extends BasePresenter<EntityView<RedPackageBean>> {

    //发群红包
    public void SendManyRandomPacket(String sendMoney, String sendNum, String belongId, String sendTitle, String pay_password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", belongId);
        map.put("intro", sendTitle);
        map.put("price", sendMoney);
        map.put("number", sendNum);
        map.put("pay_password", pay_password);
        new SubscriberRes<RedPackageBean>(Net.getService().SendManyRandomPacket(HttpUtils.getMap(map))) {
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
