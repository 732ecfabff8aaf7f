/*
 * Shows the details of one service order whose id arrives as the "id" intent extra. Each fetch
 * encrypts that id, requests the order, and fills the text fields. It shows or hides the call
 * button and phone number depending on whether the current user owns the order and on its state.
 * It also redraws map markers for the order's destination and, when present, the belong location.
 * Fetching is driven by a Timer started in onResume that runs at once and then every 15 seconds,
 * and onPause cancels it. The MapView lifecycle is forwarded from the matching activity callbacks.
 */
package com.ixvafen.callme.dache.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.FuwuBean;
import com.ixvafen.callme.dache.utils.AMapUtil;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Activity_fuwuxq extends ToolBarActivity {

    /**
     * Order id read from the intent; it is the only parameter sent on each fetch.
     */
    public String id = "";
    @BindView(R.id.xuqiumingcheng)
    TextView xuqiumingcheng;
    @BindView(R.id.xuqiuxiangqing)
    TextView xuqiuxiangqing;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.map_control)
    ImageView mapControl;
    @BindView(R.id.reddot)
    ImageView reddot;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.phone_call)
    ImageView phoneCall;
    @BindView(R.id.message_ll)
    RelativeLayout messageLl;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    Map<String, Object> mMap = new HashMap<>();
    /**
     * Latest response, null until the first fetch returns; the call button handler checks for that
     * before reading it.
     */
    FuwuBean bean;
    private AMap aMap;
    /**
     * Stays false until the camera has been fitted once, so later timer refreshes do not move the
     * map the user is looking at.
     */
    public boolean is_first;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    Timer timer;
    TimerTask timerTask;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");
        // The MapView must receive onCreate before getMap is used in initMap.
        map.onCreate(bundle);
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false); //隐藏放大缩小按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏我的位置按钮
    }

    /**
     * Runs on the timer about every 15 seconds while resumed. Each call replaces bean and redraws
     * the markers from scratch.
     */
    public void init() {
        mMap.clear();
        mMap.put("id", id);
        String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        OkGo.<String>get("http://203.0.113.16/api.php/Services/orders_details_services").params("args", s).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body().toString();
                bean = JsonUtils.GsonToBean(s, FuwuBean.class);
                if (bean.code == 200) {
                    // The owner check compares the current user's id with the order user's id,
                    // both as strings.
                    if (UserUtil.getUser().id.equals(bean.datas.user.id + "")) {//自己对方没有
                        // Owner view: state "3" shows the number without a call button; state "0"
                        // hides the button and leaves the phone text untouched; any other state
                        // shows both.
                        if (bean.datas.state.equals("3")){
                            phoneCall.setVisibility(View.GONE);
                            phone.setText(bean.datas.mobile);
                        }else if (bean.datas.state.equals("0")){
                            phoneCall.setVisibility(View.GONE);
                        }else {
                            phoneCall.setVisibility(View.VISIBLE);
                            phone.setText(bean.datas.mobile);
                        }

                    } else {
                        // Other users: state "3" shows the number run through formatPhone with no
                        // call button; any other state shows the plain number and the button.
                        if (bean.datas.state.equals("3")){
                            phoneCall.setVisibility(View.GONE);
                            phone.setText(StringUtil.formatPhone(bean.datas.mobile));
                        }else {
                            phoneCall.setVisibility(View.VISIBLE);
                            phone.setText(bean.datas.mobile);
                        }
                    }
                    destination.setText(bean.datas.destination);
                    xuqiumingcheng.setText(bean.datas.name);
                    xuqiuxiangqing.setText(bean.datas.content);
                    String startTime = "";
                    String endTime = "";
                    // An all-zero date marks an open bound and is shown as the unlimited label
                    // instead of the raw text.
                    if (bean.datas.starttime.toString().equals("0000-00-00 00:00:00")) {
                        startTime = "不限";
                    } else {
                        startTime = bean.datas.starttime + "";
                    }

                    if (bean.datas.endtime.toString().equals("0000-00-00 00:00:00")) {
                        endTime = "不限";
                    } else {
                        endTime = bean.datas.endtime + "";
                    }
                    time.setText(startTime + "  —  " + endTime);

                    // For a class name other than the public one, type "1" shows the price with a
                    // currency suffix and any other type shows a quote label; the public class
                    // hides the price entirely.
                    if (!bean.datas.class_name.equals("公共")) {
                        if (bean.datas.type.equals("1")) {
                            price.setText(bean.datas.price + "元");
                        } else {
                            price.setText("服物方报价");
                        }
                    } else {
                        price.setVisibility(View.GONE);
                    }
                    // Clearing first keeps repeated polls from stacking duplicate markers.
                    aMap.clear();
                    // The destination coordinates are parsed from strings; a non-numeric value
                    // throws NumberFormatException inside the callback and stops the rest of the
                    // update.
                    mStartPoint = new LatLonPoint(Double.parseDouble(bean.datas.destination_lat), Double.parseDouble(bean.datas.destination_lng));
                    aMap.addMarker(new MarkerOptions().
                            position(AMapUtil.convertToLatLng(mStartPoint)).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.xuqiufang)));
                    // The second marker is added only when both belong coordinates are non-null,
                    // so mEndPoint keeps its previous value otherwise.
                    if (bean.datas.belong.lat != null) {
                        if (bean.datas.belong.lng != null) {
                            mEndPoint = new LatLonPoint(Double.parseDouble(bean.datas.belong.lat), Double.parseDouble(bean.datas.belong.lng));
                            aMap.addMarker(new MarkerOptions().
                                    position(AMapUtil.convertToLatLng(mEndPoint)).
                                    icon(BitmapDescriptorFactory.fromResource(R.drawable.fuwushang)));
                        }
                    }
                    if (!is_first) {
                        LatLngBounds.Builder builder = LatLngBounds.builder();
                        builder.include(AMapUtil.convertToLatLng(mStartPoint));
                        if (bean.datas.belong.lat != null) {
                            if (bean.datas.belong.lng != null)
                                builder.include(AMapUtil.convertToLatLng(mEndPoint));
                        }
                        // The bounds cover the destination alone, or both markers, with 200 pixels
                        // of padding; with only one point the bounds shrink to that point.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                        is_first = true;
                    }
                } else {
                    toast(bean.message);
                }
            }
        });
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fuwuxq;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.map_control, R.id.message_ll, R.id.phone_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_control:
                // Toggles the order panel; a panel that is INVISIBLE matches neither branch and is
                // left unchanged.
                if (orderInfo.getVisibility() == View.VISIBLE) {
                    orderInfo.setVisibility(View.GONE);
                    mapControl.setImageResource(R.drawable.ditusuoxiao);
                } else if (orderInfo.getVisibility() == View.GONE) {
                    orderInfo.setVisibility(View.VISIBLE);
                    mapControl.setImageResource(R.drawable.ditufangda);
                }
                break;

            // The message row is bound but does nothing when tapped.
            case R.id.message_ll:
                break;
            case R.id.phone_call:
                // Taps before the first successful fetch are ignored.
                if (bean == null || bean.datas == null) {
                    break;
                }
                // The owner calls the belong mobile number, and anyone else calls the order's own
                // mobile number; both paths first request the call permission, with retry enabled.
                if (UserUtil.getUser().id.equals(bean.datas.user.id+"")) {//自己对方没有
                    PermissionCompat.create(getContext())
                            .permissions(Manifest.permission.CALL_PHONE)
                            .retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    ToolsUtils.callPhone(getContext(), bean.datas.belong.mobile);
                                }

                                // A denied permission is ignored, so no call is placed.
                                @Override
                                public void onDenied(String permission, boolean isRequest) {

                                }
                            })
                            .build()
                            .request();
                }else {
                    PermissionCompat.create(getContext())
                            .permissions(Manifest.permission.CALL_PHONE)
                            .retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    ToolsUtils.callPhone(getContext(), bean.datas.mobile);
                                }

                                @Override
                                public void onDenied(String permission, boolean isRequest) {

                                }
                            })
                            .build()
                            .request();
                }



                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // A new Timer is made on every resume because a cancelled Timer cannot be scheduled again.
        timer=new Timer();
        timerTask=new TimerTask() {
            @Override
            public void run() {
                init();
            }
        };
        //每15秒刷新一次订单详情
        timer.schedule(timerTask,0,15000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state in the same bundle.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            // Cancelling stops further fetches while the activity is not in the foreground.
            timer.cancel();
        }
        map.onPause();
    }
}
