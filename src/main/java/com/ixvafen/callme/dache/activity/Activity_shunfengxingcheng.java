/*
 * Shows a passenger's ongoing shared ride. It polls the order, fills in driver and car details,
 * draws the driving route with a car sliding along it, and moves the bottom button through the
 * trip's stages. onResume starts a Timer that calls initData at once and then every 15 seconds;
 * each response sets the button text from the order state and starts a route search that ends in
 * initMoveMarker. onViewClicked branches on the button's current text, so that text acts as the
 * shared stage marker. Payment popups share popupWindow, pay_type and zhifumudi, which mHandler
 * and the receiver read once a payment succeeds.
 */
package com.ixvafen.callme.dache.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.PayPasswordActivity;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.AliBean;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.dache.beans.WXBean;
import com.ixvafen.callme.dache.utils.AMapUtil;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.NumPswView;
import com.ixvafen.callme.wx.AuthResult;
import com.ixvafen.callme.wx.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own route-search listener: init registers it with mRouteSearch, so async search
 * results arrive here. Of the four result callbacks, only onDriveRouteSearched does any work.
 */
public class Activity_shunfengxingcheng extends ToolBarActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.pinpai)
    TextView pinpai;
    @BindView(R.id.xinghao)
    TextView xinghao;
    @BindView(R.id.chepaihao)
    TextView chepaihao;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.departure)
    TextView departure;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.reddot)
    ImageView reddot;
    @BindView(R.id.zhedie)
    ImageView zhedie;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    @BindView(R.id.tishi1)
    TextView tishi1;
    @BindView(R.id.tishi)
    TextView tishi;

    private AMap aMap;// 地图对象
    /**
     * Created in init with this activity as its listener; searchRouteResult queues drive queries
     * on it.
     */
    private RouteSearch mRouteSearch;
    /**
     * Holds the last successful drive result; it is replaced on every search that returns at least
     * one path.
     */
    private DriveRouteResult mDriveRouteResult;
    private ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * Built from the order's departure coordinates in initData. searchRouteResult refuses to
     * search while its start argument is null.
     */
    private LatLonPoint mStartPoint;// 起点，
    /**
     * Built from the order's destination coordinates in initData. It is the route end in state "3"
     * and in any later state.
     */
    private LatLonPoint mEndPoint;// 终点，
    /**
     * The only route type searchRouteResult issues a query for; initData always passes it.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Registered in initAllMembersView and unregistered in onDestroy, so it is live for the whole
     * time the activity exists.
     */
    Reciever reviever;
    /**
     * The last order_details response, replaced on every poll, including polls whose code is not
     * 200. Click handlers read bean.datas from it, so they depend on at least one response having
     * arrived.
     */
    OrderBean bean;
    /**
     * Scratch request map shared by the arrival, pay, cancel and password requests. Each user
     * clears it and refills it right before serializing, so keys from a previous request never
     * leak into the next.
     */
    Map<String, Object> mMap = new HashMap<String, Object>();
    /**
     * Order id taken from the launching intent's "id" extra. It is sent as "oid" to order_details,
     * come_end_address and sf_cancel_order, and passed on to the rating screen.
     */
    String id;
    /**
     * Order state string from the last successful poll. initData and readLatLngs compare it with
     * "1", "2" and "3".
     */
    String state;
    /**
     * The coordinates are kept as the strings the server sends. They are parsed with
     * Double.parseDouble only at the point of use, so a null or non-numeric value fails there, not
     * when it is stored.
     */
    String driver_lat;
    String driver_lng;
    String departure_lat;
    String departure_lng;
    String destination_lat;
    String destination_lng;
    /**
     * Created fresh in onResume and cancelled in onResume and onDestroy, so at most one polling
     * timer belongs to this activity at a time.
     */
    Timer timer;// 计时器
    TimerTask timerTask;

    //小车动画代码
    // 第一步:定义几个状态，方便后面的判断
    private static final int START_STATUS = 0;
    private static final int MOVE_STATUS = 1;
    private static final int PAUSE_STATUS = 2;
    private static final int FINISH_STATUS = 3;
    // 定义一个当前状态量，默认为初表初始状态
    private int mMarkerStatus = START_STATUS;
    /**
     * Replaced by a new SmoothMoveMarker each time initMoveMarker runs, which happens after every
     * successful route search, that is, roughly once per poll.
     */
    private SmoothMoveMarker moveMarker;

    /**
     * Setup order matters. The receiver is registered before any order data loads, and
     * map.onCreate must run before init asks the MapView for its AMap. No data is requested here;
     * the first load comes from the zero-delay timer started in onResume.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        reviever = new Reciever();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DRIVER_ARRIVE");
        intentFilter.addAction("ORDER_PAY");
        intentFilter.addAction("ORDER_CANCEL");
        intentFilter.addAction("PAY_SUCCESS");
        intentFilter.addAction("MESSAGE");//消息
        // From here on, a broadcast with any of the five actions can change the UI, even before
        // the first order_details response.
        registerReceiver(reviever, intentFilter);
        // A missing extra leaves id null. It would then be sent as a null "oid", and Log.v in
        // initData is called with that null message.
        id = getIntent().getStringExtra("id");
        map.onCreate(bundle);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        init();
    }

    /**
     * Inner receiver that lets other parts of the app push stage changes to this screen without
     * waiting up to 15 seconds for the next poll.
     */
    public class Reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ORDER_PAY")) {

            } else if (intent.getAction().equals("PAY_SUCCESS")) {
                toast("支付成功");
                // zhifumudi records which popup opened last. "取消" (set by the cancel-pay popup)
                // closes the screen, and "付费" (set by the pay popup) closes the method chooser and
                // reloads the order. If no popup was opened, zhifumudi is still "", and only the
                // toast shows.
                if (zhifumudi.equals("取消")) {
                    finish();
                } else if (zhifumudi.equals("付费")) {
                    popupWindow.dismiss();
                    initData();
                }
            } else if (intent.getAction().equals("DRIVER_ARRIVE")) {
                // Moves the UI to the same stage as state "2" straight away. The button text must
                // match the string onViewClicked compares against exactly, or tapping it opens no
                // popup.
                tishi1.setText("司机已到达起始地，请点击【确认上车并付费】");
                sure.setText("确认上车并付费");
                sure.setBackgroundColor(getResources().getColor(R.color.normal_blue));
                sure.setClickable(true);
            } else if (intent.getAction().equals("MESSAGE")) {
                // The dot is only switched on here. The next initData call hides it again if
                // Const.UNREAD is 0 by then.
                reddot.setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("ORDER_CANCEL")) {
                finish();
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Called on the main thread by RouteSearch after calculateDriveRouteAsyn. Only result code
     * 1000 with a non-empty path list leads to drawing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        dissmissProgressDialog();
        // Runs before the result code is checked, so a failed search leaves the map empty until
        // the next poll brings a successful one.
        aMap.clear();// 清理地图上的所有覆盖物
        if (rCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    // Only the first path is used, even when the search returns several.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    List<DriveStep> steps = driveRouteResult.getPaths().get(0).getSteps();
                    // 前面返回的多个点用于绘制路线图的线之外 还可以把多个点的集合作为小车移动的坐标点
                    List<LatLng> latLngs = new ArrayList<LatLng>();
                    // Step polylines are appended in order into one list that serves both as the
                    // drawn line and as the car's path. Example: steps with 3 and 4 points give a
                    // single 7-point list.
                    for (int i = 0; i < steps.size(); i++) {
                        latLngs.addAll(AMapUtil.convertArrList(steps.get(i).getPolyline()));
                    }
                    initMoveMarker(latLngs);
                } else if (driveRouteResult != null) {
                    driveRouteResult.getPaths();
                }
            }
        }
    }

    /**
     * Dispatches every bound click. For the main button, the action depends on the text it shows
     * right now, not on any stored state field.
     */
    @OnClick({R.id.phone, R.id.photo, R.id.tv_edit, R.id.quxiao, R.id.sure, R.id.message, R.id.zhedie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // Asks for CALL_PHONE, with retry enabled, before dialing. Denial does nothing.
                // phonenumber comes from the last order response and is "" before the first one
                // arrives.
                PermissionCompat.create(getContext())
                        .permissions("android.permission.CALL_PHONE")
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                ToolsUtils.callPhone(getContext(), phonenumber);
                            }

                            @Override
                            public void onDenied(String permission, boolean retry) {
                            }
                        })
                        .build()
                        .request();
                break;
            case R.id.photo:
                // The avatar can be tapped before the first response has filled bean, so this
                // guard skips navigation until then.
                if (bean == null) {
                    break;
                }
                Bundle b = new Bundle();
                b.putString("id", bean.datas.driver_user_id);
                startActivity(Activity_tadezhuye.class, b);
                break;
            case R.id.quxiao:
                // compensate is the fee from the last order response; the cancel dialog shows it
                // as the charge for cancelling.
                showPopupspWindow_cancel(quxiao, compensate);
                break;
            case R.id.sure:
                // Text "确认上车并付费" opens the payment chooser. It is set by initData for states "1"
                // and "2" and by the DRIVER_ARRIVE broadcast, but state "1" also makes the button
                // non-clickable.
                if (sure.getText().equals("确认上车并付费")) {
                    showPopupspWindow_pay(sure, bean);
                } else if (sure.getText().equals("确认到达目的地")) {
                    // Confirms arrival. Only userid and oid are sent, as AES-encrypted JSON in the
                    // "args" parameter.
                    mMap.clear();
                    mMap.put("userid", UserUtil.getUser().id);
                    mMap.put("oid", id);
                    try {
                        String json = StringUtil.toJson(mMap);
                        String encrypt = AESCrypt.getInstance().encrypt(json);
                        OkGo.<String>get("http://203.0.113.10/api.php/user/come_end_address")
                                .tag(this)
                                .params("args", encrypt)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String json2 = response.body().toString();
                                        BaseBean bean = JsonUtils.GsonToBean(json2, BaseBean.class);
                                        // A code of 200 switches the button to "评价" locally. The
                                        // next poll then sets it from the server state, which
                                        // decides what the button shows from then on.
                                        if (bean.code == 200) {
                                            toast(bean.message);
                                            sure.setText("评价");
                                        } else {
                                            toast(bean.message);
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (sure.getText().toString().equals("评价")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("driver_photo", bean.datas.driver.head);
                    startActivity(Activity_pingjia.class,bundle);
                    finish();
                }
                break;
            case R.id.tv_edit:
                // Passes driver id, nickname and plate from the last loaded order to the complaint
                // screen. tv_edit is only made visible in state "3" and later stages.
                Bundle b2 = new Bundle();
                b2.putString("driver_id", bean.datas.driver_user_id);
                b2.putString("driver_name", bean.datas.driver.nickname);
                b2.putString("chepaihao", bean.datas.car.carnumber);
                startActivity(Activity_tousu.class, b2);
                break;
            case R.id.zhedie:
                // Toggles the details panel and swaps the arrow icon. A panel that is INVISIBLE
                // matches neither branch and is left unchanged.
                if (xiangqing.getVisibility() == View.GONE) {
                    xiangqing.setVisibility(View.VISIBLE);
                    zhedie.setImageResource(R.mipmap.group66);
                } else if (xiangqing.getVisibility() == View.VISIBLE) {
                    xiangqing.setVisibility(View.GONE);
                    zhedie.setImageResource(R.mipmap.group32);
                }
                break;
        }
    }

    /**
     * Fetches the AMap from the MapView only once, hides the zoom and locate buttons, and wires
     * route searches back to this activity.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示定位按钮
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Adds a marker at mStartPoint using the "end" icon. mStartPoint must already have been set by
     * initData, or convertToLatLng receives null.
     */
    private void settoMarker() {
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.end)));
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
        if (mStartPoint == null) {
            toast("定位中，稍后再试...");
            return;
        }
        // A null end only produces a toast; this method does not return here, so the query is
        // still built and sent.
        if (mEndPoint == null) {
            toast("终点未设置");
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // Passes no waypoints, no avoid areas and an empty avoid-road string. The drive mode
            // comes from the caller, and initData always uses 0.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // Does nothing if showProgressDialog was never called. onDriveRouteSearched calls it on
        // every result.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state and needs this forwarded, as it needs onResume, onPause
        // and onDestroy.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling, so no initData call starts after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        map.onDestroy();// activity销毁时同时销毁地图控件
        // Pairs with registerReceiver in initAllMembersView. Both run once per activity instance.
        unregisterReceiver(reviever);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // onResume can run several times; cancelling the old timer first keeps just one poll loop.
        // A TimerTask cannot be rescheduled, so a new one is made every time.
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the UI thread, which is why initData posts
                // its view change through runOnUiThread.
                initData();
            }
        };
        //每隔15秒重复执行一次
        timer.schedule(timerTask, 0, 15000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shunfengxingcheng;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "顺风行程";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    /**
     * Loads the order and redraws the whole screen from it. It is called by the timer and after a
     * successful fare payment. Each successful response also starts a new route search, so the
     * route and car animation are redrawn on every poll.
     */
    public void initData() {
        // Posted to the UI thread because timer calls reach this method from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Const.UNREAD == 0) {
                    reddot.setVisibility(View.GONE);
                } else {
                    reddot.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the order id is sent. It goes through the same scheme as every request in this
        // class: a map, then StringUtil.toJson, then AESCrypt, then the "args" parameter.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("oid", id);
        Log.v("dingdan", id);
        try {
            String json = StringUtil.toJson(params);
            String encrypt = AESCrypt.getInstance().encrypt(json);
            OkGo.<String>get("http://203.0.113.10/api.php/user/order_details")
                    .tag(this)
                    .params("args", encrypt)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json2 = response.body().toString();
                            // bean is assigned before the code check, so a failed response still
                            // replaces the previously loaded order that the click handlers read.
                            bean = JsonUtils.GsonToBean(json2, OrderBean.class);
                            if (bean.code == 200) {
                                // The driver's head value is a relative path appended to the
                                // server root. circleCrop makes a round avatar.
                                Glide.with(getApplicationContext())
                                        .load("http://203.0.113.10/" + bean.datas.driver.head)
                                        .apply(new RequestOptions().circleCrop())
                                        .into(photo);
                                nickname.setText(bean.datas.driver.nickname);
                                pinpai.setText(bean.datas.car.brand);
                                xinghao.setText(bean.datas.car.model);
                                chepaihao.setText(bean.datas.car.carnumber);
                                driver_lat = bean.datas.driver.lat;
                                driver_lng = bean.datas.driver.lng;
                                departure_lat = bean.datas.departure_lat;
                                departure_lng = bean.datas.departure_lng;
                                destination_lat = bean.datas.destination_lat;
                                destination_lng = bean.datas.destination_lng;
                                addTime.setText(bean.datas.yuyueche_departtime);
                                departure.setText(bean.datas.departure);
                                destination.setText(bean.datas.destination);
                                state = bean.datas.state;
                                // phonenumber, price, oid and compensate are kept in fields
                                // because the phone button and the payment and cancel popups read
                                // them later.
                                phonenumber = bean.datas.driver.mobile;
                                price = bean.datas.price;
                                jiage.setText(price);
                                oid = bean.datas.oid;
                                compensate = bean.datas.compensate;
                                // Double.parseDouble throws on a null or non-numeric coordinate.
                                // That would end this callback before the stage-specific UI below
                                // is set.
                                mStartPoint = new LatLonPoint(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng));
                                mEndPoint = new LatLonPoint(Double.parseDouble(destination_lat), Double.parseDouble(destination_lng));
                                // State "1": the driver is on the way. The button shows the pay
                                // text but is grey and not clickable, and the route runs from the
                                // driver to the departure point. Cancelling stays possible because
                                // only the other branches hide quxiao.
                                if (bean.datas.state.equals("1")) {
                                    tv_edit.setVisibility(View.GONE);
                                    tv_head.setText("等待车主到达");
                                    tishi1.setText("等待车主来接，上车后请点击【确认上车并付费】");
                                    sure.setText("确认上车并付费");
                                    sure.setBackgroundColor(Color.parseColor("#DEDEDE"));
                                    sure.setClickable(false);
                                    searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                                            new LatLonPoint(Double.parseDouble(bean.datas.driver.lat), Double.parseDouble(bean.datas.driver.lng)), mStartPoint);
                                } else if (bean.datas.state.equals("2")) { //当司机到达起点时，点击确认上车并付费
                                    tv_edit.setVisibility(View.GONE);
                                    tv_head.setText("开始行程");
                                    tishi1.setText("司机已到达起始地，请点击【确认上车并付费】");
                                    sure.setText("确认上车并付费");
                                    quxiao.setVisibility(View.GONE);
                                    tishi.setVisibility(View.GONE);
                                    sure.setBackgroundColor(getResources().getColor(R.color.normal_blue));
                                    sure.setClickable(true);
                                    searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                                            new LatLonPoint(Double.parseDouble(bean.datas.driver.lat), Double.parseDouble(bean.datas.driver.lng)), mStartPoint);
                                } else if (bean.datas.state.equals("3")) {
                                    tv_edit.setVisibility(View.VISIBLE);
                                    tv_head.setText("开始行程");
                                    tishi1.setText("车主已到达目的地，请点击【确认到达目的地】");
                                    sure.setText("确认到达目的地");
                                    sure.setBackgroundColor(getResources().getColor(R.color.normal_blue));
                                    sure.setClickable(true);
                                    quxiao.setVisibility(View.GONE);
                                    tishi.setVisibility(View.GONE);
                                    searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                                            new LatLonPoint(Double.parseDouble(bean.datas.driver.lat), Double.parseDouble(bean.datas.driver.lng)), mEndPoint);
                                } else {
                                    tv_edit.setVisibility(View.VISIBLE);
                                    tv_head.setText("开始行程");
                                    sure.setText("评价");
                                    sure.setBackgroundColor(getResources().getColor(R.color.normal_blue));
                                    tishi1.setText("到达目的地后，可以对司机进行评价");
                                    sure.setClickable(true);
                                    quxiao.setVisibility(View.GONE);
                                    tishi.setVisibility(View.GONE);
                                    searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                                            new LatLonPoint(Double.parseDouble(bean.datas.driver.lat), Double.parseDouble(bean.datas.driver.lng)), mEndPoint);
                                }
                            } else {
                                toast(bean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the route as one textured 18-pixel line and fits the camera to every point with 100
     * pixels of padding. It then animates a car icon over the same points. The list comes from
     * onDriveRouteSearched, which calls this only when at least one path exists.
     */
    private void initMoveMarker(List<LatLng> latLngs) {
        aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)) // 设置线段的自定义填充纹理
                .addAll(latLngs).useGradient(true).width(18)
        );
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        LatLngBounds latLngBounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));

        // A new marker is made on every call. Because onDriveRouteSearched clears the map first,
        // each poll restarts the car from the first route point.
        moveMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.car));
        moveMarker.setPoints(latLngs);
        // 设置滑动的总时间
        moveMarker.setTotalDuration(200);
        // 开始滑动
        moveMarker.startSmoothMove();
    }

    private void addPolylineInPlayGround() {
        // 获取轨迹坐标点
        readLatLngs();
    }

    /**
     * Builds a straight two-point line from the driver to the departure point in state "1", or to
     * the destination in state "3". Any other state gives an empty list. It needs state and the
     * coordinate strings set by initData, or it throws on null.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        if (state.equals("1")) {
            points.add(new LatLng(Double.parseDouble(driver_lat), Double.parseDouble(driver_lng)));
            points.add(new LatLng(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng)));
        } else if (state.equals("3")) {
            points.add(new LatLng(Double.parseDouble(driver_lat), Double.parseDouble(driver_lng)));
            points.add(new LatLng(Double.parseDouble(destination_lat), Double.parseDouble(destination_lng)));
        }
        return points;
    }

    //弹出支付界面
    PopupWindow popupWindow;
    /**
     * The cancel confirmation popup. The cancel-fee popup opens over it, and both are dismissed
     * together once the cancel request succeeds.
     */
    PopupWindow popupWindow1;
    /**
     * Payment method label: "" until the user picks a row, and reset to "" each time a payment
     * popup opens. Response callbacks read it again when the reply arrives, to choose which bean
     * class to parse.
     */
    public String pay_type = "";
    public String money = "";
    public String phonenumber = "";
    public String price = "";
    /**
     * "付费" for the fare popup, "取消" for the cancel-fee popup. Read by the receiver and mHandler
     * after a payment succeeds, to decide between reloading and closing.
     */
    public String zhifumudi = "";
    /**
     * The order number from the response. The pay requests send it as "ordernum", while the cancel
     * request sends id as "oid".
     */
    public String oid = "";
    public String compensate = "";

    /**
     * Opens the method chooser for the trip fare. The wallet option hands off to the password
     * popup; Alipay and WeChat go through the Order/pay request. Successful outcomes end either in
     * a local UI switch (wallet) or in reloading the order.
     */
    private void showPopupspWindow_pay(View anchorView, OrderBean bean) {//anchorView是传入的view 一般都是你点击的控件
        zhifumudi = "付费";
        pay_type = "";
        View contentView = LayoutInflater.from(this).inflate(R.layout.orderpay_pop, null);
        ImageView select1 = (ImageView) contentView.findViewById(R.id.select1);
        ImageView select2 = (ImageView) contentView.findViewById(R.id.select2);
        ImageView select3 = (ImageView) contentView.findViewById(R.id.select3);
        RelativeLayout qianbao = (RelativeLayout) contentView.findViewById(R.id.qianbao);
        RelativeLayout wx = (RelativeLayout) contentView.findViewById(R.id.wx);
        RelativeLayout zfb = (RelativeLayout) contentView.findViewById(R.id.zfb);
        TextView sure1 = contentView.findViewById(R.id.sure);
        TextView price1 = contentView.findViewById(R.id.price);
        price1.setText(price);
        sure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with no method picked only shows a toast; the popup stays open.
                if (pay_type.equals("")) {
                    toast("请选择支付方式");
                } else {
                    // The wallet needs a payment password, so no request is sent from here;
                    // showPopwindowMiMa sends it with channel 3 once six digits are typed.
                    if (pay_type.equals("钱包")) {
                        showPopwindowMiMa(getContext());
                    } else {
                        // Builds the fare request: channel 1 for "支付宝" and 2 for "微信", amount set
                        // to the displayed price, type 2. Example: choosing "微信" sends channel 2
                        // with ordernum equal to oid.
                        mMap.clear();
                        mMap.put("ordernum", oid);
                        if (pay_type.equals("钱包")) {
                            mMap.put("channel", 3);
                        } else if (pay_type.equals("微信")) {
                            mMap.put("channel", 2);
                        } else if (pay_type.equals("支付宝")) {
                            mMap.put("channel", 1);
                        }
                        mMap.put("subject", "打车订单消费");
                        mMap.put("amount", price);
                        mMap.put("type", 2);
                        mMap.put("userid", UserUtil.getUser().id);
                        showDialog();
                        Log.v("zhifu", "" + mMap);
                        try {
                            String json = StringUtil.toJson(mMap);
                            String encrypt = AESCrypt.getInstance().encrypt(json);
                            Log.v("zhifu", encrypt);
                            OkGo.<String>get("http://203.0.113.10/api.php/Order/pay")
                                    .tag(this)
                                    .params("args", encrypt)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            dismissDialog();
                                            String json2 = response.body().toString();
                                            // The reply shape depends on the method: a plain
                                            // status for the wallet, an order-info string for
                                            // Alipay, and signed request fields for WeChat.
                                            if (pay_type.equals("钱包")) {
                                                // On 200 this moves the UI to the arrival stage
                                                // locally, matching what state "3" sets, without
                                                // waiting for the next poll.
                                                BaseBean bean1 = JsonUtils.GsonToBean(json2, BaseBean.class);
                                                if (bean1.code == 200) {
                                                    toast(bean1.message);
                                                    popupWindow.dismiss();
                                                    quxiao.setVisibility(View.GONE);
                                                    tishi.setVisibility(View.GONE);
                                                    tv_edit.setVisibility(View.VISIBLE);
                                                    tv_head.setText("开始行程");
                                                    tishi1.setText("车主已到达目的地，请点击【确认到达目的地】");
                                                    sure.setText("确认到达目的地");
                                                    sure.setBackgroundColor(getResources().getColor(R.color.normal_blue));
                                                    sure.setClickable(true);
                                                } else {
                                                    toast(bean1.message);
                                                }
                                            } else if (pay_type.equals("支付宝")) {
                                                AliBean aliBean = JsonUtils.GsonToBean(json2, AliBean.class);
                                                if (aliBean.code == 200) {
                                                    // datas is passed to PayTask unchanged. payV2 blocks
                                                    // until the user finishes in the SDK, so it runs on
                                                    // a new thread and posts its result map to mHandler
                                                    // with SDK_PAY_FLAG.
                                                    final String orderInfo = aliBean.datas;   // 订单信息
                                                    Runnable payRunnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            PayTask alipay = new PayTask(Activity_shunfengxingcheng.this);
                                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                                            Message msg = new Message();
                                                            msg.what = SDK_PAY_FLAG;
                                                            msg.obj = result;
                                                            mHandler.sendMessage(msg);
                                                        }
                                                    };
                                                    // 必须异步调用
                                                    Thread payThread = new Thread(payRunnable);
                                                    payThread.start();
                                                } else {
                                                    toast(aliBean.message);
                                                }
                                            } else if (pay_type.equals("微信")) {
                                                // A non-200 code returns early, leaving the chooser
                                                // open so the user can try again.
                                                WXBean wxBean = JsonUtils.GsonToBean(json2, WXBean.class);
                                                if (wxBean.code != 200) {
                                                    toast(wxBean.message);
                                                    return;
                                                }
                                                // Every field of the request comes from the server's
                                                // signed reply; timeStamp is turned into a string by
                                                // concatenation. This callback gets no payment
                                                // result; the receiver's PAY_SUCCESS branch is what
                                                // reacts to a paid order here.
                                                PayReq req = new PayReq();
                                                req.appId = wxBean.datas.appid;
                                                req.partnerId = wxBean.datas.partnerid;
                                                req.prepayId = wxBean.datas.prepayid;
                                                req.packageValue = "Sign=WXPay";
                                                req.nonceStr = wxBean.datas.noncestr;
                                                req.timeStamp = wxBean.datas.timestamp + "";
                                                req.sign = wxBean.datas.sign;
                                                //唤起微信支付
                                                BaseApp.api.sendReq(req);
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            dismissDialog();
                                            toast("网络错误，请稍后再试");
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Each of the three rows marks its own icon, clears the other two, and sets pay_type to
        // the label the request code compares against.
        qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select1.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "钱包";
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select2.setImageResource(R.mipmap.yuan_select);
                select1.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "微信";
            }
        });
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select3.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select1.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "支付宝";
            }
        });
        // Focusable, so it takes input and can be closed by touches outside it. The activity
        // window is dimmed to half opacity, and the dismiss listener below restores it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //window背景颜色半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //设置PopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //自定义需要此方法，不然点击外部无法隐藏
        popupWindow.setOutsideTouchable(true);
        //显示PopupWindow
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        //监听popupWindow关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Asks the passenger to confirm cancelling and shows the fee. "Yes" opens the cancel-fee
     * chooser on top without closing this popup; "no" only closes this one.
     */
    private void showPopupspWindow_cancel(View anchorView, String fee) {//anchorView是传入的view 一般都是你点击的控件
        View contentView = LayoutInflater.from(this).inflate(R.layout.cancelorder_pop, null);
        TextView fee1 = contentView.findViewById(R.id.feiyong);
        fee1.setText(fee);
        TextView yes = contentView.findViewById(R.id.yes);
        TextView no = contentView.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupspWindow_cancelpay(anchorView, fee);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        // Uses full width, unlike the wrap-content payment choosers. It sets popupWindow1, which
        // the cancel-fee success paths dismiss.
        popupWindow1 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //window背景颜色半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //设置PopupWindow弹出窗体的背景
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        //自定义需要此方法，不然点击外部无法隐藏
        popupWindow1.setOutsideTouchable(true);
        //显示PopupWindow
        popupWindow1.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        //监听popupWindow关闭事件
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Same chooser layout as the fare popup, but it charges the cancellation fee and sets
     * zhifumudi to "取消", so a successful payment closes the screen. The wallet here needs no
     * password and goes straight to the sf_cancel_order request.
     */
    private void showPopupspWindow_cancelpay(View anchorView, String fee) {//anchorView是传入的view 一般都是你点击的控件
        zhifumudi = "取消";
        pay_type = "";
        View contentView = LayoutInflater.from(this).inflate(R.layout.orderpay_pop, null);
        ImageView select1 = (ImageView) contentView.findViewById(R.id.select1);
        ImageView select2 = (ImageView) contentView.findViewById(R.id.select2);
        ImageView select3 = (ImageView) contentView.findViewById(R.id.select3);
        RelativeLayout qianbao = (RelativeLayout) contentView.findViewById(R.id.qianbao);
        RelativeLayout wx = (RelativeLayout) contentView.findViewById(R.id.wx);
        RelativeLayout zfb = (RelativeLayout) contentView.findViewById(R.id.zfb);
        TextView sure1 = contentView.findViewById(R.id.sure);
        TextView price1 = contentView.findViewById(R.id.price);
        price1.setText(fee);
        sure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_type.equals("")) {
                    toast("请选择支付方式");
                } else {
                    // Sends the order id as "oid" with the chosen channel (3 wallet, 2 WeChat, 1
                    // Alipay) and no amount; the popup shows fee only on screen.
                    mMap.clear();
                    mMap.put("oid", id);
                    if (pay_type.equals("钱包")) {
                        mMap.put("channel", 3);
                    } else if (pay_type.equals("微信")) {
                        mMap.put("channel", 2);
                    } else if (pay_type.equals("支付宝")) {
                        mMap.put("channel", 1);
                    }
                    mMap.put("subject", "取消订单支付10%的费用");
                    mMap.put("userid", UserUtil.getUser().id);
                    showDialog();
                    try {
                        String json = StringUtil.toJson(mMap);
                        String encrypt = AESCrypt.getInstance().encrypt(json);
                        Log.v("zhifu", "" + mMap);
                        Log.v("zhifu", encrypt);
                        OkGo.<String>get("http://203.0.113.10/api.php/user/sf_cancel_order")
                                .tag(this)
                                .params("args", encrypt)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissDialog();
                                        String json2 = response.body().toString();
                                        // A wallet success closes both popups and the screen at
                                        // once. The other methods close the popups before handing
                                        // off to their SDKs, and the screen is then closed by
                                        // mHandler or the receiver.
                                        if (pay_type.equals("钱包")) {
                                            BaseBean bean = JsonUtils.GsonToBean(json2, BaseBean.class);
                                            if (bean.code == 200) {
                                                toast(bean.message);
                                                popupWindow.dismiss();
                                                popupWindow1.dismiss();
                                                finish();
                                            } else {
                                                toast(bean.message);
                                            }
                                        } else if (pay_type.equals("支付宝")) {
                                            AliBean aliBean = JsonUtils.GsonToBean(json2, AliBean.class);
                                            if (aliBean.code == 200) {
                                                popupWindow.dismiss();
                                                popupWindow1.dismiss();
                                                final String orderInfo = aliBean.datas;   // 订单信息
                                                Runnable payRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(Activity_shunfengxingcheng.this);
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };
                                                // 必须异步调用
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            } else {
                                                toast(aliBean.message);
                                            }
                                        } else if (pay_type.equals("微信")) {
                                            WXBean wxBean = JsonUtils.GsonToBean(json2, WXBean.class);
                                            if (wxBean.code != 200) {
                                                toast(wxBean.message);
                                                return;
                                            }
                                            popupWindow.dismiss();
                                            popupWindow1.dismiss();
                                            PayReq req = new PayReq();
                                            req.appId = wxBean.datas.appid;
                                            req.partnerId = wxBean.datas.partnerid;
                                            req.prepayId = wxBean.datas.prepayid;
                                            req.packageValue = "Sign=WXPay";
                                            req.nonceStr = wxBean.datas.noncestr;
                                            req.timeStamp = wxBean.datas.timestamp + "";
                                            req.sign = wxBean.datas.sign;
                                            //唤起微信支付
                                            BaseApp.api.sendReq(req);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        dismissDialog();
                                        toast("网络错误，请稍后再试");
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select1.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "钱包";
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select2.setImageResource(R.mipmap.yuan_select);
                select1.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "微信";
            }
        });
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select3.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select1.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "支付宝";
            }
        });
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //window背景颜色半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //设置PopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //自定义需要此方法，不然点击外部无法隐藏
        popupWindow.setOutsideTouchable(true);
        //显示PopupWindow
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        //监听popupWindow关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * What of the Handler messages: SDK_PAY_FLAG carries a payV2 result map; SDK_AUTH_FLAG expects
     * an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    //支付宝支付
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Wraps the raw result map in PayResult. Any status other than "9000" only shows
                // the failure toast, leaving the popup and UI as they were.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(Activity_shunfengxingcheng.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Same branching as the receiver. "取消" closes the screen; "付费" closes the
                        // fare chooser and reloads the order, so the button follows the server
                        // state.
                        if (zhifumudi.equals("取消")) {
                            finish();
                        } else if (zhifumudi.equals("付费")) {
                            popupWindow.dismiss();
                            initData();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(Activity_shunfengxingcheng.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Success needs both status "9000" and result code "200"; either toast shows the
                // returned auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(Activity_shunfengxingcheng.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(Activity_shunfengxingcheng.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //弹出密码窗口
    public void showPopwindowMiMa(Context context) {
        final View contentView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_zhifumima, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        //设置popwindow布局源文件自带输入法遮挡问题处理
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        //设置弹出窗体的背景
        window.setBackgroundDrawable(dw);
        //设置弹出窗体的动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        //弹出窗体位置
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        //获取控件
        NumPswView password = contentView.findViewById(R.id.et_password);
        TextView wangjimima = contentView.findViewById(R.id.tv_wangjimima);
        ImageView tv_quxiao = contentView.findViewById(R.id.tv_quxiao);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires when the text reaches exactly six characters. The keyboard is hidden and
                // focus cleared first, then the digits are sent as pay_password with channel 3.
                if (editable.toString().length() == 6) {
                    if (password != null) {
                        InputMethodManager manager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        manager.hideSoftInputFromWindow(password.getWindowToken(), 0);
                        password.clearFocus();
                    }
                    String passwords = password.getText().toString();
                    // The same fields as the Alipay and WeChat fare request, plus pay_password and
                    // the fixed wallet channel. pay_type is not checked because only the wallet
                    // path opens this popup.
                    mMap.clear();
                    mMap.put("ordernum", oid);
                    mMap.put("channel", 3);
                    mMap.put("subject", "打车订单消费");
                    mMap.put("amount", price);
                    mMap.put("type", 2);
                    mMap.put("pay_password", passwords);
                    mMap.put("userid", UserUtil.getUser().id);
                    showDialog();
                    try {
                        String json = StringUtil.toJson(mMap);
                        String encrypt = AESCrypt.getInstance().encrypt(json);
                        // The payment password goes in the form body, not the url.
                        OkGo.<String>post("http://203.0.113.10/api.php/Order/pay")
                                .tag(this)
                                .params("args", encrypt)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissDialog();
                                        String json2 = response.body().toString();
                                        BaseBean bean1 = JsonUtils.GsonToBean(json2, BaseBean.class);
                                        // On 200 it closes the fare chooser and switches the UI to
                                        // the arrival stage locally, the same way the wallet
                                        // branch in showPopupspWindow_pay does.
                                        if (bean1.code == 200) {
                                            toast(bean1.message);
                                            popupWindow.dismiss();
                                            quxiao.setVisibility(View.GONE);
                                            tishi.setVisibility(View.GONE);
                                            tv_edit.setVisibility(View.VISIBLE);
                                            tv_head.setText("开始行程");
                                            tishi1.setText("车主已到达目的地，请点击【确认到达目的地】");
                                            sure.setText("确认到达目的地");
                                            sure.setBackgroundColor(getResources().getColor(R.color.normal_blue));
                                            sure.setClickable(true);
                                        } else {
                                            toast(bean1.message);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        dismissDialog();
                                        toast("网络错误，请稍后再试");
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The password popup closes as soon as the request is queued; the result is
                    // shown only by toasts and the chooser's state.
                    window.dismiss();
                }
            }
        });
        // Closing by the cancel icon hides the keyboard first, because the window token it needs
        // belongs to this popup's field.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                }
                window.dismiss();
            }
        });
        // Opens the pay-password screen and closes this popup. The fare chooser under it stays
        // open for a retry.
        wangjimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PayPasswordActivity.class);
                window.dismiss();
            }
        });
        // Tapping this layout area closes the popup without sending anything.
        LinearLayout linearLayout = contentView.findViewById(R.id.ll_setting);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Only logs. The extra dismiss call runs while the window is already closing.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }
}
