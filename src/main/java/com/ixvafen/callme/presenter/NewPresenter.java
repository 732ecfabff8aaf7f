/*
 * Fetches the friend-application list and handles accepting or rejecting one entry, signing each
 * request with an MD5 of a fixed key plus its parameters. After a handled application it sends an
 * in-app broadcast so other screens can react, then reloads the list.
 */
package com.ixvafen.callme.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvafen.callme.beans.NewBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;

/**
 * 新朋友
 */
public class NewPresenter extends ListPresenter<ArrayView<NewBean>> {
    @Override
    public void getList(View ll_null, int p, int s) {
        // The list request carries no parameters, so the signature is the MD5 of the key alone and
        // the p and s paging values are ignored.
        String md5 = HttpUtils.getMD5("YOUR_APP_KEY");
        new SubscriberRes<ArrayList<NewBean>>(ll_null, Net.getService().GApplyList(md5)) {
            @Override
            public void onSuccess(ArrayList<NewBean> model) {
                view.addNews(model, 1);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    public void DealApplyFriend(final View v, final String friendid, final int type) {
        // Parameters are appended as name then value after the key; for friendid "42" and type 1
        // the hashed text is the key followed by "friendid42type1".
        String md5 = HttpUtils.getMD5("YOUR_APP_KEY" + "friendid" + friendid + "type" + type);
        new SubscriberRes<String>(v, Net.getService().DealApplyFriend(friendid, type, md5)) {
            @Override
            public void onSuccess(String model) {
                // Sent only within this app through LocalBroadcastManager, under a custom action
                // that receivers must register for.
                Intent intent = new Intent("android.intent.action.XINDEPENGYOU");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
