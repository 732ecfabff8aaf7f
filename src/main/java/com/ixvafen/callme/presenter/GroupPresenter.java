/*
 * Fetches the group list for an ArrayView and adds the result through addNews.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;

public class GroupPresenter extends ListPresenter<ArrayView<GroupBean>> {

    @Override
    public void getList(final View v, int page, int size) {
        // The signature input is the prefix alone. Page and size are not sent, so each call
        // requests the same list whatever page is asked for.
        final String paramStr = "YOUR_API_SALT";
        new SubscriberRes<ArrayList<GroupBean>>(v, Net.getService().GGroupList(HttpUtils.getMD5(paramStr))) {

            @Override
            public void onSuccess(ArrayList<GroupBean> beans) {
                view.addNews(beans, 1);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
