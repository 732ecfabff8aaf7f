/*
 * Plays one video in a SampleVideo player and ties playback to the fragment lifecycle and to local
 * broadcasts. The video is described by a GiftxiangqingBean passed in the arguments. Setup
 * registers a receiver for a start action and a stop action, finds the player, and then configures
 * the cover image, gestures and source. onResume and onPause forward to the player. onDestroy
 * unregisters the receiver and releases the player if it is still playing.
 */
package com.ixvafen.callme.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseFragment;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.GiftxiangqingBean;
import com.ixvafen.callme.beans.VideoBean;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.video.SampleVideo;

public class VideoFragment extends BaseFragment {
    /**
     * Assigned in initAllMembersView; the lifecycle methods and the receiver use it without a null
     * check, so they depend on that setup having run.
     */
    public SampleVideo gsy_video;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    /**
     * The fragment must be created here, because initAllMembersView reads the "productBeans"
     * argument and would fail if no arguments were set.
     */
    public static VideoFragment newInstance(GiftxiangqingBean bean) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        // Kept as a Serializable argument, so the bean is still available when the system
        // recreates the fragment.
        bundle.putSerializable("productBeans", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The receiver is registered before the player is looked up, but it reads gsy_video only
        // when a broadcast arrives.
        createLocalBroadcastManager();
        gsy_video = view.findViewById(R.id.gsy_video);
        GiftxiangqingBean productBeans = (GiftxiangqingBean) getArguments().getSerializable("productBeans");
        initVideo(productBeans);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_video;
    }

    @Override
    public void onResume() {
        super.onResume();
            gsy_video.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
            gsy_video.onVideoPause();

    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is non-null only if setup ran, and broadcastManager is set in the same
        // method, so it is non-null whenever the receiver is.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
        // The player is released only when it is in a playing state.
        if (gsy_video.isInPlayingState()) {
            gsy_video.release();
        }
    }

    /**
     * 视频播放
     *
     * @param productBeans
     */
    public void initVideo(GiftxiangqingBean productBeans) {
        // The cover is loaded into a new ImageView, which then becomes the player's thumbnail.
        ImageView imageView = new ImageView(getContext());
        TextUtil.getImagePath(getContext(), productBeans.video_img, imageView, 2);
        //设置封面图
        gsy_video.setThumbImageView(imageView);
        //隐藏返回键
        gsy_video.back.setVisibility(View.GONE);
        //是否可以滑动界面改变进度、声音等
        gsy_video.setIsTouchWiget(true);
        //是否可以旋转
        gsy_video.setRotateViewAuto(false);
        //全屏时是否锁定横屏
        gsy_video.setLockLand(false);
        gsy_video.setShowFullAnimation(false);
        gsy_video.setAutoFullWithSize(false);
        gsy_video.setNeedLockFull(false);
        //滑动进度条得到的快进与后退与实际的快进后退比例
        gsy_video.setSeekRatio(1);
        // Only the bean's video field is copied into the VideoBean given to the player.
        VideoBean videoBean = new VideoBean();
        videoBean.video = productBeans.video;
        gsy_video.setUp(videoBean, false, "");
    }

    public void createLocalBroadcastManager() {
        // LocalBroadcastManager delivers these intents only within this app's process.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.STOPVIDEO");
        intentFilter.addAction("android.intent.action.STARTVIDEO");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the two filtered actions reach this receiver, so action is never null here.
                // The start action resumes playback; the stop action releases the player instead
                // of pausing it.
                switch (action) {
                    case "android.intent.action.STARTVIDEO":
                        gsy_video.onVideoResume();
                        break;
                    case "android.intent.action.STOPVIDEO":
                        gsy_video.release();
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

}
