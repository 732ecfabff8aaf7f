/*
 * Runs two one-shot actions on a demand, identified by id: getOrder takes the demand and SendPrice
 * submits a quote. Each sends the current user's id and shows a success toast. Neither shows a
 * dialog or progress indicator or refreshes a list, so any update to the display is left to the
 * caller.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.GetOrderBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The nearby tab's (NearFragment) taking of and quoting on a demand. Its screen is a plain
 * BaseView: NearFragment shows no NearBean.
 */
public class NearPresenter extends BasePresenter<BaseView> {

    /**
     * The reply list is ignored. This calls the same GetOrder endpoint as
     * MyDemandOrderPresenter.getOrder but reloads nothing afterward.
     */
    public void getOrder(String id) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<ArrayList<GetOrderBean>>(Net.getService().GetOrder(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(ArrayList<GetOrderBean> getOrderBean) {
                ToolsUtils.toast(view.getContext(), "接单成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Price is forwarded as the caller's string, without parsing or range checks.
     */
    public void SendPrice(String id, String Price) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);//用户id
        map.put("id", id);//订单id
        map.put("price", Price);//订单价格
        new SubscriberRes<Object>(Net.getService().SendPrice(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.toast(view.getContext(), "报价成功");
            }

            @Override
            public void completeDialog() {
            }
        };

    }
}
