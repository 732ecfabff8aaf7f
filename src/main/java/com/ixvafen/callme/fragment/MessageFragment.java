/*
 * Drives the messages tab. It connects to the RongIM chat service with the token stored at login.
 * It then registers itself as the kit's source of user, group, group-member and call-member
 * details; each lookup returns null or an empty list at once and later pushes server data into the
 * kit's caches or callback. Every resume closes the plus menu, checks the server for a forced
 * update and rebuilds the conversation list. The plus menu leads to group creation, friend search,
 * message search and a QR scan, whose result opens a link, a user profile or a group join request.
 * A kick caused by a login on another device sends the user back to the login screen.
 */
package com.ixvafen.callme.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.CreateGroupActivity;
import com.ixvafen.callme.activity.LoginActivity;
import com.ixvafen.callme.activity.OtherActivity;
import com.ixvafen.callme.activity.SearchFriendActivity;
import com.ixvafen.callme.activity.SearchMessageActivity;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.beans.SaoMiaoBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.beans.VersonBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.MessagePresenter;
import com.ixvafen.callme.utils.ImageUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.TokenView;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.NotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Besides being the messages screen, the fragment answers the chat kit's lookups for users,
 * groups, group nicknames and call members, and it listens for connection status changes. It is
 * handed to the kit in connet's success callback. TokenView lets the presenter pass in a fresh
 * token through success.
 */
