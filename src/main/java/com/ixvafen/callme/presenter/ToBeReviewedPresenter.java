/*
 * Acts as the list presenter for ToBeReviewedBean items. getList requests the collection list,
 * passing the view v and an MD5 digest of a fixed string to the call, and the results arrive typed
 * as CollectBean.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.CollectBean;
import com.ixvafen.callme.beans.ToBeReviewedBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;

public class ToBeReviewedPresenter extends ListPresenter<ArrayView<ToBeReviewedBean>> {

    @Override
    public void getList(View v, int page, int size) {
        // Unlike the other list presenters shown, this one hands v to SubscriberRes along with the
        // call.
        new SubscriberRes<ArrayList<CollectBean>>(v, Net.getService().CollectionList(HttpUtils.getMD5("YOUR_API_KEY"))) {
            @Override
            public void onSuccess(ArrayList<CollectBean> arrayList) {
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
