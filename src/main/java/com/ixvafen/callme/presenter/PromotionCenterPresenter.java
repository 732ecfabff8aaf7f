/*
 * Fetches the current user's promotion data with a loading dialog around the request. TuiGuang
 * shows the dialog and posts the user id. On success it closes the dialog and hands the
 * PromotionCenterBean to view.model for display.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

/**
 * 推广中心
 */
public class PromotionCenterPresenter extends BasePresenter<EntityView<PromotionCenterBean>> {
    public void TuiGuang(){
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        new SubscriberRes<PromotionCenterBean>(Net.getService().TuiGuang(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PromotionCenterBean tuiGuangBean) {
                view.dismissDialog();
                view.model(tuiGuangBean);
            }

            @Override
            public void completeDialog() {
                // dismissDialog is called here as well as in onSuccess, so either callback that
                // SubscriberRes invokes closes the dialog.
                view.dismissDialog();
            }
        };
    }
}
