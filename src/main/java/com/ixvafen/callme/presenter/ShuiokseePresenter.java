/*
 * Loads one page of a list for the current user. The user's id plus page and size go to
 * FriendListsee, and each page is handed to the view with addNews(list, 1). No dialog or progress
 * handling is done here.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.ShuiokseeBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShuiokseePresenter extends ListPresenter<ArrayView<ShuiokseeBean>> {

    @Override
    public void getList(View view, int page, int size) {
        HashMap<String, Object> bean = new HashMap<>();
        bean.put("id", UserUtil.getUser().id);
        bean.put("page", page);
        bean.put("size", size);
        new SubscriberRes<ArrayList<ShuiokseeBean>>(Net.getService().FriendListsee(HttpUtils.getMap(bean))) {
            @Override
            public void onSuccess(ArrayList<ShuiokseeBean> list) {
                // The getList parameter named view hides the presenter's view field, so the outer
                // instance is named explicitly to reach the ArrayView.
                ShuiokseePresenter.this.view.addNews(list, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
