/*
 * Creates a new label owned by the signed-in user and passes the server's reply string to
 * view.model. An empty name stops at a message through view.snb, before any dialog or request.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class AddLabelPresenter extends BasePresenter<EntityView>{
    public void AddLabel(String name){
        if (StringUtil.isEmpty(name)){
            view.snb("标签名不能为空！");
            return;
        }
        view.showDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("title",name);
        map.put("userid", UserUtil.getUser().id);
        // Goes through Net.getServices() rather than Net.getService(). The title key carries the
        // label name, and both onSuccess and completeDialog dismiss the dialog.
        new SubscriberRes<String>(Net.getServices().AddLabel(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(String string) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(),"创建成功");
                view.model(string);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
