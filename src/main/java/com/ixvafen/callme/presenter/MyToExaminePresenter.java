/*
 * Loads pages of MyToExamineBean items for the current user into an ArrayView, filtered by a type
 * the caller supplies. Xueyuan opens a dialog and calls Net.getServices().Xueyuan. On success it
 * closes the dialog, stops progress and appends the page through view.addNews.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.MyToExamineBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyToExaminePresenter extends ListPresenter<ArrayView<MyToExamineBean>> {
    @Override
    public void getList(View v, int page, int size) {

    }

    /**
     * page, size and type are sent to the server as given, along with the user id. For example,
     * Xueyuan(1, 20, 0) asks for the first 20 items of type 0, which are appended with 1 as
     * addNews' second argument.
     */
    public void Xueyuan(int page , int size, int type) {
        view.showDialog();
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        new SubscriberRes<ArrayList<MyToExamineBean>>(Net.getServices().Xueyuan(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<MyToExamineBean> myToExamineBeen) {
                view.dismissDialog();
                // The progress indicator is hidden here and also in completeDialog, which
                // closes the dialog and hides progress.
                view.hideProgress();
                view.addNews(myToExamineBeen, 1);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        };


    }
}
