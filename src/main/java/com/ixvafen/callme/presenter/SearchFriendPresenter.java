/*
 * Searches for a user by keyword and shows the single match in an EntityView, or shows a toast
 * when the server returns nothing. The current user's id is sent along with the keywords.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserInfoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class SearchFriendPresenter extends BasePresenter<EntityView<UserInfoBean>> {

    public void SearchFriend(String keywords) {
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<UserInfoBean>(Net.getServices().SearchFriend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserInfoBean res) {
                // A null result counts as no match. The dialog is closed on both branches and
                // again in completeDialog.
                if (res!=null) {
                    view.dismissDialog();
                    view.model(res);
                } else {
                    view.dismissDialog();
                    ToolsUtils.toast(view.getContext(), "未搜索到该用户");
                }
            }
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
