/*
 * Pages through the current user's transfer records and gives each page to the list view. The
 * current user id, page and size are the only request parameters.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GTransferListBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhuanZhangJiLuPresenter extends ListPresenter<ArrayView<GTransferListBean>> {


    @Override
    public void getList(View v, int page, int size) {
        HashMap hashMap=new HashMap();
        hashMap.put("userid", UserUtil.getUser().id);
        hashMap.put("page",page);
        hashMap.put("size",size);
        // Only onSuccess is overridden here. Completion is left to SubscriberRes's own
        // completeDialog.
        new SubscriberRes<ArrayList<GTransferListBean>>(Net.getService().GTransferList(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<GTransferListBean> gTransferListBeans) {
                // Each page goes to the view with 1 as the second argument of addNews, regardless
                // of the page requested.
                view.addNews(gTransferListBeans,1);
            }
        };
    }
}
