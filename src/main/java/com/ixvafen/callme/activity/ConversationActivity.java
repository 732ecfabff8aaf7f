/*
 * Hosts a RongIM chat screen for one private or group conversation, picked by the type and target
 * id in the launching intent's data URI, and wraps app behavior around the kit's
 * ConversationFragment. initAllMembersView registers two local broadcast receivers that save text
 * or images as favorites, then getIntentDate points the fragment at the conversation and starts
 * server requests whose results land in the fields groupBean, userBean and list. Kit callbacks
 * route portrait, link, location and long-press events; a long press on a voice message decodes
 * its audio and feeds it to an iFlytek recognizer, and printResult stitches the partial results
 * into text stored on the message. In private chats the peer's typing state changes the title
 * through mHandler, and for a VIP peer a screenshot listener sends a notice while the activity is
 * in the foreground. onDestroy unregisters the receivers, stops that listener and swaps in the
 * server's emotion extension module.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.ConverPresenter;
import com.ixvafen.callme.rongc.AudioDecode;
import com.ixvafen.callme.rongc.JsonParser;
import com.ixvafen.callme.rongc.MyEmotion;
import com.ixvafen.callme.rongc.SealExtensionModule;
import com.ixvafen.callme.utils.ScreenShotListenManager;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the kit's conversation click listener and typing listener; initAllMembersView and
 * getIntentDate register this instance for each.
 */
public class ConversationActivity extends ToolBarActivity<ConverPresenter> implements RongIM.ConversationClickListener,RongIMClient.TypingStatusListener{

