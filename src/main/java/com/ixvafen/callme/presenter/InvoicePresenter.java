/*
 * Lists the current user's invoice entries and deletes one by id, reloading the list after a
 * delete succeeds.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.PiaoInfoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class InvoicePresenter extends ListPresenter<ArrayView<PiaoInfoBean>> {

    @Override
    public void getList(View rootView, int page, int limit) {

        // Only userid is sent; page and limit are unused, so each call fetches the full list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<PiaoInfoBean>>(Net.getServices().ticket_list(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<PiaoInfoBean> invoices) {
                view.addNews(invoices, 1);
            }

            @Override
            public void completeDialog() {

            }
        };


    }

    /**
     * Sends the current user's id and the ticket id; on success it shows a toast and reloads with
     * page 1 and limit 20, values getList does not use.
     */
    public void del_ticket(String ticketID){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", ticketID);
        new SubscriberRes<ArrayList<String>>(Net.getService().del_ticket(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "已删除");
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
