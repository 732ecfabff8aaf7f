/*
 * Pages through the current user's adverts of the set type and toggles an empty-state layout; it
 * can also change one advert's lower_shelf status and then reload. setLl_kong and setType must be
 * called before getList, because onSuccess calls setVisibility on ll_kong and type is sent as it
 * stands, 0 if never set.
 */
package com.ixvafen.callme.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

//我的广告
public class MyAdvPresent extends ListPresenter<ArrayView<AdvBean>> {

    /**
     * Sent as type in the list request.
     */
    private int type;
    /**
     * Empty-state layout shown when the reply is null or empty and hidden otherwise.
     */
    private LinearLayout ll_kong;
    public void setLl_kong(LinearLayout ll_kong) {
        this.ll_kong = ll_kong;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View rootView, int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", limit);
        map.put("type", type);
        new SubscriberRes<ArrayList<AdvBean>>(Net.getService().me_advert_list(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<AdvBean> advBeans) {
                view.hideProgress();
                if (advBeans != null) {
                    if (advBeans.size() == 0) ll_kong.setVisibility(View.VISIBLE);
                    else ll_kong.setVisibility(View.GONE);
                    // The count passed to addNews is the size of this page: 20 items gives 20, not
                    // a server total.
                    view.addNews(advBeans, advBeans.size());
                }
                else ll_kong.setVisibility(View.VISIBLE);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };

    }

    /**
     * Sends the advert id as belong_id and status as lower_shelf; on success the reply is
     * discarded and page 1 is reloaded with limit 20.
     */
    public void join_advert(String id, int status){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        map.put("lower_shelf", status);
        new SubscriberRes<ArrayList<String>>(Net.getService().join_advert(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
