/*
 * List presenter that loads the current user's address entries from the Dizhi endpoint and passes
 * them to its ArrayView. Its getList is empty, so entries load only when Address is called.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.ExpressBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpressPresenter extends ListPresenter<ArrayView<ExpressBean>> {

    @Override
    public void getList(View rootView,int rowIndex,int rowcount) {

    }
    public void Address(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // Passes the whole result to addNews with 1 as the second argument; completeDialog does
        // nothing, so no dialog or progress state is changed.
        new SubscriberRes<ArrayList<ExpressBean>>(Net.getService().Dizhi(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<ExpressBean> model) {
                view.addNews(model,1);
            }
        };
    }
}