    /**
     * Target id taken from the intent URI: the peer's user id in a private chat, the group id in a
     * group chat; the screenshot notice is sent to it.
     */
    public String mTargetId;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_svip)
    ImageView ivSvip;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Raw title from the intent URI; mHandler puts it back in the header when the peer stops
     * typing.
     */
    public  String title;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    /**
     * Filled asynchronously by SearchFriendById(String); stays null until that request succeeds,
     * and the iv_col click does nothing while it is null.
     */
    public UserBean userBean;
    @BindView(R.id.tv_id)
    TextView tvId;
    ImageView iv_bg;
    private AudioDecode audioDecode;
    public LocalBroadcastManager broadcastManager;
    /**
     * Set by groupInfo; portrait clicks in a group chat open nothing for other members until it
     * has arrived.
     */
    public GroupBean groupBean;
    private ScreenShotListenManager screenShotListenManager;
    /**
     * True between onResume and onStop, so a screenshot notice is only sent while this screen is
     * in the foreground.
     */
    private boolean isScreenShotListen;
    /**
     * Static handle to the most recently set up instance; onDestroy clears it only if it still
     * points at the instance being destroyed.
     */
    public static Activity mActivity;
    public static int type;

    @Override
    public ConverPresenter createPresenter() {
        return new ConverPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_conversation;
    }

    @Override
    protected String provideTitle() {
        return "聊天";
    }

    /**
     * Member UserInfo objects appended by each successful getMember response.
     */
    List<UserInfo> list = new ArrayList<>();

    /**
     * Unregistered in onDestroy; after both create methods have run it holds the text-favorite
     * receiver.
     */
    public  BroadcastReceiver mItemViewListClickReceiver;
    // 图片收藏广播接收器
    private BroadcastReceiver mImageClickReceiver;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setVisibility(View.GONE);
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.liaotian_gengduo);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        // Another instance may already be stored here; the newest one set up wins.
        mActivity = this;
        RongIM.setConversationClickListener(this);
        // Order matters: createLocalBroadcastText overwrites mItemViewListClickReceiver, while
        // mImageClickReceiver keeps the image receiver set here, so onDestroy can unregister each
        // of the two.
        createLocalBroadcastManager();
        createLocalBroadcastText();
        // Reports the current user to the Integral endpoint; the response is ignored.
        integral();

        // Runs last because it configures tv_head, tv_edit and iv_col, which the base class sets
        // up in super.initAllMembersView.
        getIntentDate(getIntent());
    }
    /**
     * Sends only the current user's id; both callbacks are empty, so success and failure look the
     * same here.
     */
    private void integral(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<String>>(Net.getService().Integral(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> obj) {

            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onStop to gate the screenshot listener's onShot.
        isScreenShotListen = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isScreenShotListen = false;
    }


    /**
     * Requires the intent to carry a data URI with title and targetId query parameters and a
     * conversation type as its last path segment; getData() returning null ends in a
     * NullPointerException.
     */
    private void getIntentDate(Intent intent) {
        title = intent.getData().getQueryParameter("title");
        //获取会话所属用户或者群组的 Id
        mTargetId = intent.getData().getQueryParameter("targetId");
        // Shows the title, falling back to 未设置 through StringUtil.toString.
        tv_head.setText(StringUtil.toString(title,"未设置"));
        tv_edit.setVisibility(View.GONE);
        // MyEmotion keeps this target id in a static field, shared by every screen that reads it.
        MyEmotion.fid = mTargetId;

        // A UserBean extra means the chat was opened from a service profile; it fills the top
        // card, and without it the card stays hidden.
        final UserBean userBeans = (UserBean) intent.getSerializableExtra("userBean");
        if (null != userBeans) {
            llWindow.setVisibility(View.VISIBLE);
            TextUtil.setText(tvUsername,title);
            TextUtil.setText(tvAge,userBeans.birthday2);
            // In both branches the buy label is shown and the price row hidden; only an empty
            // one_price fills tvPrice, e.g. time_price 5 gives "5/分钟".
            if (StringUtil.isEmpty(userBeans.service_xiang.one_price)) {
                tvBuy.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.GONE);
                TextUtil.setText(tvPrice,userBeans.service_xiang.time_price + "/分钟");
            }else {
                tvBuy.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.GONE);
            }
            TextUtil.setText(tvId,"ID:" + userBeans.service_xiang.userid);
            TextUtil.getImagePath(getContext(), userBeans.avatar, ivIcon, 6);
            // "男" selects the male icon and background; any other value, null included, selects
            // the female ones.
            if("男".equals(userBeans.sex)){
                ivGender.setImageResource(R.mipmap.xingbie_nan);
                llGender.setBackgroundResource(R.drawable.radius_solid_color25);
            }else{
                ivGender.setImageResource(R.mipmap.xingbie_nv);
                llGender.setBackgroundResource(R.drawable.radius_solid_red25);
            }
            // Tapping the card opens SendDemandSingleActivity with the same UserBean that was
            // passed in.
            llWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), SendDemandSingleActivity.class)
                            .putExtra("userBean",userBeans));
                }
            });
        }else {
            llWindow.setVisibility(View.GONE);
        }
        //得到当前会话的类型
        Conversation.ConversationType mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.getDefault()));
        // The type comes from the upper-cased last path segment, e.g. "group" becomes GROUP; a
        // segment naming no ConversationType makes valueOf throw IllegalArgumentException before
        // this line.
        enterFragment(mConversationType, mTargetId);
        // Group chats load all members and the group info. Private chats listen for
        // typing and fetch the peer's profile into userBean.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            // Page 1 with Integer.MAX_VALUE as the size asks for every member in a single page.
            getMember(mTargetId, 1, Integer.MAX_VALUE);
            groupInfo(rootView, mTargetId);
            // MyEmotion.type is 2 for group chats and 1 for private chats.
            MyEmotion.type = 2;
            // "@" in the input picks the member in QunAtActivity; the pick comes back to onActivityResult.
            RongMentionManager.getInstance().setMentionedInputListener((type, id) -> {
                // Request code 10001 is matched in onActivityResult; returning true tells the kit
                // the "@" input has been handled here.
                startActivityForResult(new Intent(this, QunAtActivity.class).putExtra("teamid", id), 10001);
                return true;
            });
        } else {
            RongIMClient.setTypingStatusListener(this);
            MyEmotion.type = 1;
            // Both requests use the peer's id: getSelfInfo decides on screenshot listening,
            // SearchFriendById fills userBean.
            getSelfInfo(rootView,mTargetId);
            SearchFriendById(mTargetId);
        }

        iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mConversationType is captured from getIntentDate, so the button keeps the
                // routing of the conversation the screen was opened with.
                if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                    getContext().startActivity(new Intent(getContext(), GroupInfoActivity.class)
                            .putExtra("groupId", mTargetId));
                } else {
                    // Does nothing until SearchFriendById has set userBean; is_friends_s == 1
                    // opens the friend settings, any other value the stranger profile with "聊天界面"
                    // as its source.
                    if (null != userBean) {
                        //好友
                        if (userBean.is_friends_s == 1) {
                            startActivity(new Intent(getContext(),OtherSettingActivity.class)
                                    .putExtra("userId",mTargetId));
                        } else {
                            //非好友
                            startActivity(new Intent(getContext(),OtherActivity.class)
                                    .putExtra("friendid",userBean.id)
                                    .putExtra("userBean", userBean)
                                    .putExtra("from","聊天界面"));
                        }
                    }

                }
            }
        });


    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        // The layout must hold a ConversationFragment with id conversation; otherwise fragment is
        // null and setUri throws.
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
    }

    /**
     * Turns each returned member into a kit UserInfo and appends it to list; a null response adds
     * nothing.
     */
    public void getMember(String id,int page,int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id",id);
        map.put("page",page);
        map.put("size",pageSize);
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> obj) {
                if (obj != null) {
                    for (int i = 0; i < obj.size(); i++) {
                        //id, 昵称,头像
                        UserInfo user = new UserInfo("" + obj.get(i).userid, StringUtil.toString(
                                !StringUtil.isEmpty(obj.get(i).username) ?
                                        obj.get(i).username : "未设置","未设置"),Uri.parse(TextUtil.getImagePaths(obj.get(i).avatar)));
                        // Each UserInfo gets the numeric userid as a string, the username or 未设置
                        // when empty, and the avatar URI from TextUtil.getImagePaths.
                        list.add(user);
                    }
                }

            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * 根据id查详情
     *
     *
     */
    public void SearchFriendById(View v,String friendid,final String name){
        // Looks up friendid as seen by the current user and opens the matching profile screen; the
        // View argument is not used.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid",UserUtil.getUser().id);
        map.put("belong_id",friendid);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(UserBean obj) {
                //如果是自己跳转到selfinfoactivity
                if (friendid.equals(UserUtil.getUser().id)) {
                    // The self check uses friendid, not the response, so the current user always
                    // lands on SelfInfoActivity.
                    startActivity(new Intent(getContext(), SelfInfoActivity.class)
                            .putExtra("fid", UserUtil.getUser().id));
                } else {
                    //好友
                    if (obj.IsFriend) {
                        // Friends open OtherInfoActivity by id; anyone else opens OtherActivity
                        // with the full bean and the caller's name, here the group name, as its
                        // source.
                        startActivity(new Intent(getContext(),OtherInfoActivity.class)
                                .putExtra("userId",obj.id));
                    } else {
                        //非好友
                        startActivity(new Intent(getContext(),OtherActivity.class)
                                .putExtra("friendid",obj.id)
                                .putExtra("userBean", obj)
                                .putExtra("from",name));
                    }
                }

            }

            @Override
            public void completeDialog() {

            }
        };
    }


    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        // In a group chat the current user opens their own page; other members need groupBean to
        // be loaded first.
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            if (userInfo.getUserId().equals(UserUtil.getUser().id)) {
                startActivity(new Intent(this, SelfInfoActivity.class)
                        .putExtra("fid", UserUtil.getUser().id));
            } else {
                if (null != groupBean) {
                    // Admins (is_admin other than 0) can always open a member's profile; other
                    // members only when is_jia is not the string "0".
                    if (groupBean.me_group.is_admin != 0) {
                        SearchFriendById(rootView,userInfo.getUserId(),groupBean.group.group_name);
                    } else {
                        if (!groupBean.group.is_jia.equals("0")) {
                            SearchFriendById(rootView,userInfo.getUserId(),groupBean.group.group_name);
                        }
                    }

                }
            }
        } else {
            // In a private chat any portrait other than the user's own opens OtherSettingActivity
            // for that user id.
            if (userInfo.getUserId().equals(UserUtil.getUser().id)) {
                startActivity(new Intent(this, SelfInfoActivity.class)
                        .putExtra("fid", UserUtil.getUser().id));
            } else {
                startActivity(new Intent(getContext(),OtherSettingActivity.class)
                        .putExtra("userId",userInfo.getUserId()));
            }
        }

        // Returns false in every branch, leaving the event unhandled for the kit.
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // Only location messages are handled: their latitude, longitude and POI text go to
        // SendLocationActivity.
        if (message.getContent() instanceof LocationMessage) {
            double lat = ((LocationMessage) message.getContent()).getLat();
            double lng = ((LocationMessage) message.getContent()).getLng();
            String loc = ((LocationMessage) message.getContent()).getPoi();
            Intent intent = new Intent(context, SendLocationActivity.class);
            intent.putExtra("lat", ((LocationMessage) message.getContent()).getLat());
            intent.putExtra("lng", ((LocationMessage) message.getContent()).getLng());
            intent.putExtra("address", ((LocationMessage) message.getContent()).getPoi());
            context.startActivity(intent);
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        // Every link in a message opens inside WebUrlActivity with type 2 and the link as its
        // path.
        startActivity(new Intent(getContext(), WebUrlActivity.class)
                .putExtra("title", "详情")
                .putExtra("type", 2)
                .putExtra("path", s));
        // Returning true reports the link click as handled.
        return true;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        // Voice messages get a one-item menu whose only entry, index 0 (翻译), starts speech-to-text
        // for that message.
        if (message.getContent() instanceof VoiceMessage) {
            String[] items = {"翻译"};
            OptionsPopupDialog.newInstance(
                    view.getContext(), items).
                    setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                        @Override
                        public void onOptionsItemClicked(int which) {
                            if (which == 0) {
                                startToText(context, message);

                            }
                        }
                    })
                    .show();
            // True for voice messages only; other message types return false.
            return true;
        }
        return false;
    }


    /**
     * Stores the group details in groupBean and refreshes the kit's group cache so the name and
     * head image show in the chat.
     */
    public void groupInfo(View v, final String teamid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("group_id", teamid);
        new SubscriberRes<GroupBean>(Net.getService().TeamInfo(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(GroupBean obj) {
                // From here on onUserPortraitClick can apply the admin and is_jia rules.
                groupBean = obj;
                RongIM.getInstance().refreshGroupInfoCache(new Group(teamid, obj.group.group_name,
                        Uri.parse(TextUtil.getImagePaths(obj.group.group_head))));
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request started by the mention listener and 666 the result code expected
        // from QunAtActivity; a null data intent is ignored.
        if (requestCode == 10001 && resultCode == 666 && data != null) {
            // The picked member arrives as a UserInfo parcelable under "userInfo".
            UserInfo userInfo = (UserInfo) data.getParcelableExtra("userInfo");
            MentionedInfo mentionedInfo;
            if (StringUtil.isEmpty(userInfo.getUserId())) {
                mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
            }
            // 全体成员 (an empty id) is mentioned too: the kit sends it as MentionedType.ALL.
            RongMentionManager.getInstance().mentionMember(userInfo);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points here, so a newer instance that replaced
        // it keeps its reference.
        if (mActivity == this) {
            mActivity = null;
        }
        // Starts the emotion request at teardown; its result replaces the kit's default extension
        // module.
        getBiao();
        // Null unless getSelfInfo found a VIP peer and registerScreenShotListener ran.
        if (null != screenShotListenManager) {
            screenShotListenManager.stopListen();
        }
        isScreenShotListen = false;
        // Unregisters the text-favorite receiver, then the image receiver kept in
        // mImageClickReceiver.
        if(mItemViewListClickReceiver != null){
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
        if (mImageClickReceiver != null) {
            broadcastManager.unregisterReceiver(mImageClickReceiver);
        }

    }

    /**
     * Fetches the emotion list with no parameters and passes it to noRepeat.
     */
    public void getBiao() {
        new SubscriberRes<ArrayList<EmotionBean>>(Net.getService().biao(new HashMap<String, Object>())) {
            @Override
            public void onSuccess(ArrayList<EmotionBean> obj) {
                noRepeat(obj);
            }
            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Swaps the first registered DefaultExtensionModule for a SealExtensionModule built from the
     * server list; when none is registered nothing changes and the list is dropped.
     */
    private void noRepeat(ArrayList<EmotionBean> biao) {
        // 获取当前应用内的所有 Module
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        // Only the first match is taken, because the loop breaks on it.
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        if (defaultModule != null) {
            // 注销掉当前 Conversation 页面中的 DefaultModule
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            // 注册自定义的
            RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule(biao));
        }
    }


    /**
     * Message codes for mHandler: 1 text typing, 2 voice typing, 0 back to the conversation title.
     */
    public int SET_TEXT_TYPING_TITLE = 1;
    public int SET_VOICE_TYPING_TITLE = 2;
    public int SET_TARGETID_TITLE = 0;

    /**
     * Created while the activity is constructed on the main thread, so the header text changes run
     * on that thread whatever thread sends them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == SET_TEXT_TYPING_TITLE) {
                tv_head.setText("对方正在输入");
            } else if (msg.what == SET_VOICE_TYPING_TITLE) {
                tv_head.setText("对方正在讲话");
            } else if (msg.what == SET_TARGETID_TITLE) {
                tv_head.setText(title);
            }
        }
    };

    /**
     * Registers a receiver that saves broadcast text as a favorite (type 1).
     */
    public void createLocalBroadcastText(){
        //获取实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        //里面存放的是你想让哪些广播被该接收器接收
        intentFilter.addAction("android.intent.action.SHOUCANGTEXT");
        // Overwrites the image receiver stored here by createLocalBroadcastManager; that one stays
        // reachable through mImageClickReceiver.
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 拿数据
                String s = intent.getStringExtra("content");
                // 获取Action进行判断
                String action = intent.getAction();
                switch (action){
                    case "android.intent.action.SHOUCANGTEXT":
                        // The "content" extra is saved as-is with type 1, text.
                        Collection(s,1);
                        break;
                }

            }
        };
        //注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver,intentFilter);
    }


    /**
     * Registers a receiver that uploads an image file by path and then saves it as a favorite.
     */
    public void createLocalBroadcastManager(){
        //获取实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        //里面存放的是你想让哪些广播被该接收器接收
        intentFilter.addAction("android.intent.action.SHOUCANGTUPIAN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 拿数据
                String path = intent.getStringExtra("path");
                // 获取Action进行判断
                String action = intent.getAction();
                switch (action){
                    case "android.intent.action.SHOUCANGTUPIAN":
                        // Uploading happens first; the favorite is only saved once the upload
                        // response returns.
                        UploadImgByFile(path);
                        break;
                }

            }
        };
        // Keeps the image receiver reachable for onDestroy after createLocalBroadcastText replaces
        // mItemViewListClickReceiver.
        mImageClickReceiver = mItemViewListClickReceiver;
        //注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver,intentFilter);
    }

    //上传图片
    public void UploadImgByFile(String path) {
        // Multipart map from part key to request body built by ToolsUtils.getBody.
        final HashMap mapFile = new HashMap<>();
        final File file = new File(path);
        //通过文件创建requestbody对象
        mapFile.put("file_one\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<String>(Net.getService().UploadsApp(mapFile)) {
            @Override
            public void onSuccess(String obj) {
                // The upload response string is saved as favorite content with type 2, image.
                Collection(obj,2);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //收藏文字或图片
    public void Collection(String url, int type) {
        // Sends the current user's id with the content and its type, 1 for text or 2 for an image
        // URL; name is always the literal "name".
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("content", url);
        map.put("type", type);
        map.put("name", "name");
        ToolsUtils.print("shoucangnum","收藏请求");
        new SubscriberRes<ArrayList<String>>(Net.getService().Collection(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> obj) {
            // Only a successful response shows the toast; failures are not reported here.
            ToolsUtils.toast(getContext(),"收藏成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //科大讯飞 语音转文字 功能
    // 语音识别对象
    private SpeechRecognizer mIat;
    // 语音转文字 缓存
    private SharedPreferences mSharedPreferences;

    /**
     * Created in startToText before the recognizer check, because showTip and the init listener
     * both need it.
     */
    private Toast mToast;

    // 听写结果，按句子序号 sn 存放
    private final HashMap<String, String> mIatResults = new LinkedHashMap<>();

    /**
     * Decodes a voice message's audio, writes it into a new recognizer session and, on the final
     * result, stores the recognized text as the message's extra.
     */
    private void startToText(Context context, final Message message) {

        // A new recognizer is created for each request; mInitListener reports a failed init
        // through showTip.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

        mSharedPreferences = context.getSharedPreferences("c", Activity.MODE_PRIVATE);
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        if (mIat == null) {
            return;
        }
        // Drops sentences left from an earlier transcription so printResult starts from empty.
        mIatResults.clear();
        // Audio source -1 makes the recognizer take audio from writeAudio instead of the
        // microphone.
        mIat.setParameter("audio_source", "-1");
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        mIat.setParameter("asr_ptt","1");
        // The sample rate must match the decoded voice audio fed in below.
        mIat.setParameter("sample_rate", "8000");
        // The wpgs mode makes results carry the pgs and rg fields that printResult uses to replace
        // earlier sentences.
        mIat.setParameter("dwa","wpgs");

        // ret is 0 when the session started; any other value is shown as an error code and no
        // audio is decoded.
        int ret = mIat.startListening(new RecognizerListener() {
            // Holds the latest non-empty joined text, so an empty partial result does not wipe
            // earlier text.
            String str = "";

            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                Log.e("TAG","44444444444444444444");
            }

            @Override
            public void onBeginOfSpeech() {
                Log.e("TAG","11111111111111");
            }
            @Override
            public void onEndOfSpeech() {
                Log.e("TAG","333333333333333");
            }
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                if(!StringUtil.isEmpty(printResult(recognizerResult))){
                    str = printResult(recognizerResult);
                }
                // On the last result the text goes into the message extra and the message is
                // posted on the kit's event bus for its subscribers.
                if(b){
                    message.setExtra(str.toString());
                    RongContext.getInstance().getEventBus().post(message);
                }
            }
            @Override
            public void onError(SpeechError speechError) {
                Log.e("TAG","222222222222222222");
            }
            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
                // 会话 id 事件，携带音频地址
                if (20001 == i) {
                    // Event 20001 carries the session's audio_url, which is only logged.
                    String sid = bundle.getString("audio_url");
                    if(sid !=null) {
                        Log.e("TAG", sid );
                    }
                }
            }
        });
        if (ret != 0) {
            showTip("识别失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            try {
                // The decoder reads the voice file and hands back all audio chunks at once through
                // the completion listener.
                audioDecode = AudioDecode.newInstance();
                // The voice message's local URI string is used as the file path.
                audioDecode.setFilePath(((VoiceMessage) message.getContent()).getUri().toString());
                audioDecode.prepare();
                // The listener is attached after prepare and before startAsync, so the completion
                // cannot be missed.
                audioDecode.setOnCompleteListener(new AudioDecode.OnCompleteListener() {
                    @Override
                    public void completed(ArrayList<byte[]> bytes) {
                        if ((bytes != null)) {
                            for (byte[] porition : bytes) {
                                mIat.writeAudio(porition, 0, porition.length);
                            }
                            // Stopping after the last chunk tells the recognizer the audio has
                            // ended so it sends the final result.
                            mIat.stopListening();
                        } else {
                            // A null chunk list cancels the session, so no final result arrives
                            // and the message extra is left unchanged.
                            mIat.cancel();
                            Log.d(TAG, "--->读取音频流失败");
                        }
                        // The decoder is released in both branches after its output has been used.
                        audioDecode.release();
                    }
                });
                //翻译语音
                audioDecode.startAsync();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Merges one recognizer result into mIatResults and returns the whole text so far, in sentence
     * order.
     */
    public String printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        String pgs = null;
        String rg = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString returns an empty string for a missing field, so a result without pgs skips
            // the replace step.
            sn = resultJson.optString("sn");
            pgs = resultJson.optString("pgs");
            rg = resultJson.optString("rg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The map holds the sentences so far, in order, so the returned string is the whole text.
        // Putting the same result again changes nothing, which is why onResult can call this twice.
        if(pgs.equals("rpl")){
            // rg looks like "[2,4]": the brackets are stripped and the keys "2", "3" and "4"
            // removed before the new sentence goes in.
            String[] strings = rg.replace("[","").replace("]","").split(",");
            int begin = Integer.parseInt(strings[0]);
            int end = Integer.parseInt(strings[1]);
            for(int i=begin;i<=end;i++){
                mIatResults.remove(""+i);
            }
        }
        // Keyed by sentence number sn; e.g. keys 1 "ab", 2 "c", then sn 3 with rpl and rg [2,2]
        // text "cd" leaves 1 "ab", 3 "cd", returning "abcd".
        mIatResults.put(sn,text);

        StringBuffer resultBuffer = new StringBuffer();
        // LinkedHashMap iterates in insertion order, so sentences join in the order they arrived.
        for(String key1 : mIatResults.keySet()){
            resultBuffer.append(mIatResults.get(key1));
        }
        return resultBuffer.toString();
    }


    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("TAG", "SpeechRecognizer init() code = " + code);
            // Code 0 means the recognizer initialized; any other code is shown as a tip.
            if (code != 0) {
                showTip("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };
    /**
     * Log tag used by the decoder completion listener.
     */
    private static String TAG = "ConversationClickListener";

    /**
     * Reuses one Toast so repeated tips replace each other's text.
     */
    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    /**
     * Looks up the peer as seen by the current user and stores it in userBean for the iv_col
     * button.
     */
    public void SearchFriendById(final String userid){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", userid);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean obj) {
                userBean = obj;

            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * 注册截屏广播
     */
    public void registerScreenShotListener() {
        // Set up only from getSelfInfo, for a VIP peer in a private chat.
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
        screenShotListenManager.setListener(
                new ScreenShotListenManager.OnScreenShotListener() {
                    public void onShot(String imagePath) {
                        // Screenshots taken while this screen is stopped or destroyed send
                        // nothing.
                        if (isScreenShotListen) {
                            // imagePath：'截屏所在的本地路径'
                            InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain("您的好友刚刚截屏了");
                            // The type is fixed to PRIVATE because this listener is only
                            // registered on the private-chat path.
                            final Message shotMessage = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, informationNotificationMessage);
                            RongIM.getInstance().sendMessage(shotMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                    Log.e("TAG",message.getMessageId() + "");
                                    // The notice is deleted from the local store as soon as it is
                                    // attached, so it is removed from this side's history.
                                    int[] ids = new int[]{message.getMessageId()};
                                    RongIM.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("TAG",message.getMessageId() + "");
                                    // Deletes the sent message by id once more after a successful
                                    // send; both delete callbacks are empty.
                                    int[] ids = new int[]{message.getMessageId()};
                                    RongIM.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                        }
                                    });
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }

                            });
                        }
                    }
                }
        );
        // On API 23 and up listening starts only if storage write permission is already granted;
        // otherwise the permission is requested with request code 0 instead.
        if (Build.VERSION.SDK_INT > 22) {
            final List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                screenShotListenManager.startListen();
            }
            if (permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 0);
            }
        } else {
            // Older versions grant permissions at install, so listening starts right away.
            screenShotListenManager.startListen();
        }
    }

    /**
     * 对方正在输入
     * @param conversationType
     * @param s
     * @param collection
     */
    @Override
    public void onTypingStatusChanged(Conversation.ConversationType conversationType, String s, Collection<TypingStatus> collection) {
        // Only typing in this activity's own private conversation changes the header.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE) && s.equals(mTargetId)) {
            // An empty status collection means the peer stopped typing, so the title comes back.
            if (collection.size() > 0) {
                String typeContent = collection.iterator().next().getTypingContentType();
                MessageTag testMessage = null;
                MessageTag voiceMessage = null;
                // The kit reports typing as a message object name, compared here with the
                // MessageTag values of TextMessage and VoiceMessage.
                testMessage = TextMessage.class.getAnnotation(MessageTag.class);
                voiceMessage = VoiceMessage.class.getAnnotation(MessageTag.class);
                // Only the first status is read; any other content type leaves the header
                // unchanged.
                if (typeContent.equals(testMessage.value())) {
                    mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);
                } else if (typeContent.equals(voiceMessage.value())) {
                    mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                }

            } else {
                mHandler.sendEmptyMessage(SET_TARGETID_TITLE);
            }
        }
    }

    /**
     * Fetches the peer's profile, passing the peer id as both userid and belong_id; a VIP peer
     * (is_vip == 1) turns on screenshot notices.
     */
    public void getSelfInfo(View v,String uid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", uid);
        map.put("belong_id", uid);
        new SubscriberRes<UserBean>(Net.getService().UserInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                if (userBean.is_vip == 1) {
                    registerScreenShotListener();
                }
            }
            @Override
            public void completeDialog() {
            }
        };
    }


}
