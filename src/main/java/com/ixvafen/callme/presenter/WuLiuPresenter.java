/*
 * Loads WuLiuBean entries for one item identified by bianma and number. Callers must set both
 * through their setters before getList. Otherwise the fields are still null when the request map
 * is built.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.WuLiuBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class WuLiuPresenter extends ListPresenter<ArrayView<WuLiuBean>> {


    /**
     * Stays unchanged between loads until setBianma is called again.
     */
    private String bianma;
    private String number;

    public void setBianma(String bianma) {
        this.bianma = bianma;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public void getList(View v, int page, int size) {
        HashMap hashMap=new HashMap();
        hashMap.put("userId",UserUtil.getUser().id);
        hashMap.put("bianma",bianma);
        hashMap.put("number",number);
        // v is handed to SubscriberRes here. page and size are not sent, and the whole result
        // reaches the view as one batch with 1 as the second argument.
        new SubscriberRes<ArrayList<WuLiuBean>>(v,Net.getService().wuliu(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<WuLiuBean> wuLiuBeans) {
                view.addNews(wuLiuBeans,1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
