/*
 * Detail-screen presenter with three independent calls keyed by an order id, each of which sends
 * the current user id. DemandDetail loads the detail bean into the view, getOrder posts a
 * take-order request and SendPrice posts a price quote. The last two only toast on success and do
 * not reload the detail, so the screen stays as it was unless the caller refreshes it.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.DemandDetailBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class GetOrderDetailPresenter extends BasePresenter<EntityView<DemandDetailBean>> {


    public void DemandDetail(String id, String type) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        map.put("type", type);
        new SubscriberRes<DemandDetailBean>(Net.getService().DemandDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(DemandDetailBean detailBean) {
                view.model(detailBean);
            }

            // Unlike the other two calls here, this one toasts from completeDialog, so the user
            // sees the failure message whenever SubscriberRes invokes that callback.
            @Override
            public void completeDialog() {
                ToolsUtils.toast(view.getContext(), "失败");
            }
        };
    }

    public void getOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<Object>(Net.getService().GetOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object model) {
                ToolsUtils.toast(view.getContext(), "接单成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * price is sent as the given string, with no parsing or range check.
     */
    public void SendPrice(String id, String price) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        map.put("price", price);
        new SubscriberRes<Object>(Net.getService().SendPrice(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object model) {
                ToolsUtils.toast(view.getContext(), "报价成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
