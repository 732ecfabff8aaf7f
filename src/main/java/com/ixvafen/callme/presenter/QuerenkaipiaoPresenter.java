/*
 * open_ticket posts the current user's id and the given record id to the open_ticket endpoint,
 * then passes the returned PiaoBean to view.model.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.PiaoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class QuerenkaipiaoPresenter extends BasePresenter<EntityView<PiaoBean>> {
    public void open_ticket(String id){
        HashMap<String, Object> map=new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        map.put("id",id);
        new SubscriberRes<PiaoBean>(Net.getService().open_ticket(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PiaoBean piaoBean) {
                view.model(piaoBean);
            }

            @Override
            public void completeDialog() {
                // No dialog is shown here; this only dismisses one the screen may have opened
                // before calling.
                view.dismissDialog();
            }
        };

    }
}
