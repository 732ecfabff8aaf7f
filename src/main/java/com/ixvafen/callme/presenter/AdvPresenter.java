/*
 * Lists the signed-in user's adverts filtered by a state value, and changes the state of single
 * adverts. setType picks the state that getList sends; it is 0 if never set. setLl_kong supplies
 * the layout shown when there is nothing to list, and it must be set before a list reply arrives.
 * handle_advert updates one advert and then reloads the list.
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
import java.util.Map;

public class AdvPresenter extends ListPresenter<ArrayView<AdvBean>> {
    private LinearLayout ll_kong;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setLl_kong(LinearLayout ll_kong) {
        this.ll_kong = ll_kong;
    }

    @Override
    public void getList(View rootView, int page, int size) {
        // Page and size are not sent, so every call asks for the same list whatever the arguments.
        Map<String,Object> map = new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        map.put("state",type);
        new SubscriberRes<ArrayList<AdvBean>>(Net.getService().handle_advert_list(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(ArrayList<AdvBean> advertBeans) {
                if (advertBeans!=null){
                    if (advertBeans.size()==0){
                        ll_kong.setVisibility(View.VISIBLE);
                    }else {
                        ll_kong.setVisibility(View.GONE);
                    }
                    view.addNews(advertBeans,1);
                }else {
                    ll_kong.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    public void handle_advert(String id,int state){
        Map<String,Object> map = new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        map.put("id",id);
        map.put("state",state);
        new SubscriberRes<ArrayList<AdvBean>>(Net.getService().handle_advert(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<AdvBean> advBeans) {
                // The 1 and 20 have no effect, because getList sends neither.
                getList(rootView,1,20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
