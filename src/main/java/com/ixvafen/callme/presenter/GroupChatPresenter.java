/*
 * Loads the current user's group chats page by page for an ArrayView. It sends the user id from
 * UserUtil with the requested page and size, and appends the result to the view through addNews.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.GroupChatBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupChatPresenter extends ListPresenter<ArrayView<GroupChatBean>> {

    @Override
    public void getList(final View v, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", size);
        new SubscriberRes<ArrayList<GroupChatBean>>(Net.getService().GroupChat(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupChatBean> beans) {
                // The progress indicator is hidden in both callbacks, so it is cleared whichever
                // one the subscriber invokes.
                view.hideProgress();
                view.addNews(beans, 1);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }
}
