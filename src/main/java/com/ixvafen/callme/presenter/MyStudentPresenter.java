/*
 * Fills an AchievementView with the current user's MyStudentBean, fetched from the Mychengjiu
 * endpoint through Net.getServices().
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.MyStudentBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.AchievementView;

import java.util.HashMap;

public class MyStudentPresenter extends ListPresenter<AchievementView<MyStudentBean>>{

    @Override
    public void getList(View v, int page, int size) {
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<MyStudentBean>(Net.getServices().Mychengjiu(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(MyStudentBean myStudentBeen) {
                view.model(myStudentBeen);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
