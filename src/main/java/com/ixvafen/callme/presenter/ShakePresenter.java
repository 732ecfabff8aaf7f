/*
 * Sends the current user id to the Yaoyiyao endpoint and passes the returned YaoyiyaoBean to
 * view.model.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.YaoyiyaoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class ShakePresenter extends BasePresenter<EntityView<YaoyiyaoBean>> {

    public void Yaoyiyao() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<YaoyiyaoBean>(Net.getService().Yaoyiyao(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(YaoyiyaoBean bean) {

                view.model(bean);
            }

            // Unlike the other presenters, completeDialog here shows a toast, so whenever
            // SubscriberRes invokes it the user is told that no one was found.
            @Override
            public void completeDialog() {
                ToolsUtils.toast(view.getContext(), "没有找到摇一摇的人");
            }
        };
    }

}
