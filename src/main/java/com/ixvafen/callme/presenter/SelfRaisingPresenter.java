/*
 * Fetches the current user's self-pickup list from ZiTiList and hands it to the list view. The
 * inherited paging entry getList does nothing, so loading happens only through ZiTiList.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.SelfRaisingBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelfRaisingPresenter extends ListPresenter<ArrayView<SelfRaisingBean>>{
    @Override
    public void getList(View view, int page, int pageSize) {

    }

    /**
     * 自提列表
     */
    public void ZiTiList(){
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<SelfRaisingBean>>(Net.getService().ZiTiList(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<SelfRaisingBean> list) {
                // The second argument is always 1, because this request has no paging.
                view.addNews(list, 1);
            }
        };
    }
}
