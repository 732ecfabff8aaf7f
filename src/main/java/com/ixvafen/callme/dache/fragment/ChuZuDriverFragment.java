/*
 * Home screen for a taxi driver. Each resume asks the presenter for the day's figures and pending
 * orders, which come back through model() into the stats text and a list whose rows open the trip
 * screen. The start and finish buttons post an encrypted on/off duty request; only on code 200 do
 * they speak a prompt, start or stop location tracking and save the new duty flag fr in the stored
 * user. Spoken prompts pass through a queue so only one plays at a time. At setup the push alias
 * and tags are registered, with a timed retry through a Handler that onDestroy clears.
 */
package com.ixvafen.callme.dache.fragment;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.dache.activity.Activity_xingcheng;
import com.ixvafen.callme.dache.activity.ListenStateActivity;
import com.ixvafen.callme.dache.activity.TurnoverRateActivity;
import com.ixvafen.callme.dache.adapter.Daichuli_adapter;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.ChuZuBean;
import com.ixvafen.callme.dache.beans.User;
import com.ixvafen.callme.dache.presenter.ChuZuDriverPresenter;
import com.ixvafen.callme.dache.utils.SimpleOnTrackLifecycleListener;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;

public class ChuZuDriverFragment extends ToolBarFragment<ChuZuDriverPresenter> implements EntityView<ChuZuBean> {
    @BindView(R.id.tv_cjl)
    TextView tvCjl;
    @BindView(R.id.tv_jrls)
    TextView tvJrls;
    @BindView(R.id.tv_jrjd)
    TextView tvJrjd;
    @BindView(R.id.tv_zxsc)
    TextView tvZxsc;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_moshi)
    TextView tvMoshi;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_xiaban)
    TextView tvXiaban;
    @BindView(R.id.tv_ting)
    TextView tvTing;
    @BindView(R.id.ll_ting)
    LinearLayout llTing;
    /**
     * Request parameters, reused for every duty request and cleared before each fill so keys from
     * an earlier request are not sent again.
     */
    Map<String, Object> mMap = new HashMap<>();

    SpeechSynthesizer mTts;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_chuzu;
    }

    @Override
    public ChuZuDriverPresenter createPresenter() {
        return new ChuZuDriverPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // the speech synthesizer for the spoken prompts, made as MainActivity makes its own
        mTts = SpeechSynthesizer.createSynthesizer(getContext(), null);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        // Registers the push alias once the view is set up; see setAlias.
        setAlias();

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the figures and the pending list are reloaded each time the
        // fragment becomes visible again.
        presenter.driver_dai_order(rootView);
    }

    @OnClick({R.id.tv_cjl, R.id.tv_moshi, R.id.tv_ting, R.id.tv_xiaban})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cjl:
                startActivity(TurnoverRateActivity.class);
                break;
            case R.id.tv_moshi:
                startActivity(ListenStateActivity.class);
                break;
            case R.id.tv_ting:
                // The views switch to the on-duty layout at once, whatever the server replies. The
                // request is sent only when the saved flag fr is "0", so a driver already marked
                // on duty sends nothing.
                llTing.setVisibility(View.VISIBLE);
                tvXiaban.setVisibility(View.VISIBLE);
                tvTing.setVisibility(View.GONE);
                if (UserUtil.getUsers().fr.equals("0")) {
                    mMap.clear();
                    mMap.put("userid", UserUtil.getUsers().id);
                    mMap.put("type", 1);
                    // The parameters travel as one encrypted JSON string in the single args field,
                    // for example {"userid":…,"type":1}, where type 1 is sent by this start branch
                    // and 0 by the finish branch.
                    String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post("http://203.0.113.10/api.php/Driver/get_out_car")
                            .params("args", args)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only code 200 changes state, in this order: message, spoken
                                    // prompt, tracking start, then fr set to "1" and saved. Any
                                    // other code only shows the server message.
                                    BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                    if (baseBean.code == 200) {
                                        toast(baseBean.message);
                                        speek("出车");
                                        StartReport();
                                        User users = UserUtil.getUsers();
                                        users.fr = "1";
                                        UserUtil.putUsers(users);
                                    } else {
                                        toast(baseBean.message);
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_xiaban:
                // Mirrors the start branch: the views switch back at once, and the request goes
                // out only when fr is "1".
                llTing.setVisibility(View.GONE);
                tvXiaban.setVisibility(View.GONE);
                tvTing.setVisibility(View.VISIBLE);
                if (UserUtil.getUsers().fr.equals("1")) {
                    mMap.clear();
                    mMap.put("userid", UserUtil.getUsers().id);
                    mMap.put("type", 0);
                    String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post("http://203.0.113.10/api.php/Driver/get_out_car")
                            .params("args", args)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                    if (baseBean.code == 200) {
                                        toast(baseBean.message);
                                        speek("收车");
                                        // On success tracking stops, fr returns to "0" and is
                                        // saved, and the figures and list are reloaded through the
                                        // presenter.
                                        StopReport();
                                        User users = UserUtil.getUsers();
                                        users.fr = "0";
                                        UserUtil.putUsers(users);
                                        presenter.driver_dai_order(rootView);
                                    } else {
                                        toast(baseBean.message);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Prompts waiting to be spoken; speek adds at the tail and onCompleted takes from the head, so
     * prompts play in the order they were asked for.
     */
    public Queue queue = new ConcurrentLinkedDeque();
    /**
     * True from the moment a prompt is handed to the synthesizer until a prompt finishes with the
     * queue empty; speek uses it to choose between starting playback and only queueing.
     */
    public boolean is_play = false;

    /**
     * Speaks one string, and on completion chains to the next queued string, so a run of prompts
     * plays back to back with only one utterance active.
     */
    public void real_speek(String str) {
        mTts.startSpeaking(str, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                is_play = true;
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // speechError is not checked, so the next prompt plays whether or not this one
                // failed.
                if (queue.isEmpty()) {
                    is_play = false;
                } else {
                    real_speek((String) queue.remove());
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }
        });
    }

    /**
     * Queues first, then starts playback only when nothing is playing. is_play is raised before
     * real_speek, so a call that arrives before onSpeakBegin just waits in the queue. For example,
     * speek("出车") followed quickly by speek("收车") plays the first at once and the second from
     * onCompleted.
     */
    public void speek(String data) {
        queue.add(data);
        if (is_play == false) {
            is_play = true;
            real_speek((String) queue.remove());
        }
    }

    // 鹰眼轨迹客户端
    public AMapTrackClient aMapTrackClient;
    // 鹰眼配置类
    public TrackParam trackParam;

    // 启动鹰眼SDK
    public void StartReport() {
        // A new client and parameter set are made on every start; StopReport and the callbacks use
        // whichever pair was made last.
        aMapTrackClient = new AMapTrackClient(getContext());
        aMapTrackClient.setCacheSize(20);
        aMapTrackClient.setInterval(2, 10);
        // The service id comes from Const and the terminal id from the saved user's tid; both are
        // strings parsed to long, so a non-numeric value throws NumberFormatException here.
        trackParam = new TrackParam(Long.parseLong(Const.SERVICE_ID), Long.parseLong(UserUtil.getUsers().tid));
        trackParam.setNotification(createNotification());
        // Starting takes two steps: startTrack starts the service, and gathering begins only from
        // onStartTrackCallback.
        aMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    // 关闭鹰眼SDK
    public void StopReport() {
        // Without a client from StartReport there is nothing to stop. Stopping also takes two
        // steps, with stopTrack issued from onStopGatherCallback.
        if (aMapTrackClient != null && trackParam != null) {
            aMapTrackClient.stopGather(onTrackListener);
        }
    }

    /**
     * Drives both sequences: a started track leads to setting the track id and starting gathering,
     * and stopped gathering leads to stopping the track. All other results are only logged under
     * the tag shangbao.
     */
    OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.v("shangbao", "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            if (status == 2010) {
                Log.v("shangbao", "定位采集开启成功");
            } else if (status == 2009) {
                Log.v("shangbao", "定位采集已经开启");
            } else {
                Log.v("shangbao", "error onStartGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // These codes and 2007, which the log marks as already running, both go on to
            // gathering; the track id is the saved user's trid_2 parsed to long.
            if (status == 2005 || status == 2006) {
                Log.v("shangbao", "启动服务成功");
                aMapTrackClient.setTrackId(Long.parseLong(UserUtil.getUsers().trid_2));
                aMapTrackClient.startGather(onTrackListener);
            } else if (status == 2007) {
                Log.v("shangbao", "服务已经启动");
                aMapTrackClient.setTrackId(Long.parseLong(UserUtil.getUsers().trid_2));
                aMapTrackClient.startGather(onTrackListener);
            } else {
                Log.v("shangbao", "error onStartTrackCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (status == 2013) {
                Log.v("shangbao", "定位采集停止成功");
                // The service stops only after gathering has stopped; the null checks cover a
                // callback arriving when no client or parameters exist.
                if (trackParam != null && aMapTrackClient != null) {
                    aMapTrackClient.stopTrack(trackParam, onTrackListener);
                }
            } else {
                Log.v("shangbao", "error onStopGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            if (status == 2014) {
                Log.v("shangbao", "停止服务成功");
            } else {
                Log.v("shangbao", "error onStopTrackCallback, status: " + status + ", msg: " + msg);
            }
        }
    };


    /**
     * The what-code for the delayed alias retry; onDestroy removes pending messages with this
     * code.
     */
    private final static int MSG_SET_ALIAS = 1001;
    /**
     * Tags from the last setAlias call, kept so the delayed retry sends the same set again.
     */
    private Set<String> mTags;

    @Override
    public void onDestroy() {
        // Drops any pending alias retry so it cannot run after the fragment is destroyed.
        mHandler.removeMessages(MSG_SET_ALIAS);
        super.onDestroy();
    }

    /**
     * On timeout (6002), the alias is retried after 60 s through mHandler, and the retry sends the
     * alias with the tags set in setAlias(). Any other failure code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
                    break;
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. It runs
     * the delayed alias retry, taking the alias from msg.obj and the tags from mTags.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getContext(), (String) msg.obj, mTags, mAliasCallback);
                    break;
                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public void model(ChuZuBean model) {
        // Fills the four figures with their units, so lv 85 gives "85%" and count 3 gives "3单".
        // The hours figure reads long_time.hour, so long_time must be present.
        TextUtil.setText(tvCjl, model.lv + "%");
        TextUtil.setText(tvJrls, model.total_price + "元");
        TextUtil.setText(tvJrjd, model.count + "单");
        TextUtil.setText(tvZxsc, model.long_time.hour + "小时");
        // A fresh layout manager and adapter are made on each call, so every refresh replaces the
        // whole list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        daichuliAdapter = new Daichuli_adapter(model.list, getContext());
        // a pending order opens the trip, as a grabbed one does (Activity_qiangdan)
        daichuliAdapter.setOnItemClickLitsener(new Daichuli_adapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes model.list, the same list the adapter was built from, and that
                // order's id is passed as the extra "id".
                startActivity(new Intent(getContext(), Activity_xingcheng.class).putExtra("id", model.list.get(position).id));
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(daichuliAdapter);
    }

    /**
     * Adapter from the latest model() call, replaced on every refresh.
     */
    public Daichuli_adapter daichuliAdapter;

    /**
     * Id of the low-importance channel created on API 26 and later for the tracking notification.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";

    private Notification createNotification() {
        Notification.Builder builder = null;
        // From API 26 a notification must name a channel, so the channel is created before the
        // builder uses it; creating an existing id again does not fail.
        if (Build.VERSION.SDK_INT >= 26) {
            //创建NotificationChannel
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getContext());
        }
        // Tapping the notification brings back the hosting activity; CLEAR_TOP with SINGLE_TOP
        // reuses an instance already on top instead of stacking a new one.
        Intent nfIntent = new Intent(getContext(), getActivity().getClass());
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        builder.setContentIntent(PendingIntent.getActivity(getContext(), 0, nfIntent, 0)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentTitle("Call我司机") // 设置标题
                .setContentText("Call我司机运行中");

        return builder.build();
    }

    /**
     * Registers this device under "driver_" plus the user id with four fixed tags, so user id 42
     * gives alias driver_42. The result arrives in mAliasCallback, which schedules a retry on
     * timeout.
     */
    private void setAlias() {
        String alias = "driver_" + UserUtil.getUsers().id;
        Set<String> tags = new HashSet<>();
        tags.add("QuDaDiCustom");
        tags.add("IOSQuDaDiCustom");
        tags.add("QuDaDiDriver");
        tags.add("IOSQuDaDiDriver");
        mTags = tags;
        JPushInterface.setAliasAndTags(getContext(), alias, tags, mAliasCallback);
    }
}
