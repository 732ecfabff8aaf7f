/*
 * Shake-to-find screen. Accelerometer readings above 17 on any axis start a worker thread that
 * posts START_SHAKE, AGAIN_SHAKE and END_SHAKE to MyHandler 500 ms apart. The handler vibrates,
 * plays the loaded sound, and slides the top and bottom panels apart and back together. When the
 * closing slide of the bottom panel ends, presenter.Yaoyiyao() is called, and its result comes
 * back through model(), which fills in the user card. The isShake flag keeps a new shake from
 * starting until END_SHAKE is handled. Alongside this, a single high-accuracy AMap fix is
 * requested at setup and stored in lat and lng.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.YaoyiyaoBean;
import com.ixvafen.callme.presenter.ShakePresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

import java.lang.ref.WeakReference;

public class ShakeActivity extends ToolBarActivity<ShakePresenter> implements EntityView<YaoyiyaoBean>,
        SensorEventListener {


    /**
     * User card views, looked up in initView() rather than bound, and filled in by model() after a
     * shake completes.
     */
    ImageView ai_userimg;
    TextView ai_username;
    TextView ai_usernumber;
    RelativeLayout ai_user;

    @Override
    protected String provideTitle() {
        return "摇一摇";
    }

    @Override
    public ShakePresenter createPresenter() {
        return new ShakePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shake;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    private static final String TAG = "ShakeActivity";


    /**
     * Message codes for MyHandler; the worker thread in onSensorChanged always sends them in this
     * order, 500 ms apart.
     */
    private static final int START_SHAKE = 0x01;  // 开始摇动
    private static final int AGAIN_SHAKE = 0x02;  // 重复摇动（开始下落）
    private static final int END_SHAKE = 0x03;   // 完全放开（下落到位）


    private LinearLayout mTopLayout;
    private LinearLayout mBottomLayout;
    private ImageView mTopLine;
    private ImageView mBottomLine;

    private SoundPool mSoundPool;
    /**
     * Sound id returned by SoundPool.load at setup and played on every START_SHAKE.
     */
    private int mWeiChatAudio;

    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    private Vibrator mVibrator;

    // 防止重复摇动导致下面的动画重复，设置是否摇动标志位
    private boolean isShake = false;

    /**
     * Created on the main thread in initAllMembersView, so its messages are handled on the UI
     * thread even though they are sent from a worker thread.
     */
    private MyHandler mHandler;

    ImageView iv_back;

    private AMapLocationClient mlocationClient;
    /**
     * Set as decimal strings only on a successful fix; they stay null until then.
     */
    private String lat;
    private String lng;

    /**
     * Looks up the views by id and hides the two line images until a shake starts; iv_back closes
     * the screen.
     */
    private void initView() {
        ai_username = findViewById(R.id.ai_username);
        ai_userimg = findViewById(R.id.ai_userimg);
        ai_usernumber = findViewById(R.id.ai_usernumber);
        ai_user = findViewById(R.id.ai_user);
        mTopLayout = (LinearLayout) findViewById(R.id.main_linear_top);
        mBottomLayout = (LinearLayout) findViewById(R.id.main_linear_bottom);
        mTopLine = findViewById(R.id.main_shake_top_line);
        mBottomLine = findViewById(R.id.main_shake_bottom_line);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopLine.setVisibility(View.GONE);
        mBottomLine.setVisibility(View.GONE);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without an accelerometer. Registration is then
        // skipped here and in onResume, so the screen never reacts to shaking.
        if (mSensorManager != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

    }

    @Override
    protected void onPause() {
        // Unregistering stops sensor delivery while the screen is not in the foreground; onResume
        // registers again with the same sensor.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null && mAccelerometerSensor != null) {
            mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client and releases the SoundPool before the activity goes, so
        // neither keeps running or holding audio resources.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        super.onDestroy();
    }

    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ImmersionBar.with(this).reset().statusBarDarkFont(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //强制竖屏
        setContentView(R.layout.activity_shake);
        initView();
        mHandler = new MyHandler(this);

        // 音频适合短而不能耗资源的音频文件，比如按键音,通知音
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        // load returns the id at once while the sound is decoded in the background.
        mWeiChatAudio = mSoundPool.load(this, R.raw.weichat_audio, 1);
        // 获取系统震动服务
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);  //震动
        // Created here and released in onDestroy; the listener below runs for each delivered fix.
        mlocationClient = new AMapLocationClient(this);
        //其中mLocationOption是上面声明的那个
        mLocationOption = new AMapLocationClientOption();

        //声明定位回调监听器
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Null results and fixes with a nonzero error code are ignored, leaving lat and
                // lng as they were.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        lat = aMapLocation.getLatitude() + "";
                        lng = aMapLocation.getLongitude() + "";

                    }
                }
            }
        });

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);//获取一次定位结果：该方法默认为false。
        mlocationClient.setLocationOption(mLocationOption); //给定位客户端对象设置定位参数
        // With once-location set, the client delivers a single result; onDestroy still stops it in
        // case the screen closes first.
        mlocationClient.startLocation(); //启动定位

    }

    /**
     * Handler bound to the main looper, because it is created there with the no-argument Handler
     * constructor. The activity is read from the weak reference once in the constructor and kept
     * in mActivity, which handleMessage uses directly.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ShakeActivity> mReference;
        private ShakeActivity mActivity;

        public MyHandler(ShakeActivity activity) {
            mReference = new WeakReference<>(activity);
            if (mReference != null) {
                mActivity = mReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // START_SHAKE vibrates for 300 ms and plays the sound at volume 1 on both channels,
            // with priority 0, no loop and normal rate. It then shows the lines and opens the
            // panels. AGAIN_SHAKE only vibrates again. END_SHAKE clears isShake and closes the
            // panels.
            switch (msg.what) {
                case START_SHAKE:
                    mActivity.mVibrator.vibrate(300);
                    mActivity.mSoundPool.play(mActivity.mWeiChatAudio, 1, 1, 0, 0, 1);
                    mActivity.mTopLine.setVisibility(View.VISIBLE);
                    mActivity.mBottomLine.setVisibility(View.VISIBLE);
                    mActivity.startAnimation(false);
                    break;
                case AGAIN_SHAKE:
                    mActivity.mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    // Clearing the flag here means a new shake is accepted about 1 s after the
                    // first, even before the closing slide and its request have finished.
                    mActivity.isShake = false;
                    mActivity.startAnimation(true);
                    break;
            }
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the accelerometer is registered, but the type check keeps any other event from
        // being read as acceleration.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Gravity alone gives about 9.8 on one axis, so a resting phone never passes the 17
            // threshold. A reading of x = -18 gives |x| = 18 > 17 and starts a shake. isShake is
            // set before the thread starts, so further readings during the sequence are ignored.
            if ((Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17) && !isShake) {
                isShake = true;
                // Sleeping on a separate thread keeps the UI thread free while the three messages
                // are spaced 500 ms apart, about 1 s in all.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Log.d(TAG, "onSensorChanged: 摇动");
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void model(YaoyiyaoBean data) {
        // Shows the card and a distance text built from juli; the avatar is loaded through
        // TextUtil.getImagePath.
        ai_user.setVisibility(View.VISIBLE);
        ai_username.setText(data.username);
        ai_usernumber.setText("相距" + data.juli + "千米");
        TextUtil.getImagePath(getContext(), data.avatar, ai_userimg, 2);

        // The listener is replaced on each result and captures this data. A tap therefore opens
        // OtherActivity for the user most recently shown, passing that user's id as friendid.
        ai_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", data.id).putExtra("from", "用户ID搜索"));

            }
        });
    }

    /**
     * Slides the panels by half their own height. Opening (isClose false) moves the top from 0 to
     * -0.5 and the bottom from 0 to 0.5; closing runs the same values back to 0. Both slides last
     * 200 ms.
     */
    private void startAnimation(boolean isClose) {

        float topMoveBegin = -0.5f;
        float topMoveEnd = 0.0f;
        float bottomMoveBegin = 0.5f;
        float bottomMoveEnd = 0.0f;
        if (!isClose) {
            topMoveBegin = 0.0f;
            topMoveEnd = -0.5f;
            bottomMoveBegin = 0.0f;
            bottomMoveEnd = 0.5f;
        }

        // 上移动画
        TranslateAnimation topAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, topMoveBegin,
                Animation.RELATIVE_TO_SELF, topMoveEnd);
        topAnimation.setDuration(200);
        // Fill-after keeps each panel at its end position, so the opened panels stay apart until
        // the END_SHAKE slide closes them.
        topAnimation.setFillAfter(true);
        // 下移动画
        TranslateAnimation bottomAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, bottomMoveBegin,
                Animation.RELATIVE_TO_SELF, bottomMoveEnd);
        bottomAnimation.setDuration(200);
        bottomAnimation.setFillAfter(true);
        // Only the closing slide gets a listener, and only on the bottom panel, so the request is
        // sent once per shake after the panels meet.
        if (isClose) {
            bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                //基动画运行完成 此时完成请求出来弹框

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTopLine.setVisibility(View.GONE);
                    mBottomLine.setVisibility(View.GONE);
                    // The result is delivered to model(), which shows the user card.
                    presenter.Yaoyiyao();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        }
        // Both slides start together with the same duration, so the panels move in step.
        mTopLayout.startAnimation(topAnimation);
        mBottomLayout.startAnimation(bottomAnimation);

    }
}
