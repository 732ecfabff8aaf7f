/*
 * Application object that starts the app's process-wide services and holds shared static state.
 * onCreate records the application context and screen size and loads the AppModel. It then starts
 * push, crash reporting, RongIM with its custom message types and item providers, the WeChat API,
 * a keep-alive service and iFlytek speech, and installs listeners for group-member lookup and for
 * incoming messages. A static stack of activities, filled through addActivity, backs the helpers
 * that find, reorder and finish screens. The static getters return null until onCreate has run.
 */
package com.ixvafen.callme.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xdandroid.hellodaemon.DaemonEnv;
import com.ixvafen.callme.R;
import com.ixvafen.callme.beans.AppModel;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.dache.service.KeepAlive;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.rongc.CardMessage;
import com.ixvafen.callme.rongc.CardProvider;
import com.ixvafen.callme.rongc.EmotionMessage;
import com.ixvafen.callme.rongc.EmotionProvider;
import com.ixvafen.callme.rongc.MoneyMessage;
import com.ixvafen.callme.rongc.MoneyProvider;
import com.ixvafen.callme.rongc.MySendMessageListener;
import com.ixvafen.callme.rongc.VoiceToTextMessageItemProvider;
import com.ixvafen.callme.rongc.ZhuanZhangMessage;
import com.ixvafen.callme.rongc.ZhuanZhangProvider;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.SightMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class BaseApp extends MultiDexApplication {

    private static Context context;
    private static BaseApp instance;
    /**
     * Created lazily by addActivity. The other stack methods assume it exists, and those that read
     * the top also need at least one activity in it.
     */
    private static Stack<Activity> activityStack;
    private static AppModel model;
    public static IWXAPI api;

    public static synchronized BaseApp getInstance() {
        if (null == instance) {
            instance = new BaseApp();
        }
        return instance;
    }

    private void initModel() {
        model = AppModel.init(this);
    }

    public static AppModel getModel() {
        // A missing model is only logged, and callers still get null.
        if (model == null)
            Log.e("application", "appmodel is null");
        return model;
    }

    public static boolean validateUserLogin() {
        // Dereferences model directly, so onCreate must already have run initModel.
        return model.isLogin();
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // lastElement throws NoSuchElementException on an empty stack.
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // A null activity is ignored. Otherwise the activity is taken out of the stack before
            // it is told to finish.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Each non-null entry is finished by index, then the whole stack is emptied in one clear
        // rather than through finishActivity.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }


    /**
     * 恢复Activity并置于堆栈顶部
     */
    public void resumeActivity(Activity activity) {
        // Nothing to do if the activity is already on top. Otherwise it is removed from wherever
        // it sits and pushed on top, so [A, B, C] with A resumed becomes [B, C, A], and an
        // activity not yet in the stack is simply added.
        if (activityStack.lastElement() == activity) return;
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    /**
     * 退出应用程序
     */
    public void exit() {
        finishAllActivity();
        // Ends the process after every stacked activity has been asked to finish.
        System.exit(0);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void onCreate() {
        //初始化
        context = getApplicationContext();
        // context is assigned before super.onCreate, so getContext already works for everything
        // that runs during the rest of startup.
        super.onCreate();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The screen size in pixels goes into ToolsUtils static fields for other code to read.
        ToolsUtils.M_SCREEN_WIDTH = metrics.widthPixels;
        ToolsUtils.M_SCREEN_HEIGHT = metrics.heightPixels;
        //初始化MobSDK
        MobSDK.init(this);
        //初始化model
        initModel();
        //设置极光推送调试模式
        JPushInterface.setDebugMode(true);
        //初始化极光推送
        JPushInterface.init(this);
        //初始化腾讯bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //初始化融云
        RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");

        // The custom content classes are registered as message types after RongIM.init, and a
        // display provider for each is registered next, so received messages of these types can be
        // decoded and shown.
        RongIM.registerMessageType(CardMessage.class);
        RongIM.registerMessageType(EmotionMessage.class);
        RongIM.registerMessageType(ZhuanZhangMessage.class);
        RongIM.registerMessageType(MoneyMessage.class);
        RongIM.registerMessageType(SightMessage.class);
        RongIM.getInstance().registerMessageTemplate(new CardProvider());
        RongIM.getInstance().registerMessageTemplate(new EmotionProvider());
        RongIM.getInstance().registerMessageTemplate(new ZhuanZhangProvider());
        RongIM.getInstance().registerMessageTemplate(new MoneyProvider());
        RongIM.getInstance().registerMessageTemplate(new SightMessageItemProvider());
        //设置自定义监听
        RongIM.getInstance().setSendMessageListener(new MySendMessageListener());
        //设置推送的配置
        PushConfig config = new PushConfig.Builder()
                .enableMiPush("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
                .enableHWPush(true)
                .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                .enableVivoPush(true)
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .build();
        // Hands the vendor push channels built above to Rong push.
        RongPushClient.setPushConfig(config);

        //提供群成员信息
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                // Asks for page 1 with Integer.MAX_VALUE as the page size, so one response holds
                // every member of group s.
                HashMap<String,Object> map=new HashMap<>();
                map.put("group_id",s);
                map.put("page",1);
                map.put("size",Integer.MAX_VALUE);//全部成员
                new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))){
                    @Override
                    public void onSuccess(ArrayList<GroupMemberBean> groupMemberBeans) {
                        // Each member becomes a UserInfo of userid, username and an avatar URI
                        // built by TextUtil.getImagePaths, kept in response order. The full list
                        // goes back to Rong through the callback.
                        List<UserInfo> list=new ArrayList<>();
                        for(int i=0;i<groupMemberBeans.size();i++){
                            list.add(new UserInfo(groupMemberBeans.get(i).userid,groupMemberBeans.get(i).username,Uri.parse(TextUtil.getImagePaths(groupMemberBeans.get(i).avatar))));
                        }
                        iGroupMemberCallback.onGetGroupMembersResult(list);
                    }

                    @Override
                    public void completeDialog() {

                    }
                };
            }
        });
        //微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The API object is kept in the public static field api.
        api.registerApp("YOUR_WECHAT_APP_ID");
        //app保活
        DaemonEnv.initialize(this, KeepAlive.class, 60 * 60 * 100);
        // The flag is cleared before the KeepAlive service is started.
        KeepAlive.sShouldStopService = false;
        DaemonEnv.startServiceMayBind(KeepAlive.class);

        // Registered through the static call after the other templates, with the application as
        // its context.
        RongIM.registerMessageTemplate(new VoiceToTextMessageItemProvider(BaseApp.this));
        //初始化讯飞
        StringBuffer param = new StringBuffer();
        param.append("appid=" + "YOUR_IFLYTEK_APP_ID");
        param.append(",");
        param.append("engine_mode" + "=" + "msc");
        param.append(",");
        param.append("net_check" + "=false");
        SpeechUtility.createUtility(BaseApp.this, param.toString());

        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // Each MoneyMessage plays R.raw.hongbao on a new MediaPlayer, which releases
                // itself once playback completes.
                if (message.getContent() instanceof MoneyMessage) {
                    MediaPlayer mMediaPlayer = MediaPlayer.create(BaseApp.getContext(), R.raw.hongbao);
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mMediaPlayer.start();
                }
                // In private chats, a notice whose text equals the fixed string below starts a
                // two-step cleanup. The notice itself is deleted first, and only when that
                // succeeds is the whole private conversation with its sender cleared.
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    if (message.getContent() instanceof InformationNotificationMessage) {
                        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) message.getContent();
                        if (informationNotificationMessage.getMessage().equals("您删除了好友聊天记录")) {
                            // deleteMessages takes an array of ids, so the single id is wrapped in
                            // a one-element array.
                            int[] messageId = new int[1];
                            messageId[0] = message.getMessageId();
                            RongIM.getInstance().deleteMessages(messageId, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, message.getSenderUserId() + "", new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {

                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });

                        }
                    }
                }
                // Returns false for every message, whichever branch ran.
                return false;
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load once startup code runs.
        MultiDex.install(this);
    }

    public static Context getContext() {
        return context;
    }

    public static String getCurProcessName(Context context) {
        // Finds this process's name by matching its pid against the running app processes, and
        // returns null when no entry matches.
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
