/*
 * Shows a server-provided list for one id taken from the launching intent, with a toolbar menu
 * that opens messages or cancels the order. init sends the encrypted user id and order id to the
 * server. On code 200 it fills the RecyclerView with a DengdaiAdapter and shows a centered hint
 * popup that dims the window until dismissed. A broadcast receiver registered for the refresh
 * action reruns init, and onDestroy unregisters it. The shared mMap is cleared and refilled before
 * each request, so init and cancel never send each other's keys.
 */
package com.ixvafen.callme.dache.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.adapter.DengdaiAdapter;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.DengdaiBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.Recycle_item;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Activity_dengdaijiedan extends ToolBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * The menu popup opened from the iv_col icon; every tap replaces it with a new instance.
     */
    PopupWindow popupWindow;
    /**
     * The hint popup shown after each successful load; its dismiss listener restores the window
     * alpha.
     */
    PopupWindow popupWindow1;
    /**
     * Request parameters shared by init and the cancel action; each one clears the map before
     * filling it.
     */
    Map<String, Object> mMap = new HashMap<>();
    /**
     * The id sent with both the list request and the cancel request, and also handed to the
     * adapter.
     */
    public String id = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_col.setImageResource(R.drawable.group73);
        iv_col.setVisibility(View.VISIBLE);
        // Overwrites the empty default; getStringExtra returns null when the extra is absent.
        id = getIntent().getStringExtra("id");
        Log.v("dengdai", id);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager and decoration are set once here. init only swaps the adapter, so
        // refreshes reuse them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new Recycle_item(20));
        //注册广播接收者，收到refresh时重新加载
        reciever = new Reciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        // Pairs with unregisterReceiver in onDestroy. Registering before the first init lets a
        // refresh broadcast trigger a reload at any point while the activity is alive.
        registerReceiver(reciever, filter);
        init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dengdaijiedan;
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reciever);
    }

    @OnClick({R.id.iv_back, R.id.iv_col})
    public void onViewClicked(View view) {
        // Back finishes the screen; the col icon opens the menu popup anchored below itself.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_col:
                showPopupspWindow(iv_col);
                break;
        }
    }

    /**
     * Sends {userid, id} as the encrypted args parameter. Each success builds a fresh adapter from
     * datas.list, so a refresh replaces the rows instead of appending to them, and shows the hint
     * popup again.
     */
    public void init() {
        mMap.clear();
        mMap.put("userid", UserUtil.getUser().id);
        mMap.put("id", id);
        Log.v("dengdai", mMap + "");
        String args = null;
        try {
            // The request sits in the same try block, so an encryption failure prints the trace
            // and skips the request entirely.
            args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
            Log.v("dengdai", args);
            OkGo.<String>get("http://203.0.113.10/api.php/user/pi_address")
                    .tag(this)
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            DengdaiBean mBean = JsonUtils.GsonToBean(response.body().toString(), DengdaiBean.class);
                            if (mBean.code == 200) {
                                ArrayList<DengdaiBean.dengdai> dengdai = mBean.datas.list;
                                String id11 = id;
                                DengdaiAdapter adapter = new DengdaiAdapter(dengdai, Activity_dengdaijiedan.this, id11);
                                recyclerView.setAdapter(adapter);
                                // Runs after every successful load, refreshes included.
                                showPopupspWindow_tishi(recyclerView);
                            } else {
                                toast(mBean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPopupspWindow(View parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop, null);
        TextView xiaoxi = view.findViewById(R.id.xiaoxi);
        TextView quxiao = view.findViewById(R.id.quxiao);
        xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Activity_xiaoxi.class);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends {id, type: 1} without userid. Clearing the map first removes the
                // userid that init left there.
                mMap.clear();
                mMap.put("id", id);
                mMap.put("type", 1);
                String args = null;
                try {
                    args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>get("http://203.0.113.10/api.php/User/cancel_order")
                            .tag(this)
                            .params("args", args)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean mBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                    // On 200 the popup is dismissed and the activity finishes.
                                    // Otherwise only the server message is shown and the popup
                                    // stays open.
                                    if (mBean.code == 200) {
                                        toast("订单已取消");
                                        popupWindow.dismiss();
                                        finish();
                                    } else {
                                        toast(mBean.message);
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 在锚点下方显示PopupWindow
        popupWindow.showAsDropDown(parent);

    }

    private void showPopupspWindow_tishi(View parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.tishi_pop, null);
        // 创建PopupWindow实例
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setAnimationStyle(R.style.PopupWindow);
        // Dims the whole activity window to 50% while the hint is shown. onDismiss sets the alpha
        // back to 1.0 on the same window attributes.
        final WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.5f;
        getWindow().setAttributes(wl);
        // 设置PopupWindow的背景
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        // Centers the popup in the window of the RecyclerView, with no offset.
        popupWindow1.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.alpha = 1.0f;
                getWindow().setAttributes(wl);
            }
        });
    }

    public class Reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only the refresh action, so this check matches every delivered
            // intent and reloads through init.
            if (action.equals("refresh")) {
                init();
            }
        }
    }

    /**
     * Created in initAllMembersView and unregistered in onDestroy.
     */
    Reciever reciever;
}
