/*
 * Loads a list of KeFuBean entries with one request and passes it to the list view.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.KeFuBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;

public class KeFuPresenter extends ListPresenter<ArrayView<KeFuBean>> {

    @Override
    public void getList(View rootView, int page, int limit) {

        // Page and limit are unused; the request carries only the digest of a fixed string, so
        // each refresh reloads the whole list.
        new SubscriberRes<ArrayList<KeFuBean>>(rootView, Net.getService().ManagerList(HttpUtils.getMD5("SIGN_KEY_PLACEHOLDER"))) {
            @Override
            public void onSuccess(ArrayList<KeFuBean> keFuBeans) {
                view.addNews(keFuBeans, 1);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

}
