/*
 * Loads a page of selectable gifts into the ArrayView without sending any user id. The view's
 * progress indicator is shown before the call and hidden in both callbacks.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GiftBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftPresenter extends ListPresenter<ArrayView<GiftBean>> {
    @Override
    public void getList(View rootView, int rowIndex, int rowcount) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",rowIndex);
        map.put("size",rowcount);
        // Progress is shown before the subscriber is created, so it is visible for the whole
        // request.
        view.showProgress();
        new SubscriberRes<ArrayList<GiftBean>>(Net.getService().ChooseGift(HttpUtils.getMap(map))) {

            @Override
            public void completeDialog() {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ArrayList<GiftBean> model) {
                view.hideProgress();
                view.addNews(model,1);
            }
        };
    }
}
