/*
 * Requests an ExplainBean from Net.getServices, sending the given int as type, and shows it in the
 * view under a dialog that both callbacks close.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class GradeDescriptionPresenter extends BasePresenter<EntityView<ExplainBean>> {
    /**
     * The parameter is named id but is sent as the type field.
     */
    public void Explain(int id){
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", id);
        new SubscriberRes<ExplainBean>(Net.getServices().Explain(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ExplainBean model) {
                view.dismissDialog();
                view.model(model);
            }
        };
    }
}
