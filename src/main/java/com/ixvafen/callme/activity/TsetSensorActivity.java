/*
 * Runs a shake-to-match screen. An accelerometer listener, registered only while the activity is
 * resumed, watches for a strong shake; it then vibrates, plays a prompt sound and slides two
 * images apart over two seconds. When the downward slide ends, the screen asks the server for a
 * matched user, keyed by the current user's id. It shows that user's avatar, name and distance in
 * a full-screen popup whose row opens OtherActivity. The shaking flag and the popup's visibility
 * together stop a second shake from starting another round while one is running or being shown.
 */
package com.ixvafen.callme.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.YaoyiyaoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.TsetSensorPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 摇一摇
 */
public class TsetSensorActivity extends ToolBarActivity<TsetSensorPresenter> implements SensorEventListener {

    SensorManager sensorManager;
    Sensor sensor;
    Vibrator vibrator;
    ImageView down;
    ImageView up;
    /**
     * These fields hold the last matched user's name, avatar, distance and id, copied from the
     * server reply before the popup opens.
     */
    public String xingming;
    public String touxiang;
    SoundPool soundPool;
    public String juli;
    public String userId;
    TranslateAnimation translateAnimationDown;
    TranslateAnimation translateAnimationUp;
    /**
     * True from the moment a shake is detected until the server request succeeds or completes; it
     * is checked first so further sensor events are ignored meanwhile.
     */
    boolean shaking;
    /**
     * Kept so onSensorChanged can tell whether the result popup is still on screen.
     */
    PopupWindow yaoyiyaoPop;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initView();
        initData();
    }

    /**
     * 传感器数据初始化
     */
    private void initData() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //震动
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        //声音
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(this, R.raw.tishiyin, 1);
        //动画
        translateAnimationUp = new TranslateAnimation(0, 0, 0, -50);
        translateAnimationDown = new TranslateAnimation(0, 0, 0, 50);
    }

    private void initView() {
        up = findViewById(R.id.up);
        down = findViewById(R.id.down);

    }

    @Override
    public TsetSensorPresenter createPresenter() {
        return new TsetSensorPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册一个传感器监听事件，采样间隔 200 微秒
        sensorManager.registerListener(this, sensor, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销传感器监听事件
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool's resources; nothing plays through it after this.
        soundPool.release();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tset_sensor;
    }

    @Override
    protected String provideTitle() {
        return "摇一摇";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // DATA_X, DATA_Y and DATA_Z index the three axis readings, in m/s².
        float x = event.values[SensorManager.DATA_X];
        float y = event.values[SensorManager.DATA_Y];
        float z = event.values[SensorManager.DATA_Z];
        //达到晃动的条件
        if (!shaking && (yaoyiyaoPop == null || !yaoyiyaoPop.isShowing()) && (Math.abs(x) > 15 | Math.abs(y) > 15 | Math.abs(z) > 15)) {
            shaking = true;
            //振动不一定就是连续的
            long pattern[] = {300, 500};
            // The pattern waits 300 ms, then vibrates for 500 ms, and repeat index -1 plays it
            // only once.
            vibrator.vibrate(pattern, -1);
            // 参数1：要播放那个音频
            // 参数2：设置左声道的音量
            // 参数3：设置右声道的音量
            // 参数4：对播放的音频（参数1），做优先级设置，数字越大，优先级越高
            // 参数5：循环次数。0 不循环；-1循环；其他的数字就循环多少次
            // 参数6：播放速度，值范围 0.5 ------- 2.0
            soundPool.play(1, 1, 1, 1, 1, 1);
            // Both animations run for 2000 ms, so the server request starts about two seconds
            // after the shake.
            translateAnimationUp.setDuration(2000);
            translateAnimationDown.setDuration(2000);
            up.startAnimation(translateAnimationUp);
            down.startAnimation(translateAnimationDown);
            // The listener is attached after startAnimation, which still works because
            // onAnimationEnd fires only after the two seconds pass. Setting it replaces any
            // earlier listener, and only the down animation starts the request, so each shake
            // sends one request.
            translateAnimationDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Yaoyiyao();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 摇一摇显示
     */
    private void Yaoyiyao() {
        Map<String, String> map = new HashMap<>();
        // The request carries only the logged-in user's id, under key userid, and goes through
        // HttpUtils.getMap before the service call.
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<YaoyiyaoBean>(Net.getService().Yaoyiyao(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(YaoyiyaoBean yaoyiyaoBean) {
                // Clearing the flag here and again in completeDialog re-enables shake detection.
                // While the result is shown, the popup check in onSensorChanged still keeps new
                // shakes out.
                shaking = false;
                xingming = yaoyiyaoBean.username;
                touxiang = yaoyiyaoBean.avatar;
                juli = yaoyiyaoBean.juli;
                userId = yaoyiyaoBean.id;
                showPopwindowYaoyiyao(getContext(), xingming, touxiang, juli, userId);
            }

            @Override
            public void completeDialog() {
                shaking = false;
            }
        };
    }


    /**
     * 摇一摇弹出层
     */
    public void showPopwindowYaoyiyao(final Context context, String xingming, String touxiang, String juli, final String userId) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.ui_pop_yaoyiyao, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup fills the screen and is focusable, so it takes the touches; its background is
        // a mostly transparent black layer laid over the activity.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Stored before the popup is shown, so the next sensor event already sees it as showing.
        yaoyiyaoPop = pop;
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x38000000));
        pop.setAnimationStyle(R.style.Animation_Popup);
        // Anchored under the up image through ToolsUtils, with all offsets zero.
        ToolsUtils.showAsDropDown(pop, up, 0, 0, 0);
        ImageView iv_touxiang = view.findViewById(R.id.iv_touxiang);
        TextView iv_xingming = view.findViewById(R.id.iv_xingming);
        TextView iv_juli = view.findViewById(R.id.iv_juli);
        TextUtil.getImagePath(getContext(), touxiang, iv_touxiang, 6);
        TextUtil.setText(iv_xingming, xingming);
        TextUtil.setText(iv_juli, juli);
        //跳转到用户详情
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the matched user's profile with the friendid extra and a from label
                // meaning "search by user ID", then closes the popup, which lets shaking resume.
                startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", userId).putExtra("from", "用户ID搜索"));
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pop.dismiss();
            }
        });
    }


}
