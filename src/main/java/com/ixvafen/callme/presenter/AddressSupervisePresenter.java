/*
 * Loads the signed-in user's address list and deletes addresses from it. The list comes from
 * Address(), not from the paged getList, which does nothing here. Address sends only userid, so
 * the whole list arrives in one call with no page or size. DeleteAddress reloads the list through
 * Address() after a successful delete, so the view drops the removed entry.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.AddressSuperviseBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressSupervisePresenter extends ListPresenter<ArrayView<AddressSuperviseBean>> {

    //获取地址列表
    public void Address() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<AddressSuperviseBean>>(Net.getService().Address(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<AddressSuperviseBean> addressSuperviseBeans) {
                view.addNews(addressSuperviseBeans,1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Left empty, so any call through the ListPresenter contract loads nothing.
     */
    @Override
    public void getList(View rootView, int page, int size) {

    }

    //删除地址
    public void DeleteAddress(String addressId) {
        Map<String, Object> map = new HashMap<>();
        // The address is identified by addressId alone; no user id is sent.
        map.put("addressId", addressId);
        new SubscriberRes<ArrayList<String>>(Net.getService().DeleteAddress(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> strings) {
                ToolsUtils.toast(view.getContext(), "删除地址成功");
                Address();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

}
