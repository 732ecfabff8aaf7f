/*
 * Shows a driver one ride order on a map and moves it through its states by reading and posting to
 * a remote order service. Every request sends its parameters as JSON, encrypted by AESCrypt, in a
 * single "args" query value. initData loads the order details. onResume starts a timer that calls
 * initData at once and then every 15 seconds, and broadcasts can also call it. Each successful
 * load fills the passenger panel and sets the label of the main button from the order state, and
 * onViewClicked later reads that label to choose the request it sends. On the first successful
 * load only, the pickup and destination markers are placed and a driving route is requested, which
 * arrives in onDriveRouteSearched. init must have run before then, because it creates aMap and
 * mRouteSearch.
 */
package com.ixvafen.callme.dache.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.DetailBean;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.dache.gaode.DrivingRouteOverlay;
import com.ixvafen.callme.dache.utils.AMapUtil;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the route search listener so the asynchronous results from mRouteSearch come back to
 * this activity; only the driving callback does any work.
 */
public class ShunfengxingchengActivity extends ToolBarActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.zhedie)
    ImageView zhedie;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.departure)
    TextView departure;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.daohang)
    TextView daohang;
    @BindView(R.id.dengji)
    ImageView dengji;
    @BindView(R.id.jiage)
    TextView jiage;
    /**
     * Taken from the bound MapView in init. Markers, the route overlay and clearing all share it.
     */
    private AMap aMap;
    private DriveRouteResult mDriveRouteResult;
    Reciever reciever;
    private ProgressDialog progDialog = null;
    /**
     * Rebuilt from the order's departure coordinates on every successful load, so the planned
     * route runs from the passenger's pickup point, not from the driver.
     */
    private LatLonPoint mStartPoint;//起点，集合点
    private LatLonPoint mEndPoint;//终点，终点
    private RouteSearch mRouteSearch;
    /**
     * searchRouteResult only acts when routeType equals this value, and initData passes the
     * matching literal 2.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Created afresh in each onResume and polls initData. onDestroy cancels it.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Passenger mobile number from the latest successful load; it stays null until then, and the
     * phone button dials it.
     */
    String phonenumber;
    @BindView(R.id.reddot)
    ImageView reddot;
    /**
     * Stays true until the first successful detail load. That load draws the markers and starts
     * the route search, so later polls do not redraw the map.
     */
    boolean is_first = true;
    /**
     * Order id read from the launching intent. It is sent as "oid" for details, as "id" when
     * taking the order, and passed to the cancel and rating screens.
     */
    String id;
    /**
     * Request parameter map reused by every request. Each handler clears it before filling it, so
     * the parameters of one request do not carry into the next.
     */
    Map<String, Object> mMap;
    /**
     * Avatar path exactly as the server returns it, before any prefix is added; it is handed to
     * the rating screen.
     */
    String user_photo = "";
    PopupWindow popupWindow;
    /**
     * Order state code from the latest successful load. It is empty before that, and the
     * navigation button reads it to choose its route.
     */
    String state = "";
    OrderBean bean;
    /**
     * Set to the running instance in initAllMembersView, so other classes can reach this screen
     * through the class.
     */
    public static ShunfengxingchengActivity activity;
    /**
     * Latest parsed detail response, replaced on every response even when its code is not 200. It
     * is null until the first one arrives, so the click handlers that need it check for null
     * first.
     */
    DetailBean bean2;
    /**
     * Coordinates are kept as the server's strings and parsed with Double.parseDouble wherever a
     * point is built.
     */
    String departure_lat;
    String departure_lng;
    String destination_lat;
    String destination_lng;
    String extra;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shunfengxingcheng;
    }

    @Override
    protected String provideTitle() {
        return "开始行程";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Runs during setup. The launching intent must carry a Bundle under "data" holding the order
     * "id". The same bundle is also passed to the map as its saved state.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        activity = this;
        mMap = new HashMap();
        Bundle bundle = getIntent().getBundleExtra("data");
        id = bundle.getString("id");
        //显示操作
        map.onCreate(bundle);
        // The receiver is registered here and unregistered in onDestroy, so it hears broadcasts
        // only while this screen exists.
        reciever = new Reciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("CUSTOMER_ARRIVE");
        filter.addAction("ORDER_CANCEL");
        filter.addAction("MESSAGE");
        registerReceiver(reciever, filter);
        // Prepares aMap and mRouteSearch before onResume's timer makes the first initData call,
        // which may need them to draw the route.
        init();
    }

    /**
     * Routes three broadcast actions: CUSTOMER_ARRIVE reloads the order, ORDER_CANCEL closes the
     * screen, and MESSAGE shows the unread dot.
     */
    public class Reciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("CUSTOMER_ARRIVE")) {
                initData();
            } else if (intent.getAction().equals("ORDER_CANCEL")) {
                finish();
            } else if (intent.getAction().equals("MESSAGE")) {
                // The next initData hides the dot again if Const.UNREAD is 0.
                reddot.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * A single handler serves every bound button and switches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.sure, R.id.zhedie, R.id.photo, R.id.phone, R.id.quxiao, R.id.daohang, R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The action depends on the label initData set from the state. "确认同行" (state 0) takes
            // the order, "到达乘客起点" (state 1) reports arrival at the pickup point, and "评价" opens
            // the rating screen. Any other label does nothing.
            case R.id.sure:
                if (bean2 == null) {
                    break;
                }
                // These args carry driver_id and oid, and only the arrival request further down
                // uses them.
                mMap.clear();
                mMap.put("driver_id", UserUtil.getUsers().id);
                mMap.put("oid", bean2.datas.id);
                String args = null;
                try {
                    args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every label other than the arrival label is handled inside this block, and the
                // return at its end keeps those labels away from the arrival request.
                if (!sure.getText().toString().equals("到达乘客起点")) {
                    if (sure.getText().toString().equals("评价")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("user_photo", user_photo);
                        // The screen finishes after opening the rating page, so going back does
                        // not return to this order.
                        startActivity(Activity_pingjia.class, bundle);
                        finish();
                    } else if (sure.getText().toString().equals("确认同行")) {
                        // mMap still holds driver_id and oid from above, so this request sends id,
                        // driver_id and oid. The put on the next line writes the same driver_id
                        // again.
                        mMap.put("id", id);
                        mMap.put("driver_id", UserUtil.getUsers().id);
                        try {
                            String args3 = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                            OkGo.<String>get("http://203.0.113.10/api.php/Driver/driver_order_taking")
                                    .tag(this)
                                    .params("args", args3)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                            // On code 200 the details are reloaded, and the new
                                            // state relabels the button.
                                            if (bean.code == 200) {
                                                initData();
                                            } else {
                                                toast(bean.message);
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                // Reached only when the label is "到达乘客起点". It sends the driver_id and oid args
                // built above.
                OkGo.<String>get("http://203.0.113.10/api.php/Driver/come_destination")
                        .tag(this)
                        .params("args", args)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                if (bean.code == 200) {
                                    toast("成功");
                                    // Reloading moves the screen to whatever state the server now
                                    // reports.
                                    initData();
                                } else {
                                    toast(bean.message);
                                }
                            }
                        });
                break;
            case R.id.zhedie:
                // Toggles the detail panel between GONE and VISIBLE and swaps the arrow icon. Any
                // other visibility leaves it unchanged.
                if (xiangqing.getVisibility() == View.GONE)
                {
                    xiangqing.setVisibility(View.VISIBLE);
                    zhedie.setImageResource(R.drawable.group94);

                } else if (xiangqing.getVisibility() == View.VISIBLE) {
                    xiangqing.setVisibility(View.GONE);
                    zhedie.setImageResource(R.drawable.group75);
                }
                break;
            case R.id.photo:
                if (bean2 == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // Opens the passenger's profile by the user_id in the latest details.
                bundle.putString("id", bean2.datas.user_id);
                startActivity(Activity_tadezhuye.class, bundle);
                break;
            case R.id.phone:
                // Asks for the CALL_PHONE runtime permission, retrying when it is refused. Once it
                // is granted, the number from the last load is dialled, and a denial is ignored.
                PermissionCompat.create(getContext())
                        .permissions("android.permission.CALL_PHONE")
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                ToolsUtils.callPhone(getContext(), phonenumber);
                            }

                            @Override
                            public void onDenied(String permission, boolean forever) {

                            }
                        })
                        .build().request();
                break;
            case R.id.quxiao:
                // Opens the cancel screen for this order id and leaves this screen running.
                startActivity(new Intent(getContext(), Activity_quxiaodingdan.class)
                        .putExtra("id", id));
                break;
            case R.id.daohang:
                if (bean2 == null) {
                    break;
                }
                Poi start;
                Poi end;
                // In state "1" the driver still has to reach the passenger, so navigation runs
                // from the driver's reported position to the pickup point. Any other state, for
                // example "0" or "7", runs from the pickup point to the destination.
                if (state.equals("1")) {
                    start = new Poi("我的位置", new LatLng(Double.parseDouble(bean2.datas.driver.lat), Double.parseDouble(bean2.datas.driver.lng)), "");
                    end = new Poi(departure.getText().toString(), new LatLng(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng)), "");
                } else {
                    start = new Poi(departure.getText().toString(), new LatLng(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng)), "");
                    end = new Poi(destination.getText().toString(), new LatLng(Double.parseDouble(destination_lat), Double.parseDouble(destination_lng)), "");
                }
                // Opens the map library's built-in driving navigation page with no waypoint. Every
                // callback below is left empty, so navigation events do not change this screen.
                AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), new INaviInfoCallback() {
                    @Override
                    public void onInitNaviFailure() {

                    }

                    @Override
                    public void onGetNavigationText(String s) {

                    }

                    @Override
                    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

                    }

                    @Override
                    public void onReCalculateRoute(int i) {

                    }

                    @Override
                    public void onArriveDestination(boolean b) {

                    }

                    @Override
                    public void onStartNavi(int i) {

                    }

                    @Override
                    public void onExitPage(int i) {

                    }

                    @Override
                    public void onStrategyChanged(int i) {

                    }

                    @Override
                    public View getCustomNaviView() {
                        return null;
                    }

                    @Override
                    public View getCustomNaviBottomView() {
                        return null;
                    }

                    @Override
                    public void onArrivedWayPoint(int i) {

                    }

                    @Override
                    public void onMapTypeChanged(int i) {

                    }

                    @Override
                    public void onNaviDirectionChanged(int i) {

                    }

                    @Override
                    public void onDayAndNightModeChanged(int i) {

                    }

                    @Override
                    public void onBroadcastModeChanged(int i) {

                    }

                    @Override
                    public void onScaleAutoChanged(boolean b) {

                    }

                    @Override
                    public void onCalculateRouteSuccess(int[] ints) {

                    }

                    @Override
                    public void onCalculateRouteFailure(int i) {

                    }

                    @Override
                    public void onStopSpeaking() {

                    }

                    @Override
                    public View getCustomMiddleView() {
                        return null;
                    }
                });
                break;


        }
    }

    /**
     * Refreshes the unread dot, then requests the order details for id and applies them
     * asynchronously. It is called by the timer, by broadcasts and after successful button
     * actions.
     */
    public void initData() {
        // Posted to the UI thread because the broadcast and network callers may not be on it.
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
        // Only the order id goes into the details request.
        mMap.clear();
        mMap.put("oid", id);
        try {
            String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
            Log.v("dingdanxiangqing", s);
            OkGo.<String>get("http://203.0.113.10/api.php/user/order_details")
                    .tag(this)
                    .params("args", s)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body().toString();
                            bean2 = JsonUtils.GsonToBean(s, DetailBean.class);
                            if (bean2.code == 200) {
                                user_photo = bean2.datas.user.avatar;
                                // An avatar value that contains "http" is used as it is; any other
                                // value is treated as a relative path and prefixed with the server
                                // root. The image is cropped to a circle.
                                Glide.with(getApplicationContext()).load(bean2.datas.user.avatar.contains("http") ? bean2.datas.user.avatar : "http://203.0.113.10/" + bean2.datas.user.avatar).apply(new RequestOptions().circleCrop()).into(photo);
                                nickname.setText(bean2.datas.user.username);
                                phonenumber = bean2.datas.user.mobile;
                                jiage.setText(bean2.datas.price);
                                departure_lat = bean2.datas.departure_lat;
                                departure_lng = bean2.datas.departure_lng;
                                destination_lat = bean2.datas.destination_lat;
                                destination_lng = bean2.datas.destination_lng;
                                departure.setText(bean2.datas.departure);
                                destination.setText(bean2.datas.destination);
                                state = bean2.datas.state;
                                addTime.setText(bean2.datas.yuyueche_departtime);
                                // Both points are rebuilt on every successful load, but only the
                                // first load uses them to draw the route.
                                mStartPoint = new LatLonPoint(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng));
                                mEndPoint = new LatLonPoint(Double.parseDouble(destination_lat), Double.parseDouble(destination_lng));
                                // Star values "0" to "5" each select a rating image. Any other
                                // value leaves the previous image in place.
                                if (bean2.datas.user.star.equals("0")) {
                                    dengji.setImageResource(R.drawable.xing_0);
                                } else if (bean2.datas.user.star.equals("1")) {
                                    dengji.setImageResource(R.drawable.xing_1);
                                } else if (bean2.datas.user.star.equals("2")) {
                                    dengji.setImageResource(R.drawable.xing_2);
                                } else if (bean2.datas.user.star.equals("3")) {
                                    dengji.setImageResource(R.drawable.xing_3);
                                } else if (bean2.datas.user.star.equals("4")) {
                                    dengji.setImageResource(R.drawable.xing_4);
                                } else if (bean2.datas.user.star.equals("5")) {
                                    dengji.setImageResource(R.drawable.xing_5);
                                }
                                // Happens once, on the first successful load. The call
                                // searchRouteResult(2, 0) asks for a driving route with mode 0.
                                if (is_first == true) {
                                    setfromandtoMarker();
                                    searchRouteResult(2, 0);
                                    is_first = false;
                                }
                                // State "0" shows "确认同行" with cancel available and no hint. State
                                // "1" shows "到达乘客起点" with a hint. State "7" enables "评价" and hides
                                // cancel. Any other state, for example "3", shows a grey "评价" that
                                // cannot be clicked.
                                if (bean2.datas.state.equals("0")) {
                                    tishi.setVisibility(View.GONE);
                                    quxiao.setVisibility(View.VISIBLE);
                                    sure.setText("确认同行");
                                    sure.setClickable(true);
                                    sure.setBackgroundColor(getResources().getColor(R.color.theme_text_color));
                                } else if (bean2.datas.state.equals("1")) {
                                    quxiao.setVisibility(View.VISIBLE);
                                    tishi.setVisibility(View.VISIBLE);
                                    sure.setText("到达乘客起点");
                                    tishi.setText("到达乘客起点后才可点右侧按钮，避免乘客投诉");
                                    sure.setClickable(true);
                                    sure.setBackgroundColor(getResources().getColor(R.color.theme_text_color));
                                } else if (bean2.datas.state.equals("7")) {
                                    tishi.setVisibility(View.VISIBLE);
                                    sure.setText("评价");
                                    tishi.setText("乘客确认到达目的地，可以对乘客进行评价");
                                    sure.setClickable(true);
                                    sure.setBackgroundColor(getResources().getColor(R.color.theme_text_color));
                                    quxiao.setVisibility(View.GONE);
                                } else {
                                    tishi.setVisibility(View.VISIBLE);
                                    quxiao.setVisibility(View.GONE);
                                    sure.setText("评价");
                                    tishi.setText("乘客确认到达目的地，可以对乘客进行评价");
                                    sure.setClickable(false);
                                    sure.setBackgroundColor(Color.parseColor("#DEDEDE"));
                                }
                            } else {
                                toast(bean2.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dimmed centred popup with a price field. Confirming sends driver_id, oid and the
     * typed price; on success it relabels the main button to "评价" without reloading the order.
     */
    private void showPopupspWindow_tuichu(View view) {
        View popView = (View) LayoutInflater.from(this).inflate(R.layout.pay_pop, null);
        EditText fb_invitecode = popView.findViewById(R.id.fb_invitecode);
        fb_invitecode.setFocusable(true);
        TextView fb_sure = popView.findViewById(R.id.fb_sure);
        fb_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMap.clear();
                mMap.put("driver_id", UserUtil.getUsers().id);
                // Reads bean2, so the details must have loaded before this is confirmed.
                mMap.put("oid", bean2.datas.id);
                mMap.put("price", fb_invitecode.getText().toString());
                Log.v("dingdanxiangqing", mMap + "");
                try {
                    String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    Log.v("dingdanxiangqing", args);
                    OkGo.<String>get("http://203.0.113.10/api.php/Driver/send_user_price")
                            .tag(this)
                            .params("args", args)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                    if (bean.code == 200) {
                                        toast("成功");
                                        sure.setText("评价");
                                    } else {
                                        toast(bean.message);
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The popup is focusable so that the price field can receive typing.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景半透明
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //Pop 需要设置背景图片，否则点空白处不会退出框
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //显示
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);//显示位置
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Puts start and end markers at the pickup and destination points. The clear in
     * onDriveRouteSearched later removes them along with everything else on the map.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.end)));
    }

    /**
     * Starts an asynchronous route search and shows a spinner that onDriveRouteSearched hides.
     * Without a start point it only shows a message and returns.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            toast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            toast("终点未设置");
        }
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // Only the driving type sends a query, and its answer arrives in onDriveRouteSearched.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }

    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Draws the route when the search returns code 1000 with at least one path. The first path
     * becomes a coloured traffic overlay with node icons hidden, and the camera is fitted to it.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dissmissProgressDialog();
        // Runs before the result is checked, so the map is emptied even when the search fails.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // Distance and duration are cast to int, and AMapUtil turns them into a time
                    // string followed by a bracketed length.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    mDriveRouteResult.getTaxiCost();
                } else if (result != null) {
                    result.getPaths();
                }

            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    private void showProgressDialog() {
        // One dialog instance is created on first use and reused for later searches.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the activity's saved bundle.
        map.onSaveInstanceState(outState);
        //保存地图当前的状态
    }

    /**
     * Stops polling and the broadcast receiver along with the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        timer.cancel();
        unregisterReceiver(reciever);
    }

    /**
     * Restarts polling on every resume. Any earlier timer and task are cancelled first, so only
     * one schedule runs. With a 0 ms delay and a 15000 ms period, a resume at 0 s loads at 0, 15
     * and 30 s, and so on. onPause does not stop it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so initData is handed to the UI
                // thread, and its network call then runs asynchronously.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 15000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * Gets the map once, hides the zoom and my-location buttons, and creates the route searcher
     * with this activity as its listener.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }
}
