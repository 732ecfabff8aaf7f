/*
 * Paged list of orders for the current user, optionally narrowed to one other user through the id
 * field, plus the same take-order and quote actions as the detail screen. getList reads id at call
 * time, so setId must run before a load for the filter to apply. Taking an order reloads page 1
 * with 20 rows; quoting a price does not reload.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GetOrderBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class GetOrderPresenter extends ListPresenter<ArrayView<GetOrderBean>> {
    /**
     * Filter user id: when it is null or empty, no fuserid is sent.
     */
    public String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void getList(View rootView, int rowIndex, int rowcount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // Example: after setId("42") the request carries fuserid=42; with id null the key is left
        // out entirely.
        if (!StringUtil.isEmpty(id)) {
            map.put("fuserid", id);
        }
        map.put("page", rowIndex);
        map.put("size", rowcount);
        new SubscriberRes<ArrayList<GetOrderBean>>(Net.getService().GetOrderList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GetOrderBean> model) {
                // hideProgress is called in both callbacks, so the list's loading indicator stops
                // on either outcome.
                view.addNews(model, 1);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };

    }

    /**
     * The id parameter shadows the filter field, so here it is the order being taken and the
     * filter stays unchanged.
     */
    public void getOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<Object>(Net.getService().GetOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object model) {
                ToolsUtils.toast(view.getContext(), "接单成功");
                // Reloads page 1 with 20 rows, using the inherited rootView field.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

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
