package com.ixvafen.callme.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.beans.VideoBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 视频播放控件（广告详情、赠品详情里的视频）：封面图上一个“播放”按钮，点了用系统的 VideoView 播放。
 * <p>
 * It keeps the calls of the GSYVideoPlayer it replaces: setUp only remembers the address (nothing
 * loads until 播放 is tapped), onVideoPause / onVideoResume follow the page's life, release stops
 * for good. With setIsTouchWiget(true) a tap on the playing video pauses it and another tap goes
 * on. There is no full-screen mode here, so the rotation, landscape-lock, full-screen animation,
 * auto-full-screen, lock and seek-ratio settings are kept but change nothing. When the video
 * ends, or fails ("视频播放失败"), the cover and the button come back.
 */
public class SampleVideo extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;

    /** The back arrow at the top left; it calls the activity's back. Callers may hide it. */
    public ImageView back;
    private VideoView videoView;
    private FrameLayout thumbContainer;
    private TextView playButton;

    private String url;
    private int state = STATE_NORMAL;
    /** Whether onVideoPause stopped a playing video, so onVideoResume goes on with it. */
    private boolean pausedByPage;
    private int pausedAt;

    private boolean isTouchWiget;
    private boolean rotateViewAuto;
    private boolean lockLand;
    private boolean showFullAnimation;
    private boolean autoFullWithSize;
    private boolean needLockFull;
    private float seekRatio = 1;

    public SampleVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ui_view_sample_video, this, true);
        videoView = findViewById(R.id.vv_sample_video);
        thumbContainer = findViewById(R.id.fl_sample_thumb);
        playButton = findViewById(R.id.tv_sample_play);
        back = findViewById(R.id.iv_sample_back);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay();
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTouchWiget) {
                    return;
                }
                if (state == STATE_PLAYING) {
                    videoView.pause();
                    state = STATE_PAUSE;
                    playButton.setText("▶ 继续");
                    playButton.setVisibility(VISIBLE);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showIdle();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getContext(), "视频播放失败", Toast.LENGTH_SHORT).show();
                videoView.stopPlayback();
                showIdle();
                return true;
            }
        });
    }

    /**
     * The cover shown until playing starts (and again when it ends).
     */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The video's address (a server-relative path gets the server's address). Nothing is loaded
     * yet; a video already playing is stopped.
     *
     * @param cacheWithPlay GSY's play-while-caching switch; there is no cache here
     * @param title         shown nowhere (the caller passes "")
     * @return whether there is an address to play
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (state != STATE_NORMAL) {
            videoView.stopPlayback();
        }
        this.url = StringUtil.isEmpty(url) ? null : TextUtil.getImagePaths(url);
        showIdle();
        return this.url != null;
    }

    /**
     * Plays bean.video.
     */
    public boolean setUp(VideoBean bean, boolean cacheWithPlay, String title) {
        return setUp(bean == null ? null : bean.video, cacheWithPlay, title);
    }

    /**
     * Starts (or goes on with) the video.
     */
    private void startPlay() {
        if (url == null) {
            Toast.makeText(getContext(), "暂无视频", Toast.LENGTH_SHORT).show();
            return;
        }
        if (state == STATE_NORMAL) {
            videoView.setVideoURI(Uri.parse(url));
        }
        thumbContainer.setVisibility(GONE);
        playButton.setVisibility(GONE);
        videoView.start();
        state = STATE_PLAYING;
    }

    private void showIdle() {
        state = STATE_NORMAL;
        pausedByPage = false;
        thumbContainer.setVisibility(VISIBLE);
        playButton.setText("▶ 播放");
        playButton.setVisibility(VISIBLE);
    }

    /**
     * The page went to the background: a playing video pauses.
     */
    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
            state = STATE_PAUSE;
            pausedByPage = true;
            playButton.setText("▶ 继续");
            playButton.setVisibility(VISIBLE);
        }
    }

    /**
     * The page came back: a video paused by onVideoPause goes on where it stopped.
     */
    public void onVideoResume() {
        if (state == STATE_PAUSE && pausedByPage) {
            pausedByPage = false;
            if (pausedAt > 0) {
                videoView.seekTo(pausedAt);
            }
            playButton.setVisibility(GONE);
            videoView.start();
            state = STATE_PLAYING;
        }
    }

    /**
     * True while a video is loaded, playing or paused.
     */
    public boolean isInPlayingState() {
        return state != STATE_NORMAL;
    }

    /**
     * Stops the video and frees the player; the cover comes back. setUp's address is kept, so
     * 播放 starts it again from the beginning.
     */
    public void release() {
        videoView.stopPlayback();
        showIdle();
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
