/*
 * Shows the current driver a list of nearby passengers fetched from the server. The list reloads
 * on pull-to-refresh, when a sort option is picked from a popup, or when a broadcast with action
 * "refresh" arrives. Each load clears the shared parameter map, fills it with the driver id and
 * the current sort field, serializes it to JSON, encrypts it with AESCrypt and sends it as the
 * single "args" query parameter. A successful reply swaps in a new adapter and sets the passenger
 * count text. The receiver is registered during view setup and unregistered in onDestroy, so those
 * two calls must stay paired.
 */
package com.ixvafen.callme.dache.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixvafen.callme.dache.adapter.Fujin_adapter;
import com.ixvafen.callme.dache.beans.ShunFengsBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.Recycle_item;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_fujinchengke extends ToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.renshu)
    TextView renshu;
    @BindView(R.id.paixu)
    LinearLayout paixu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Request parameters, cleared at the start of every load so keys from an earlier request never
     * carry over.
     */
    Map<String, Object> map = new HashMap<>();
    @BindView(R.id.paixu_txt)
    TextView paixuTxt;
    LinearLayoutManager linearLayoutManager;
    PopupWindow popupWindow;
    /**
     * Sort code sent with every load; the popup sets it to "1", "2" or "3" before reloading, and
     * "1" is the starting value.
     */
    public String sort = "1";
    /**
     * Registered in initAllMembersView and unregistered in onDestroy; unregistering a receiver
     * that was never registered throws, so both calls must stay in place.
     */
    Reciever reciever;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        refresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new Recycle_item(20));
        reciever = new Reciever();
        IntentFilter filter = new IntentFilter();
        // Only this action is delivered, and it triggers a full reload of the list.
        filter.addAction("refresh");
        registerReceiver(reciever, filter);
        // The first load starts as soon as the views and receiver are ready.
        init();
    }

    @Override
    protected String provideTitle() {
        return "附近乘客";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fujinchengke;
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


    @OnClick(R.id.paixu)
    public void onViewClicked() {
        showPopupspWindow(paixu);
    }

    @Override
    public void onRefresh() {
        init();
    }

    /**
     * Shared by initial setup, pull-to-refresh, the sort popup and the broadcast receiver, so each
     * of them reads the current sort value at call time.
     */
    public void init() {
        map.clear();
        map.put("driver_id", UserUtil.getUsers().id);
        map.put("sort", sort);
        Log.v("fujin", "" + map);
        try {
            // If encryption or JSON conversion throws, the catch below only prints the stack
            // trace, no request is sent and the list stays as it was.
            String s1 = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            Log.v("fujin", s1);
            OkGo.<String>get("http://203.0.113.16/api.php/Driver/pi_address").params("args", s1).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The spinner is stopped on both the success and error paths so a
                    // pull-to-refresh never stays stuck.
                    refresh.setRefreshing(false);
                    String s = response.body().toString();
                    ShunFengsBean bean = JsonUtils.GsonToBean(s, ShunFengsBean.class);
                    if (bean.code == 200) {
                        // Each successful response builds a fresh adapter from the returned list
                        // instead of updating the previous one.
                        Fujin_adapter fujin_adapter = new Fujin_adapter(bean.datas.list, Activity_fujinchengke.this);
                        recyclerView.setAdapter(fujin_adapter);
                        // The count comes from the server field, not from the size of the list.
                        renshu.setText(bean.datas.count + "位乘客计划出行");
                    } else {
                        // Any code other than 200 only shows the server's message, and the
                        // previous list remains on screen.
                        toast(bean.message);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    refresh.setRefreshing(false);
                    toast("加载失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new popup on each tap, anchored below the sort row; each option sets the sort code,
     * updates the label, reloads and closes the popup.
     */
    private void showPopupspWindow(View anchorView) {
        //用于PopupWindow的View
        View contentView = LayoutInflater.from(this).inflate(R.layout.paixu_pop, null);
        TextView zuijin = contentView.findViewById(R.id.zuijin);
        TextView zuizao = contentView.findViewById(R.id.zuizao);
        TextView zuigao = contentView.findViewById(R.id.zuigao);
        zuijin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="1";
                paixuTxt.setText("距我最近");
                init();
                popupWindow.dismiss();

            }
        });
        zuigao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="3";
                paixuTxt.setText("价格最高");
                init();
                popupWindow.dismiss();

            }
        });
        zuizao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="2";
                paixuTxt.setText("时间最早");
                init();
                popupWindow.dismiss();

            }
        });
        //创建PopupWindow
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // releases, together with setOutsideTouchable below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部关闭
        popupWindow.setOutsideTouchable(true);
        //显示PopupWindow
        popupWindow.showAsDropDown(anchorView);
    }
/**
 * Non-static inner class, so onReceive can call the activity's init directly.
 */
public class  Reciever extends BroadcastReceiver{


    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter already limits delivery to this action; the check repeats that rule before
        // reloading.
        if (intent.getAction().equals("refresh")){
            init();
        }
    }
}
}
