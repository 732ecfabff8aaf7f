/*
 * Plays one video full screen over a cover image, with a replay button. initAllMembersView loads
 * the cover, sets the player listeners, then calls play, which only sets the URI. Playback itself
 * starts in the prepared callback, which hides the cover and the button. Completion and error
 * bring back the play button, and tapping it calls play again. onPause pauses a running video and
 * onDestroy stops it.
 */
package com.ixvafen.callme.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 播放一条视频（朋友圈里的视频）：extras "videoUrl" 是视频地址，"imagePath" 是封面图。
 * The cover shows until the video is ready; it then plays at once with the system controls, and
 * the cover and the play button come back when it ends.
 */
public class PlayVideoActivity extends BaseActivity {

    private VideoView video_view;
    private ImageView iv_cover;
    private TextView tv_play;
    /**
     * Null when the extra is missing, in which case play only toasts.
     */
    private String videoUrl;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_play_video;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        videoUrl = getIntent().getStringExtra("videoUrl");
        video_view = findViewById(R.id.video_view);
        iv_cover = findViewById(R.id.iv_cover);
        tv_play = findViewById(R.id.tv_play);
        // Loaded before play so the cover stays in view while the video is being prepared.
        TextUtil.getImagePath(this, getIntent().getStringExtra("imagePath"), iv_cover, 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        // Gives the system play, pause and seek controls over the video view.
        video_view.setMediaController(new MediaController(this));
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover goes only once the video is ready, so a slow load keeps the cover
                // showing.
                iv_cover.setVisibility(View.GONE);
                tv_play.setVisibility(View.GONE);
                video_view.start();
            }
        });
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the play button returns; the cover stays hidden over the last frame.
                tv_play.setVisibility(View.VISIBLE);
            }
        });
        video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                tv_play.setVisibility(View.VISIBLE);
                toast("视频播放失败");
                // Returning true marks the error handled, so VideoView shows no dialog of its own
                // and the completion listener is not called.
                return true;
            }
        });
        // Starts playing right away, without waiting for a tap.
        play();
    }

    /**
     * Starts the video from the beginning (a relative path is on the app's server).
     */
    private void play() {
        if (StringUtil.isEmpty(videoUrl)) {
            toast("视频地址无效");
            return;
        }
        // Hidden before preparing so it cannot be tapped again while loading.
        tv_play.setVisibility(View.GONE);
        // Setting the URI prepares the video anew, so a replay starts from the beginning.
        video_view.setVideoURI(Uri.parse(TextUtil.getImagePaths(videoUrl)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing is only done when the video is actually running.
        if (video_view.isPlaying()) {
            video_view.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before super so the player is released while the view still exists.
        video_view.stopPlayback();
        super.onDestroy();
    }
}
