/*
 * Loads the ExplainBean for the given type and passes it to view.model. A dialog covers the
 * request. Both onSuccess and completeDialog dismiss it, and onSuccess dismisses it before
 * updating the view.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class VipPrivilegePresenter extends BasePresenter<EntityView<ExplainBean>> {

    public void Explain(int type) {
        view.showDialog();
        HashMap hashMap=new HashMap();
        // type selects the record and is forwarded without checks.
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
