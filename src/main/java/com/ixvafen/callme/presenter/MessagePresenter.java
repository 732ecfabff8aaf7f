/*
 * Requests a token for the current user and passes the returned string to the TokenView's success
 * callback.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.TokenView;

import java.util.HashMap;

public class MessagePresenter extends BasePresenter<TokenView> {

    public void token() {
        // Sends the cached user's id, avatar and username, each read through UserUtil.getUser(),
        // which must return a user here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("avatar", UserUtil.getUser().avatar);
        map.put("username", UserUtil.getUser().username);
        new SubscriberRes<String>(Net.getService().Token(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String s) {
                view.success(s);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

}
