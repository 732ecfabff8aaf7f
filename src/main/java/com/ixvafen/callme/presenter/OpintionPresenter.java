/*
 * Sends user feedback text to the server in a signed request and tells the view when it succeeds,
 * hiding the progress dialog on success and on completion.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.view.StateView;

/**
 * 反馈意见
 */

public class OpintionPresenter extends BasePresenter<StateView> {
    public void Yjfk(View ll_null, String conte) {
               view.showDialog();

        // The signed text includes the title parameter with an empty value, matching the empty
        // title passed to Yjfk, followed by "content" and the feedback text.
        String md5 = HttpUtils.getMD5("YOUR_APP_KEY" + "tit" + "le" + "content" + conte);
        new SubscriberRes<String>(ll_null,Net.getService().Yjfk("", conte, md5)) {
            @Override
            public void onSuccess(String model) {
                view.dismissDialog();
               view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };

    }
}
