/*
 * Loads a page of the current user's entries from the open_vip_list endpoint on Net.getServices
 * rather than getService, with type fixed at 0. The result goes to the ArrayView with no progress
 * or dialog handling.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GiftReceiveBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftReceivePresenter extends ListPresenter<ArrayView<GiftReceiveBean>> {
    @Override
    public void getList(View rootView, int rowIndex, int rowcount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page", rowIndex);
        map.put("size", rowcount);
        // type is always 0 here, so this presenter cannot request other values.
        map.put("type", 0);
        new SubscriberRes<ArrayList<GiftReceiveBean>>(Net.getServices().open_vip_list(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<GiftReceiveBean> model) {
                view.addNews(model,1);
            }
        };
    }
}
