/*
 * Fetches the explanation record for a given type and shows it in an entity view. Explain opens
 * the view's dialog before the request. onSuccess closes the dialog and then passes the
 * ExplainBean to view.model. completeDialog also closes the dialog, so the dialog is closed on
 * either path.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class UpgradeInstructionsPresenter extends BasePresenter<EntityView<ExplainBean>> {


    public void Explain(int type) {
        view.showDialog();
        HashMap hashMap=new HashMap();
        // type decides which record the server returns and is sent unchanged.
        hashMap.put("type",type);
        new SubscriberRes<ExplainBean>(Net.getServices().Explain(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ExplainBean explainBean) {
                view.dismissDialog();
                view.model(explainBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
