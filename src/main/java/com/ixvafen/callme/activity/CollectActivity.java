/*
 * Favorites list that can also send an image into a RongIM chat. The adapter receives the
 * presenter, this activity, and the chat id and type read from the intent. The first load asks the
 * presenter for the list with the arguments 1 and 20. A local broadcast with the action
 * android.intent.action.FASONGTUPIAN carries two image paths. The receiver builds an ImageMessage
 * and sends it to a private chat when type is 1, or to a group otherwise, closing the dialog and
 * the screen when the send succeeds. The receiver is registered in initAllMembersView and
 * unregistered in onDestroy.
 */
package com.ixvafen.callme.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.CollectAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.CollectBean;
import com.ixvafen.callme.presenter.CollectPresenter;
import com.ixvafen.callme.utils.ImageUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class CollectActivity extends RecycleViewActivity<CollectPresenter, CollectAdapter, CollectBean> {

    @BindView(R.id.ql_yaoqing)
    TextView ql_yaoqing;
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * The last image message built by the receiver.
     */
    public ImageMessage imgMsg;
    /**
     * Chat kind taken from the intent. A value of 1 sends to a private chat; any other value,
     * including the default 0 when the extra is missing, sends to a group.
     */
    public int type;
    public String id;

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected CollectAdapter provideAdapter() {
        // id and type are stored on the activity here so that the broadcast receiver can use them
        // later.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        return new CollectAdapter(getContext(), presenter, id, type, this);
    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        createLocalBroadcastManager(getContext());
        // The ql_yaoqing view of the shared layout is hidden on this screen.
        ql_yaoqing.setVisibility(View.GONE);
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when createLocalBroadcastManager has run, since the manager and the
        // receiver are set together.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Uses LocalBroadcastManager, so the receiver sees only broadcasts sent through the same
     * manager inside the app's process.
     */
    public void createLocalBroadcastManager(Context context) {
        broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.FASONGTUPIAN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String activity_thumbPath = intent.getStringExtra("path");
                String activity_originPath = intent.getStringExtra("suolue");
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.FASONGTUPIAN":
                        // The suolue extra becomes the first Uri and the path extra the second.
                        // Each is converted by ImageUtils.getImageLocationPath, and the full-image
                        // flag is set to true.
                        imgMsg = ImageMessage.obtain(ImageUtils.getImageLocationPath(activity_originPath), ImageUtils.getImageLocationPath(activity_thumbPath), true);
                        if (type == 1) {//单聊图片
                            // Private send: an error only dismisses the dialog, while success
                            // dismisses it and finishes the screen. Attach and progress events are
                            // only logged.
                            RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, id, imgMsg, null, null, new RongIMClient.SendImageMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                    Log.e("TAG", message.toString());
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("TAG", message.toString());
                                    if (CollectActivity.this != null) {
                                        dismissDialog();
                                    }
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("TAG", message.toString());
                                    if (CollectActivity.this != null) {
                                        dismissDialog();
                                        CollectActivity.this.finishActivity();
                                    }
                                }

                                @Override
                                public void onProgress(Message message, int i) {
                                    Log.e("TAG", message.toString());
                                }
                            });
                        } else {
                            // The group send mirrors the private branch, except that progress
                            // updates are not logged.
                            RongIM.getInstance().sendImageMessage(Conversation.ConversationType.GROUP, id, imgMsg, null, null, new RongIMClient.SendImageMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                    Log.e("TAG", message.toString());
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("TAG", message.toString());
                                    if (CollectActivity.this != null) {
                                        dismissDialog();
                                    }
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("TAG", message.toString());
                                    if (CollectActivity.this != null) {
                                        dismissDialog();
                                        finishActivity();
                                    }
                                }

                                @Override
                                public void onProgress(Message message, int i) {

                                }
                            });
                        }

                        break;

                }
            }
        };
        // The receiver is registered only after it has been built, and onDestroy unregisters this
        // same instance.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
