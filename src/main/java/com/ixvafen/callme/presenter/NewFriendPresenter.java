/*
 * Loads the user's friend requests page by page and answers them. getList posts the user id with
 * page and size, toggles an empty-state image from the result size and hands the list to the view.
 * YesNo sends an accept or reject status for one request and reloads the first page. On acceptance
 * it also sends a greeting text message to the new friend through the RongIM client. The
 * empty-state image lives in a field that setIv_kong must fill before any list response arrives.
 */
package com.ixvafen.callme.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.callme.beans.NewFriendBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.ArrayView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新朋友
 */

public class NewFriendPresenter extends ListPresenter<ArrayView<NewFriendBean>> {
    @Override
    public void getList(View rootView, int p, int s) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("page", p);
        map.put("size", s);
        new SubscriberRes<ArrayList<NewFriendBean>>(Net.getService().NewFriend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<NewFriendBean> model) {
                // An empty result shows the placeholder image and any other size hides it, for
                // whichever page was requested.
                if (model.size() == 0) {
                    iv_kong.setVisibility(View.VISIBLE);
                } else {
                    iv_kong.setVisibility(View.GONE);
                }
                view.addNews(model, 1);
            }

            @Override
            public void completeDialog() {

            }
        };

    }


    /**
     * Empty-state placeholder toggled in getList's onSuccess and read there without a null check.
     */
    private ImageView iv_kong;

    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }


    /**
     * id is the request record sent to the server, status 1 accepts while any other value takes
     * the refusal branch, and userid is the conversation target for the greeting.
     */
    public void YesNo(final String id, final int status, final String userid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);

        new SubscriberRes<ArrayList<String>>(Net.getService().YesNo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> modle) {
                // Reloads page 1 with 20 items after either answer so the list reflects the
                // request just handled.
                getList(rootView,1,20);
                if (status == 1) {
                    ToolsUtils.toast(view.getContext(), "已同意");
                    TextMessage message = TextMessage.obtain("我已成为你的好友，现在我们可以开始聊天了");

                    // Builds a private-conversation message addressed to userid; the two strings
                    // passed to sendMessage are its push content and push data arguments.
                    Message myMessage = Message.obtain(userid, Conversation.ConversationType.PRIVATE, message);
                    // The callbacks only log, so a failed send is neither retried nor reported to
                    // the user.
                    RongIM.getInstance().sendMessage(myMessage, "您收到一条来自新朋友的消息", "通过好友请求", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            //消息成功存到本地数据库的回调
                            Log.e("TAG", message.toString());

                        }

                        @Override
                        public void onSuccess(Message message) {
                            //消息发送成功的回调
                            Log.e("TAG", message.toString());
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            //消息发送失败的回调
                            Log.e("TAG", message.toString());

                        }
                    });

                } else {
                    ToolsUtils.toast(view.getContext(), "已拒绝");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