public class MessageFragment extends ToolBarFragment<MessagePresenter> implements RongIM.UserInfoProvider,RongIM.GroupInfoProvider,
        RongIM.GroupUserInfoProvider,RongCallKit.GroupMembersProvider,RongIMClient.ConnectionStatusListener,TokenView{

    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;

    /**
     * True while the plus menu panel is open. onResume sets it false and hides the panel at the
     * same time, so the flag and the panel stay in step.
     */
    public boolean isShow;

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_message;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Replaces the toolbar's text button with the plus icon, then connects to chat with the
        // token saved at login. success may later connect again with a newer token.
        tv_edit.setVisibility(View.GONE);
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.xiaoxi_jia);
        connet(UserUtil.getUser().token);
        Log.e("TAG","====/*/*/*/*/*===========");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen starts with the plus menu closed, so the next tap on the icon
        // opens it.
        isShow=false;
        ll_setting.setVisibility(View.GONE);
        /**
         * 检查版本更新
         */
        renew();

        //会话列表，各类会话均不聚合
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        // The kit reads its settings from this URI: this app's package name as host, the
        // conversationlist path, and one false query flag per conversation type.
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//私聊不聚合
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组不聚合
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组不聚合
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统会话不聚合
                .build();
        conversationListFragment.setUri(uri);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // replace, so the list shown last time is not left under the new one
        transaction.replace(R.id.conversationlist,conversationListFragment);
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state,
        // where commit would throw. The swap may then be lost on a state restore, but the next
        // onResume builds the list again.
        transaction.commitAllowingStateLoss();
    }



    /**
     * Asks the server for the lowest version allowed for this user. If the installed build is
     * older, it blocks the screen with an update prompt. Because onResume calls this every time,
     * coming back from the browser without updating shows the prompt again.
     */
    public void renew() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<VersonBean> renew = new SubscriberRes<VersonBean>(rootView, Net.getService().renew(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(VersonBean versonBean) {
                // Example: installed version code 5 with oldversion 6 shows the prompt. Equal or
                // higher values, such as 6 against 6, leave the screen as it is.
                if (ToolsUtils.getVersionCode(MessageFragment.this.getContext()) < versonBean.oldversion) {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog. Its single button, which opens versonBean.url in whatever app
                    // handles a view intent, is the only control on it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MessageFragment.this.getContext()).setTitle("更新").setMessage("发现新版本，请更新后继续使用！").setCancelable(false).setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(versonBean.url));
                            startActivity(intent);
                        }
                    });
                    builder.show();
                }

            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * One handler for the five plus-menu controls, told apart by view id. The plus icon toggles
     * the panel, the scan entry asks for permissions first, and the others start a screen
     * directly.
     */
    @OnClick({R.id.iv_col, R.id.ll_create, R.id.ll_add, R.id.ll_saoyisao, R.id.ll_search_message})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_col:
                isShow = !isShow;
                if (isShow) {
                    ll_setting.setVisibility(View.VISIBLE);
                } else {
                    ll_setting.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_create:
                startActivity(CreateGroupActivity.class);
                break;
            case R.id.ll_add:
                startActivity(SearchFriendActivity.class);
                break;
            case R.id.ll_saoyisao:
                // Scanning needs the camera and storage permissions. A refusal does nothing, so
                // the scanner opens only from onGrant.
                PermissionCompat.create(getContext())
                    .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .retry(true)
                    .callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            // Request code 99 is the value onActivityResult checks, so the two
                            // must change together.
                            startActivityForResult(CaptureActivity.class, 99);
                        }

                        @Override
                        public void onDenied(String permission, boolean retry) {

                        }
                    }).build().request();

                break;
            case R.id.ll_search_message:
                startActivity(SearchMessageActivity.class);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result is handled in three ways. Text starting with "http" is opened in a viewer.
        // Text starting with "call" has that prefix dropped before being parsed as JSON. Anything
        // else is parsed as JSON directly.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // The scanner's decoded text comes back in the result extra.
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            if (StringUtil.toString(result).startsWith("http")){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(result));
                startActivity(intent);
            } else if (result.startsWith("call")){
                // Example: scanning call{"ME_APP":"call我用户","id":"12"} leaves
                // {"ME_APP":"call我用户","id":"12"} after substring(4), because call is four
                // characters long. A bare call leaves an empty string, which is reported as a
                // failure below.
                result=result.substring(4);
                if (!StringUtil.isEmpty(result)){
                    SaoMiaoBean saoMiaoBean = parseSaoMiao(result);
                    if (saoMiaoBean == null){
                        ToolsUtils.toast(getContext(),"识别失败");
                    }else if (saoMiaoBean.ME_APP.equals("call我用户")){
                        startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", saoMiaoBean.id).putExtra("from", "扫描二维码"));
                    }else {
                        QrCodeJoinTeam(saoMiaoBean.id);
                    }
                }else {
                    ToolsUtils.toast(getContext(),"识别失败");
                }
            } else {
                // Same checks as the call branch, applied to text that has no prefix.
                SaoMiaoBean saoMiaoBean = parseSaoMiao(result);
                if (saoMiaoBean == null){
                    ToolsUtils.toast(getContext(),"识别失败");
                }else if (saoMiaoBean.ME_APP.equals("call我用户")){
                    startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", saoMiaoBean.id).putExtra("from", "扫描二维码"));
                }else {
                    QrCodeJoinTeam(saoMiaoBean.id);
                }
            }
        }
    }
    /**
     * Returns the bean only when the text parses and carries ME_APP. Malformed JSON, text that
     * Gson maps to null, or a missing ME_APP all give null. Callers report null as 识别失败, and the
     * check keeps their ME_APP.equals calls from failing.
     */
    private static SaoMiaoBean parseSaoMiao(String result) {
        try {
            SaoMiaoBean bean = new Gson().fromJson(result, SaoMiaoBean.class);
            return bean != null && bean.ME_APP != null ? bean : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Sends a join request for the scanned group on behalf of the logged-in user, whose id goes in
     * belong_id. The group list in the response is not read; only a success toast is shown.
     */
    public void QrCodeJoinTeam(String groupid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", groupid);
        map.put("belong_id", UserUtil.getUser().id);
        SubscriberRes<ArrayList<GroupBean>> listSubscriberRes = new SubscriberRes<ArrayList<GroupBean>>(Net.getService().QrCodeJoinTeam(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groupBeen) {
                ToolsUtils.toast(MessageFragment.this.getContext(), "申请成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * 连接融云
     */
    private void connet(String token) {
        // Connects only when the process name that BaseApp.getCurProcessName reports equals the
        // package name, so any other process of the app skips the connection.
        if (getContext().getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(getContext().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onSuccess(String userId) {
                    Log.d("LoginActivity", "--onSuccess" + userId);
                    Log.e("TAG", "连接融云成功");
                    // The providers and the status listener are registered only after the server
                    // accepts the token.
                    RongIM.setUserInfoProvider(MessageFragment.this, true);
                    RongIM.setGroupInfoProvider(MessageFragment.this, true);
                    RongIM.setGroupUserInfoProvider(MessageFragment.this, true);
                    RongCallKit.setGroupMemberProvider(MessageFragment.this);
                    if (RongIM.getInstance() != null) {
                        RongIM.setConnectionStatusListener(MessageFragment.this);
                    }
                    // Runs on each successful connect. setMessageItemLongClickAction removes the
                    // entry it added before, so repeated connects leave a single 收藏 item.
                    setMessageItemLongClickAction();
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

                }
            });
        }

    }


    /**
     * Returns null at once. The kit gets the group later, when the TeamInfo response arrives and
     * refreshGroupInfoCache stores its name and avatar under this id.
     */
    @Override
    public Group getGroupInfo(final String groupid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("group_id", groupid);
        SubscriberRes<GroupBean> subscriberRes = new SubscriberRes<GroupBean>(Net.getService().TeamInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(GroupBean groupBean) {
                // The avatar field goes through TextUtil.getImagePaths before it becomes a Uri.
                // The group id is the one the kit asked for, not a value from the response.
                RongIM.getInstance().refreshGroupInfoCache(new Group(groupid, groupBean.group_name, Uri.parse(TextUtil.getImagePaths(groupBean.avatar))));
            }

            @Override
            public void completeDialog() {

            }
        };
        return null;
    }

    /**
     * Looks up the requested user by id on behalf of the logged-in user. Like getGroupInfo, it
     * answers only through the later cache refresh.
     */
    @Override
    public UserInfo getUserInfo(final String userid) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", userid);
        SubscriberRes<UserBean> subscriberRes = new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(UserBean userBean) {
                // When StringUtil.isEmpty judges the username empty, the id is used as the name.
                // For id 42 with no username, the label is 42.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid, StringUtil.isEmpty(userBean.username) ? userid : userBean.username, Uri.parse(TextUtil.getImagePaths(userBean.avatar))));
            }

            @Override
            public void completeDialog() {

            }
        };

        return null;
    }


    /**
     * Only KICKED_OFFLINE_BY_OTHER_CLIENT is acted on; every other status passes through
     * unhandled.
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        //此时用户在其它设备登录 强制退出
        switch (connectionStatus) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                // The login screen is started with type set to other, before the stored user is
                // cleared and the host activity is finished.
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                startActivity(loginIntent
                        .putExtra("type", "other"));
                //清空用户信息
                new UserUtil().removeUserInfo();
                //关闭当前页面
                finishActivity();

                break;
        }
    }

    @Override
    public GroupUserInfo getGroupUserInfo(final String groupId, final String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("page", 1);
        map.put("size", Integer.MAX_VALUE);//全部成员

        SubscriberRes<ArrayList<GroupMemberBean>> listSubscriberRes = new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> groupMemberBeen) {
                for (int i = 0; i < groupMemberBeen.size(); i++) {
                    // userid becomes a String by concatenation, and username becomes the nickname
                    // shown in this group. Each member gets one cache entry.
                    RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, groupMemberBeen.get(i).userid + "", groupMemberBeen.get(i).username));
                }
            }

            @Override
            public void completeDialog() {

            }
        };

        // Returns null at once. All members are fetched in one page, and each gets a cached group
        // nickname, not just userId.
        return null;
    }

    /**
     * Builds the 收藏 long-press entry and puts it second in the kit's shared action list. The entry
     * is kept in the static collectAction so that a later call can take the old one out first.
     */
    private void setMessageItemLongClickAction() {
        MessageItemLongClickAction messageItemLongClickAction = new MessageItemLongClickAction.Builder()
                .title("收藏")
                .showFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UIMessage message) {
                        MessageContent content = message.getContent();
                        // The entry appears only on text and image messages whose send neither
                        // failed nor was canceled.
                        return !(content instanceof NotificationMessage) &&
                                (content instanceof ImageMessage ||
                                        content instanceof TextMessage) &&
                                message.getSentStatus() != Message.SentStatus.FAILED &&
                                message.getSentStatus() != Message.SentStatus.CANCELED;
                    }
                })
                .actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UIMessage uiMessage) {
                        MessageContent messageContent = uiMessage.getContent();
                        // Returning false for recall notices leaves the press unhandled. Returning
                        // true for everything else marks it as handled.
                        if (uiMessage.getContent() instanceof RecallNotificationMessage) {
                            return false;
                        } else {
                            /**
                             * 图片消息类型
                             */
                            if (messageContent instanceof ImageMessage) {
                                ImageMessage imageMessage = (ImageMessage) messageContent;
                                // The image's media URL is what gets handed to ImageUtils for
                                // saving as a favourite.
                                String path = imageMessage.getMediaUrl().toString();//获取图片路径
                                String addtime = "";
                                //收藏的接口
                                ImageUtils.setImageBitmap(path, addtime);
                                /**
                                 * 文本消息类型
                                 */
                            } else if (messageContent instanceof TextMessage) {
                                TextMessage textMessage = (TextMessage) messageContent;
                                String content = textMessage.getContent();//获取文本内容
                                // Text favourites go out as a local broadcast on the app context,
                                // with action android.intent.action.SHOUCANGTEXT and the text in
                                // the content extra. Only receivers registered with
                                // LocalBroadcastManager for that action get it.
                                Intent text = new Intent("android.intent.action.SHOUCANGTEXT");
                                text.putExtra("content", content);
                                LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(text);
                            }
                            return true;
                        }
                    }
                })
                .build();

        //添加到消息操作事件列表中 (once: a later connect, after logging in again, replaces the entry)
        RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions().remove(collectAction);
        collectAction = messageItemLongClickAction;
        // add(1, …) inserts at the second position, so the kit's list must already hold at least
        // one action.
        RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions().add(1, messageItemLongClickAction);
    }

    /** The "收藏" entry this app added to the kit's long-press menu. */
    private static MessageItemLongClickAction collectAction;


    /**
     * Called through TokenView with a token from the presenter. It reconnects with that token, and
     * a successful connect registers the providers and the 收藏 entry again.
     */
    @Override
    public void success(String token) {
        ToolsUtils.print("messageLog", "user " + UserUtil.getUser().id);
        Log.e("TAG", "==============================================================");
        connet(token);
    }

    /**
     * Collects the group's member ids for a call. As in getGroupUserInfo, all members are
     * requested in a single page.
     */
    @Override
    public ArrayList<String> getMemberList(String groupId, final RongCallKit.OnGroupMembersResult callback) {
        final ArrayList<String> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("page", 1);
        map.put("size", Integer.MAX_VALUE);//全部成员
        SubscriberRes<ArrayList<GroupMemberBean>> arrayListSubscriberRes = new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> groupMemberBeen) {
                for (int i = 0; i < groupMemberBeen.size(); i++) {
                    // Ids are added in the order the server lists them, and the callback fires
                    // once, with the whole list, after the loop.
                    list.add(groupMemberBeen.get(i).userid);
                }
                callback.onGotMemberList(list);
            }

            @Override
            public void completeDialog() {

            }
        };
        // The list is returned while still empty. The caller gets the filled list only through
        // callback.onGotMemberList, which holds all members.
        return list;
    }


}
