/*
 * Tracks one ride order by id. While the activity is resumed, a timer calls initData every 15
 * seconds, and four broadcast actions can also trigger refreshes or navigation. initData fetches
 * the order details, fills the driver and car views, and then acts on the order state. That action
 * can be an AMap driving route search, which draws a route and animates a car along it. It can
 * also be a payment popup offering wallet, WeChat or Alipay, or a jump to the rating screen. The
 * fields bean, id, driver_photo, pay_type and the reused mMap carry state between the poll, the
 * popup and the click handlers.
 */
package com.ixvafen.callme.dache.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.ixvafen.callme.wx.AuthResult;
import com.ixvafen.callme.wx.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements RouteSearch.OnRouteSearchListener so that the asynchronous query started in
 * searchRouteResult reports back to onDriveRouteSearched. Of the listener's callbacks, only the
 * driving one does anything.
 */
public class Activity_xingcheng extends ToolBarActivity implements RouteSearch.OnRouteSearchListener{
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.xinghao)
    TextView xinghao;
    @BindView(R.id.pinpai)
    TextView pinpai;
    @BindView(R.id.chepaihao)
    TextView chepaihao;
    private AMap aMap;
    private RouteSearch mRouteSearch;
    /**
     * Holds the last successful driving route result. It is replaced on every successful search.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Set from the order's departure coordinates in initData. In state "1" it is the route's end,
     * with the driver's position as the start.
     */
    private LatLonPoint mStartPoint ;//起点
    private LatLonPoint mEndPoint;//终点
    private ProgressDialog progDialog = null;
    /**
     * The only route type for which searchRouteResult builds and sends a query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * The last order response parsed by initData. It stays null until the first response with code
     * 200 arrives, which is why the photo and tv_edit handlers check it first.
     */
    OrderBean bean;
    Timer timer;
    TimerTask timerTask;
    /**
     * Parameter map shared by the cancel and pay requests. Each request clears it before filling
     * it, so no keys leak from one call into the next.
     */
    Map<String,Object> mMap = new HashMap<>();
    /**
     * The order id comes from the launching intent. It is sent as "id" when cancelling, as "oid"
     * when fetching details, and as "id" to the rating screen.
     */
    String id,state;
    /**
     * Raw coordinate strings copied from the latest details response. readLatLngs parses them
     * again.
     */
    String departure_lat,departure_lng,destination_lat,destination_lng,driver_lat,driver_lng;
    private static final int START_STATUS = 0;
    private static final int MOVE_STATUS = 1;
    private static final int PAUSE_STATUS = 2;
    private static final int FINISH_STATUS = 3;
    private int mMarkerStatus = 0;
    PopupWindow popupWindow;
    /**
     * Empty until a payment row is tapped. It then holds the label string that both the confirm
     * button and the response dispatch compare against.
     */
    public String pay_type="";
    public String money="";
    @BindView(R.id.reddot)
    ImageView reddot;
    /**
     * The driver's head path taken from the latest response. It is passed on to the rating screen
     * along with the order id.
     */
    String driver_photo="";
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    ImageView phone;
    /**
     * The driver's mobile number from the latest response. It stays empty until the first
     * successful details response.
     */
    public String phonenumber = "";
    @BindView(R.id.message)
    ImageView message;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {return "确定";}

    @Override
    protected int provideContentViewId() {return R.layout.activity_xingcheng;}

    @Override
    public BasePresenter createPresenter() {return null;}

    /**
     * Registered in initAllMembersView and unregistered in onDestroy, so it receives broadcasts
     * for the whole life of the activity.
     */
    Reciever reviever;

    public class Reciever extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // ORDER_PAY and DRIVER_ARRIVE both force an immediate initData, so the screen changes
            // without waiting for the next 15 second tick.
            if (intent.getAction().equals("ORDER_PAY")){
                initData();
            }else if (intent.getAction().equals("PAY_SUCCESS")){
                // Same exit as the wallet and Alipay success paths: open the rating screen with
                // the order id and driver photo, then close this screen.
                toast("支付成功");
                Bundle b = new Bundle();
                b.putString("id",id);
                b.putString("driver_photo",driver_photo);
                startActivity(Activity_pingjia.class,b);
                finish();
            }else if (intent.getAction().equals("DRIVER_ARRIVE")){
               initData();
            }else if (intent.getAction().equals("MESSAGE")){
                // Only shows the red dot. The next initData hides it again if Const.UNREAD is 0.
                reddot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initAllMembersView() {
        // The receiver is registered before the map is set up, so a broadcast may arrive before
        // the first poll has filled bean.
        reviever=new Reciever();
        IntentFilter filter=new IntentFilter();
        filter.addAction("DRIVER_ARRIVE");
        filter.addAction("ORDER_PAY");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("MESSAGE");
        // Android 13 added the flag argument to registerReceiver. RECEIVER_NOT_EXPORTED means only
        // broadcasts from this app reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(reviever, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(reviever, filter);
        }
        id = getIntent().getStringExtra("id");
        // MapView needs its onCreate before getMap is used in init, and it needs the other
        // lifecycle calls forwarded from this activity.
        map.onCreate(bundle);
        init();
    }

    /**
     * Sends the encrypted JSON {id, type: 1} as the single "args" parameter. On code 200 it shows
     * a toast and closes the screen; for any other code it shows the server's message. If
     * encryption throws, the exception is printed and nothing is sent.
     */
    @OnClick(R.id.quxiao)
    public void onViewClicked() {
        mMap.clear();
        mMap.put("id",id);
        mMap.put("type",1);
        try {
            String data = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
            OkGo.<String>get("http://203.0.113.16/api.php/User/cancel_order")
                    .params("args",data)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseBean bean = JsonUtils.GsonToBean(response.body().toString(),BaseBean.class);
                            if(bean.code==200){
                                toast("订单已取消");
                                finish();
                            }else{
                                toast(bean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Called by RouteSearch after calculateDriveRouteAsyn. Only result code 1000 with at least one
     * path draws anything, and only the first path is used.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {
        dissmissProgressDialog();//清理地图上的所有覆盖物
        // Removes the previous polyline and moving car before redrawing, so each 15 second poll
        // leaves one route on the map. This runs before the result check, so a failed search
        // leaves the map empty.
        aMap.clear();
        if (i == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);

                    final List<DriveStep> steps = result.getPaths().get(0).getSteps();
                    List<LatLng> routeLatlngs = new ArrayList<>();
                    // Joins each step's polyline into one list in step order. For example, steps
                    // with 4, 5 and 2 points give 11 LatLngs, and any shared points at the joins
                    // are kept.
                    for (int j=0; j<steps.size(); j++) {
                        routeLatlngs.addAll(AMapUtil.convertArrList(steps.get(j).getPolyline()));
                    }
                    initMoveMarker(routeLatlngs);
                } else if (result != null) {
                    result.getPaths();
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i)  {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    /**
     * Fetches the AMap instance once, hides the zoom and my-location buttons, and creates the
     * RouteSearch with this activity as its listener.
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

    /**
     * Places a marker with the end icon at mStartPoint, so mStartPoint must already have been set
     * by initData.
     */
    private void settoMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(AMapUtil.convertToLatLng(mStartPoint));//设置描点位置
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.end));
        aMap.addMarker(markerOptions);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint startPoint,
                                  LatLonPoint endPoint) {
        // The start point is the driver's position. Without it the method shows a toast and sends
        // no query.
        if (startPoint == null) {
            toast("定位中，稍后再试...");
            return;
        }
        if (endPoint == null) {
           toast("终点未设置");
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // mode is passed straight to DriveRouteQuery; initData always passes 0. There are no
        // waypoints or avoid areas, and the avoid-road value is empty.
        if (routeType == ROUTE_TYPE_DRIVE) {//驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");
            // The result arrives later in onDriveRouteSearched, not as a return value.
            mRouteSearch.calculateDriveRouteAsyn(query);//开始算路
        }

    }


    /**
     * Reuses a single dialog instance and creates it the first time it is needed.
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
     * The null check covers the case where the dialog was never created, since
     * onDriveRouteSearched calls this on every result.
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and needs this call forwarded to it.
        map.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        // Releases the map, stops receiving broadcasts and stops the polling timer.
        super.onDestroy();
        map.onDestroy();
        unregisterReceiver(reviever);
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Cancels any timer from an earlier resume, so only one polling loop runs at a time.
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
        }
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            public void run() {
                initData();
            }
        };
        // A delay of 0 and a period of 15000 ms mean one refresh right away and then one every 15
        // seconds. The task runs on the Timer's background thread, which is why initData posts its
        // view changes through runOnUiThread.
        this.timer.schedule(timerTask, 0, 15000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * Called from the timer thread and from the receiver. It refreshes the red dot, then requests
     * the order details and updates views and the map according to the returned state.
     */
    public void initData(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Const.UNREAD==0){
                    reddot.setVisibility(View.GONE);
                }else {
                    reddot.setVisibility(View.VISIBLE);
                }
            }
        });
        Map<String,Object> params = new HashMap<>();
        // The details endpoint takes the order id under the key "oid". The cancel request uses
        // "id".
        params.put("oid",id);
        try {
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(params));
            OkGo.<String>get("http://203.0.113.16/api.php/user/order_details")
                    .params("args",args)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body().toString();
                            // Kept in the field, so the click handlers and the next poll see the
                            // latest response.
                            bean = JsonUtils.GsonToBean(result,OrderBean.class);
                            if (bean.code==200){
                                driver_photo = bean.datas.driver.head;
                                // The driver's head value is appended to the server address to
                                // build the image URL, and the image is cropped to a circle.
                                Glide.with(getApplicationContext()).load("http://203.0.113.16/"+bean.datas.driver.head).apply(new RequestOptions().circleCrop()).into(photo);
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
                                state = bean.datas.state;
                                phonenumber = bean.datas.driver.mobile;
                                // Departure and destination arrive as strings and must be numeric.
                                // Double.parseDouble throws on null or non-numeric text.
                                mStartPoint = new LatLonPoint(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng));//起点
                                mEndPoint = new LatLonPoint(Double.parseDouble(destination_lat),Double.parseDouble(destination_lng));//终点
                                // State "1" routes from the driver to the pickup point. States
                                // "2", "3" and "4" route from the driver to the destination and
                                // hide the tip and cancel views. State "6" opens payment, and
                                // state "7" moves on to rating. Any other state only updates the
                                // driver and car views.
                                if (bean.datas.state.equals("1")){
                                    tv_edit.setVisibility(View.GONE);
                                    tv_head.setText("等待车主到达");
                                    // The driver's start point is parsed from bean again, not from
                                    // driver_lat and driver_lng; both hold the same values.
                                    searchRouteResult(ROUTE_TYPE_DRIVE,0,new LatLonPoint(Double.parseDouble(bean.datas.driver.lat),Double.parseDouble(bean.datas.driver.lng)),mStartPoint);
                                }else if(bean.datas.state.equals("2")){
                                    searchRouteResult(ROUTE_TYPE_DRIVE,0,new LatLonPoint(Double.parseDouble(bean.datas.driver.lat),Double.parseDouble(bean.datas.driver.lng)),mEndPoint);
                                    tishi.setVisibility(View.GONE);
                                    quxiao.setVisibility(View.GONE);
                                    tv_edit.setVisibility(View.VISIBLE);
                                    tv_head.setText("开始行程");
                                }else if(bean.datas.state.equals("3")){
                                    searchRouteResult(ROUTE_TYPE_DRIVE,0,new LatLonPoint(Double.parseDouble(bean.datas.driver.lat),Double.parseDouble(bean.datas.driver.lng)),mEndPoint);
                                    tishi.setVisibility(View.GONE);
                                    quxiao.setVisibility(View.GONE);
                                    tv_edit.setVisibility(View.VISIBLE);
                                    tv_head.setText("开始行程");
                                }else if(bean.datas.state.equals("4")){
                                    searchRouteResult(ROUTE_TYPE_DRIVE,0,new LatLonPoint(Double.parseDouble(bean.datas.driver.lat),Double.parseDouble(bean.datas.driver.lng)),mEndPoint);
                                    tishi.setVisibility(View.GONE);
                                    quxiao.setVisibility(View.GONE);
                                    tv_edit.setVisibility(View.VISIBLE);
                                    tv_head.setText("开始行程");
                                }else if(bean.datas.state.equals("6")){
                                    tishi.setVisibility(View.GONE);
                                    quxiao.setVisibility(View.GONE);
                                    tv_edit.setVisibility(View.VISIBLE);
                                    tv_head.setText("开始行程");
                                    // The popup is created only when none exists or the previous
                                    // one is closed, so polls in state "6" do not stack popups.
                                    if(popupWindow==null){
                                        // Passes the raw JSON, and the popup parses its own
                                        // OrderBean from it.
                                        showPopupspWindow_pay(xinghao,result);
                                    }else if(!popupWindow.isShowing()){
                                        showPopupspWindow_pay(xinghao,result);
                                    }
                                }else if(bean.datas.state.equals("7")){
                                    tishi.setVisibility(View.GONE);
                                    quxiao.setVisibility(View.GONE);
                                    tv_edit.setVisibility(View.VISIBLE);
                                    tv_head.setText("开始行程");
                                    Bundle b = new Bundle();
                                    b.putString("id",id);
                                    b.putString("driver_photo",driver_photo);
                                    // In state "7" the order is finished on the server side, so
                                    // this screen hands over to the rating screen and closes.
                                    startActivity(Activity_pingjia.class,b);
                                    finish();
                                }
                            }else {
                                // For a non-200 code the views keep their previous contents, and
                                // only the server message is shown.
                                toast(bean.message);
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initMoveMarker(List<LatLng> points) {
        aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(points)
                .useGradient(true)
                .width(18));
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i=0; i<points.size(); i++) {
            builder.include(points.get(i));
        }
        LatLngBounds bounds = builder.build();
        // The bounds include every route point, so both the driver's position and the route's end
        // stay in view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        moveMarker = new SmoothMoveMarker(aMap);
        // Inflated with the map as parent but not attached, so its layout parameters resolve
        // without adding it to the MapView. fromView then turns it into the marker image.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_car, map, false);
        moveMarker.setDescriptor(BitmapDescriptorFactory.fromView(view));
        moveMarker.setPoints(points);
        // The whole path is covered in a total duration of 200, however many points it has.
        moveMarker.setTotalDuration(200);
        moveMarker.startSmoothMove();
    }

    private SmoothMoveMarker moveMarker;

    private void addPolylineInPlayGround() {
        List<LatLng> list = readLatLngs();
    }
    /**
     * Builds a two-point list: the driver and the pickup point for state "1", the driver and the
     * destination for state "3", and an empty list otherwise. state and the coordinate strings
     * must already be set by a successful initData.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        if(state.equals("1")){
            points.add(new LatLng(Double.parseDouble(driver_lat), Double.parseDouble(driver_lng)));//初始地点事司机目前位置，从服务器端拿到
            points.add(new LatLng(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng)));
        }else if(state.equals("3")){
            points.add(new LatLng(Double.parseDouble(driver_lat), Double.parseDouble(driver_lng)));
            points.add(new LatLng(Double.parseDouble(destination_lat), Double.parseDouble(destination_lng)));
        }
        return points;
    }

    /**
     * ButterKnife binds these four views to this overload, separately from the cancel handler. The
     * photo opens the driver's profile, tv_edit opens the complaint screen with the driver's id,
     * name and plate, and phone asks for the CALL_PHONE permission before dialing.
     */
    @OnClick({R.id.photo, R.id.tv_edit,R.id.phone, R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo:
                if (bean == null) {
                    break;
                }
                Bundle b = new Bundle();
                b.putString("id",bean.datas.driver_user_id);
                startActivity(Activity_tadezhuye.class,b);
                break;
            case R.id.tv_edit:
                if (bean == null) {
                    break;
                }
                Bundle c = new Bundle();
                c.putString("driver_id",bean.datas.driver_user_id);
                c.putString("driver_name",bean.datas.driver.nickname);
                c.putString("chepaihao",bean.datas.car.carnumber);
                startActivity(Activity_tousu.class,c);
                break;
            case R.id.phone:
                // retry(true) lets the permission prompt be shown again. Only onGrant dials; a
                // denial does nothing.
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.CALL_PHONE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                ToolsUtils.callPhone(getContext(),phonenumber);
                            }
                            @Override
                            public void onDenied(String permission, boolean deniedAndNeverAsk) {
                            }
                        }).build().request();
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * That lets the Alipay result, produced on a worker thread, update the UI and start
     * activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in the payment thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(Activity_xingcheng.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success leads to the same rating screen hand-off as the wallet path and
                        // the PAY_SUCCESS broadcast.
                        Bundle b = new Bundle();
                        b.putString("id",id);
                        b.putString("driver_photo",driver_photo);
                        startActivity(Activity_pingjia.class,b);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(Activity_xingcheng.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Authorization counts as successful only when both the status and the result
                    // code match. In either case the toast shows the auth code.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(Activity_xingcheng.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(Activity_xingcheng.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Message "what" values that tell a payment result apart from an authorization result in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Builds the payment popup. It parses its own local OrderBean from the JSON, which shadows the
     * field. Three rows behave like radio buttons, and the confirm button posts to Order/pay and
     * then branches on pay_type.
     */
    private void showPopupspWindow_pay(View parent, String result) {
        View view = (View)LayoutInflater.from(this).inflate(R.layout.orderpay_pop, null);
        OrderBean bean = JsonUtils.GsonToBean(result,OrderBean.class);
        ImageView select1 = (ImageView)view.findViewById(R.id.select1);
        ImageView select2 = (ImageView)view.findViewById(R.id.select2);
        ImageView select3 = (ImageView)view.findViewById(R.id.select3);
        RelativeLayout qianbao = (RelativeLayout)view.findViewById(R.id.qianbao);
        RelativeLayout wx = (RelativeLayout)view.findViewById(R.id.wx);
        RelativeLayout zfb = (RelativeLayout)view.findViewById(R.id.zfb);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView price = (TextView) view.findViewById(R.id.price);
        // The price shown is the same value later sent as "amount", so the user sees what is
        // charged.
        price.setText(bean.datas.price);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pay_type is a field, so a selection made in an earlier popup still counts here.
                if(pay_type.equals("")){
                    toast("请选择支付方式");
                }else{
                    mMap.clear();
                    // The order number comes from datas.oid, not from the id extra. The channel is
                    // 3 for wallet, 2 for WeChat and 1 for Alipay.
                    mMap.put("ordernum",bean.datas.oid);
                    if(pay_type.equals("钱包")){
                        mMap.put("channel",3);
                    }else if(pay_type.equals("微信")){
                        mMap.put("channel",2);
                    }else if(pay_type.equals("支付宝")){
                        mMap.put("channel",1);
                    }

                    mMap.put("subject","打车订单消费");
                    mMap.put("amount",bean.datas.price);
                    mMap.put("userid", UserUtil.getUser().id);
                    mMap.put("type",2);
                    // Every exit from the request closes this dialog: onSuccess, onError and the
                    // catch block.
                    showDialog();
                    try {
                        String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                        Log.v("zhifu",mMap+"");
                        Log.v("zhifu",args);
                        // Here "this" is the click listener, so the request is tagged with it
                        // rather than with the activity.
                        OkGo.<String>get("http://203.0.113.16/api.php/Order/pay")
                                .params("args",args)
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissDialog();
                                        String result = response.body().toString();
                                        // The response is parsed according to the pay_type at the
                                        // moment it arrives, since each channel returns a
                                        // different shape.
                                        if(pay_type.equals("钱包")){
                                            BaseBean bean = JsonUtils.GsonToBean(result,BaseBean.class);
                                            if (bean.code==200){
                                                toast(bean.message);
                                                // Closing the popup also runs its dismiss listener,
                                                // which restores the window's full opacity before
                                                // the rating screen opens.
                                                popupWindow.dismiss();
                                                Bundle b = new Bundle();
                                                b.putString("id",id);
                                                b.putString("driver_photo",driver_photo);
                                                startActivity(Activity_pingjia.class,b);
                                                finish();
                                            }else {
                                                toast(bean.message);
                                            }
                                        }else if(pay_type.equals("支付宝")){
                                            AliBean bean = JsonUtils.GsonToBean(result,AliBean.class);
                                            if (bean.code==200){

                                                // For Alipay, datas is the order string that the
                                                // server has prepared for payV2.
                                                final String orderInfo = bean.datas;   // 订单信息
                                                Runnable payRunnable = new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(Activity_xingcheng.this);
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };

                                                // payV2 blocks until the Alipay flow ends, so it
                                                // runs on its own thread and hands its result to
                                                // mHandler.
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            }else{
                                                toast(bean.message);
                                            }
                                        }else if(pay_type.equals("微信")){
                                            WXBean bean = JsonUtils.GsonToBean(result, WXBean.class);
                                            if (bean.code==200){
                                                // For WeChat, the request is filled from the
                                                // server's prepay fields. The package value is the
                                                // fixed "Sign=WXPay", and the timestamp is turned
                                                // into a string.
                                                PayReq request = new PayReq();
                                                request.appId = bean.datas.appid;
                                                request.partnerId = bean.datas.partnerid;
                                                request.prepayId= bean.datas.prepayid;
                                                request.packageValue = "Sign=WXPay";
                                                request.nonceStr= bean.datas.noncestr;
                                                request.timeStamp= bean.datas.timestamp+"";
                                                request.sign= bean.datas.sign;
                                                // This callback handles no outcome after sending the
                                                // request. In this activity, the PAY_SUCCESS
                                                // receiver is what later opens the rating screen.
                                                BaseApp.api.sendReq(request);
                                            }else{
                                                toast(bean.message);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // On a network error, the dialog is closed and the popup
                                        // stays open so the user can try again.
                                        dismissDialog();
                                        toast("支付失败");
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialog();
                        toast("支付失败");
                    }

                }
            }
        });

        qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row selects its own icon, clears the other two, and stores the label that
                // the confirm handler compares.
                select1.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "钱包";
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select2.setImageResource(R.mipmap.yuan_select);
                select1.setImageResource(R.mipmap.yuan_unselect);
                select3.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "微信";
            }
        });
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select3.setImageResource(R.mipmap.yuan_select);
                select2.setImageResource(R.mipmap.yuan_unselect);
                select1.setImageResource(R.mipmap.yuan_unselect);
                pay_type = "支付宝";
            }
        });

        //设置SelectPicPopupWindow的View
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景半透明
        final WindowManager.LayoutParams lp=getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is shown. The dismiss
        // listener sets it back to 1.0.
        lp.alpha=0.5f;
        getWindow().setAttributes(lp);
        // The popup needs a background drawable so that touches outside it can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popWindow弹出窗体可点击
        popupWindow.setOutsideTouchable(true);

        //显示SelectPicPopupWindow
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // 设置popWindow的消失事件，让背景变为不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                //popWindow隐藏时恢复屏幕正常透明度
                final WindowManager.LayoutParams lp=getWindow().getAttributes();
                // Runs on every dismissal, including the one after a wallet payment, so the screen
                // is never left dimmed.
                lp.alpha=1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }
}
