/*
 * Loads a page of the current user's income records and appends them to the list view.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.IncomeDetailsBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class IncomeDetailsPresenter extends ListPresenter<ArrayView<IncomeDetailsBean>> {
    @Override
    public void getList(View rootView, int page, int limit) {
        // Sends userid, page and size through Net.getServices(); the reply is a plain list, so
        // addNews gets 1 as its count rather than a server total, and no progress indicator is
        // hidden here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page",page);
        map.put("size",limit);
        new SubscriberRes<ArrayList<IncomeDetailsBean>>(Net.getServices().Shouru(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<IncomeDetailsBean> leaveTalkBeen) {
                view.addNews(leaveTalkBeen, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
