package com.ixvafen.callme.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.ixvafen.callme.R;
import com.ixvafen.callme.fragment.FindFragmet;
import com.ixvafen.callme.fragment.HomeFragment;
import com.ixvafen.callme.fragment.MessageFragment;
import com.ixvafen.callme.fragment.NearFragment;
import com.ixvafen.callme.fragment.SelfFragment;
import com.ixvafen.callme.fragment.TongXuLuFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * 主界面：底部标签切换各个页面。mMainActivity 让推送和司机端能播报语音，也让退出登录的界面关掉主界面。
 */
public class MainActivity extends AppCompatActivity {

    public static MainActivity mMainActivity;

    private LinearLayout ll_tabs;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private int current = -1;

    /**
     * Texts waiting to be spoken; is_play stays true until the queue is empty.
     */
    public Queue<String> queue = new ConcurrentLinkedDeque<>();
    public boolean is_play = false;
    private SpeechSynthesizer mTts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        mMainActivity = this;
        ll_tabs = findViewById(R.id.ll_tabs);
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        addTab("首页", new HomeFragment());
        MessageFragment message = new MessageFragment();
        addTab("消息", message);
        addTab("通讯录", new TongXuLuFragment());
        addTab("周边", new NearFragment());
        addTab("发现", new FindFragmet());
        addTab("我的", new SelfFragment());
        // the messages page connects to RongIM, so it is made at once, even before it is shown
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, message).hide(message).commitNow();
        select(0);
    }

    /**
     * Adds a bottom tab showing fragment.
     */
    private void addTab(String title, Fragment fragment) {
        final int index = fragments.size();
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.ui_item_main_tab, ll_tabs, false);
        tab.setText(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        ll_tabs.addView(tab);
        tabs.add(tab);
        fragments.add(fragment);
    }

    /**
     * Shows tab index; fragments are added once and then shown or hidden, so each keeps its state.
     */
    private void select(int index) {
        if (index == current) {
            return;
        }
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments.get(current));
        }
        Fragment f = fragments.get(index);
        if (f.isAdded()) {
            ft.show(f);
        } else {
            ft.add(R.id.fl_main, f);
        }
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        current = index;
    }

    /**
     * Speaks data; texts that arrive while one is playing are queued and played in turn.
     */
    public void speek(String data) {
        queue.add(data);
        if (!is_play) {
            is_play = true;
            realSpeek(queue.remove());
        }
    }

    private void realSpeek(String str) {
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
                if (queue.isEmpty()) {
                    is_play = false;
                } else {
                    realSpeek(queue.remove());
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

    @Override
    protected void onDestroy() {
        if (mMainActivity == this) {
            mMainActivity = null;
            mTts.stopSpeaking();
            mTts.destroy();
        }
        super.onDestroy();
    }
}
