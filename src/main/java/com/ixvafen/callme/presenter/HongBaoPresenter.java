/*
 * Loads one of three record lists into a list view, chosen by the type set beforehand: 1 uses the
 * GTransfer call, 2 GCashList and 3 GUserFinList. setType must be called before getList; any other
 * value, including the default 0, makes getList send nothing. Each branch hides the view's
 * progress indicator both on success and in completeDialog.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.ArrayBean;
import com.ixvafen.callme.beans.JiLuBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class HongBaoPresenter extends ListPresenter<ArrayView<JiLuBean>> {

    /**
     * Selects the branch in getList; it is 0 until setType is called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View rootView, int page, int limit) {
        // Type 1 sends userid, page and size in a map and gets a plain list, so the count passed
        // to addNews is fixed at 1; unlike the other branches it does not pass rootView.
        if (type == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("page", page);
            map.put("size", limit);
            new SubscriberRes<ArrayList<JiLuBean>>(Net.getService().GTransfer(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayList<JiLuBean> userBeans) {
                    view.hideProgress();
                    view.addNews(userBeans, 1);
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        } else if (type == 2) {

            // Types 2 and 3 pass page and limit as direct arguments and get an ArrayBean, whose
            // Data list and ItemCount are both handed to addNews.
            new SubscriberRes<ArrayBean<JiLuBean>>(rootView, Net.getService().GCashList(page,limit)) {
                @Override
                public void onSuccess(ArrayBean<JiLuBean> jiLuBeanArrayBean) {
                    view.hideProgress();
                    view.addNews(jiLuBeanArrayBean.Data, jiLuBeanArrayBean.ItemCount);
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        } else if (type == 3) {
            // Same as type 2, but through GUserFinList with a fixed first argument of "0".
            new SubscriberRes<ArrayBean<JiLuBean>>(rootView, Net.getService().GUserFinList("0", page,limit)) {
                @Override
                public void onSuccess(ArrayBean<JiLuBean> jiLuBeanArrayBean) {
                    view.hideProgress();
                    view.addNews(jiLuBeanArrayBean.Data, jiLuBeanArrayBean.ItemCount);
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        }
    }
}
