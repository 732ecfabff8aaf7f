/*
 * Shows one incoming ride order to a driver with a countdown and lets the driver claim it. The
 * order arrives as JSON in the intent extra "extra". initAllMembersView parses it into an
 * OrderBean, fills the address, distance and time views, builds the start and end points, starts a
 * countdown that closes the screen when it ends, and prepares the map and route search. Tapping
 * xinxi draws markers and asks AMap for a driving route, whose answer comes back in
 * onDriveRouteSearched. Tapping sure cancels the countdown and sends the encrypted claim request;
 * any server answer closes this screen, and a code of 200 first opens Activity_xingcheng with the
 * same extra.
 */
package com.ixvafen.callme.dache.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.dache.gaode.DrivingRouteOverlay;
import com.ixvafen.callme.dache.utils.AMapUtil;
import com.ixvafen.callme.dache.utils.DistanceUtils;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.dache.utils.TimeUtil;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 抢单页面
 */
public class Activity_qiangdan extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.departure)
    TextView departure;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.xinxi)
    LinearLayout xinxi;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sure)
    LinearLayout sure;
    @BindView(R.id.t1)
    LinearLayout t1;
    @BindView(R.id.yuyue_time)
    TextView yuyueTime;
    /**
     * Parsed order; its find part supplies the addresses, coordinates, booked time and order id.
     */
    OrderBean bean;
    /**
     * Coordinates are kept as the order's strings; each use parses them with Double.parseDouble,
     * which throws NumberFormatException on a non-numeric value.
     */
    String departure_lat, departure_lng, destination_lat, destination_lng;
    private AMap aMap;
    /**
     * Raw JSON of the order, kept so it can be passed on unchanged to Activity_xingcheng after a
     * successful claim.
     */
    String extra;
    /**
     * Started in initAllMembersView and cancelled by the sure click and in onDestroy, so onFinish
     * cannot run after either.
     */
    CountDownTimer countDownTimer;
    String id;
    /**
     * Claim request parameters; because this is a field, each tap of sure overwrites the same two
     * keys instead of adding new ones.
     */
    Map<String, Object> mMap = new HashMap<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qiangdan;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // The lines below dereference bean, bean.find and bean.time_type without checks, so the
        // extra must hold OrderBean JSON with those parts present, or a NullPointerException
        // follows.
        extra = getIntent().getStringExtra("extra");
        bean = JsonUtils.GsonToBean(extra, OrderBean.class);
        Log.v("T2T2T2", extra);
        departure.setText(bean.find.departure);
        destination.setText(bean.find.destination);
        departure_lat = bean.find.departure_lat;
        departure_lng = bean.find.departure_lng;
        destination_lat = bean.find.destination_lat;
        destination_lng = bean.find.destination_lng;
        // A time_type of "1" gets the real-time heading and the word 实时; any other value gets the
        // booking heading and the booked departure time.
        if (bean.time_type.equals("1")) {
            tvHead.setText("实时单");
            yuyueTime.setText("实时");
        } else {
            tvHead.setText("预约单");
            yuyueTime.setText(bean.find.yuyueche_departtime);
        }
        id = bean.find.id;

        // The distance label is computed from the two coordinate pairs, passed as latitude then
        // longitude, and the same pairs become the LatLonPoints used by the route search.
        juli.setText(DistanceUtils.getDistance(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng), Double.parseDouble(destination_lat), Double.parseDouble(destination_lng)));
        mStartPoint = new LatLonPoint(Double.parseDouble(departure_lat), Double.parseDouble(departure_lng));
        mEndPoint = new LatLonPoint(Double.parseDouble(destination_lat), Double.parseDouble(destination_lng));
        // The claim window is 30 seconds minus whatever TimeUtil.SecondLeft returns for addtime,
        // in milliseconds. A return of 10 gives 30000 - 10000 = 20000 ms with one tick per second.
        // A return of 30 or more gives a length of zero or less, which makes CountDownTimer finish
        // at once.
        countDownTimer = new CountDownTimer(30000L - TimeUtil.SecondLeft(bean.addtime) * 1000L, 1000L) {
            @Override
            public void onTick(long l) {
                // Whole-second division drops the fraction, so 12,400 ms left shows as "12秒".
                time.setText(String.valueOf(l / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // When time runs out, the screen closes without a claim and all of the app's JPush
                // notifications are removed.
                finish();
                JPushInterface.clearAllNotifications(Activity_qiangdan.this);
            }
        };
        countDownTimer.start();

        // MapView needs onCreate before getMap is used, so this call must stay ahead of init.
        map.onCreate(bundle);
        init();
    }

    /**
     * Fetches the AMap once and registers this activity as the route listener, so search answers
     * reach onDriveRouteSearched.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();

        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }

    /**
     * MapView needs each activity lifecycle call forwarded to it; this method and the three that
     * follow do that.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps onFinish from calling finish and clearing notifications on an
        // activity that is being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        map.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the new order extra.
        setIntent(intent);
    }


    /**
     * Created on first use by showProgressDialog and reused afterwards.
     */
    private ProgressDialog progDialog = null;

    private RouteSearch mRouteSearch;
    /**
     * Set only when the search returns at least one path.
     */
    private DriveRouteResult mDriveRouteResult;

    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;

    /**
     * Passed in by the xinxi click and compared in searchRouteResult; only this type sends a
     * query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // The dialog is closed and the map is cleared before errorCode is checked. The markers
        // from setfromandtoMarker are therefore removed on every answer, including a failed one.
        dissmissProgressDialog();
        aMap.clear();
        // 1000 表示搜索成功
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn; any others are ignored.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            Activity_qiangdan.this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // Distance and duration arrive as floats and are truncated to ints before
                    // formatting, so 12345.6 becomes 12345.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    float taxiCost = mDriveRouteResult.getTaxiCost();

                } else if (result != null) {

                }
            }
        }
    }

    /**
     * Places start and end icons at the order's two points; the aMap.clear in onDriveRouteSearched
     * removes them when the route answer arrives.
     */
    private void setfromandtoMarker() {
        //起点图标
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        //终点图标
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /**
     * Needs mStartPoint, which initAllMembersView sets; without it a toast is shown and no search
     * runs. The query is asynchronous, and the dialog shown here is closed in
     * onDriveRouteSearched.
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
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }


    }

    /**
     * A single dialog is reused and its settings are reapplied on every call; because it is
     * cancelable, back dismisses it while the search continues.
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
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    /**
     * Activity_qiangdan_ViewBinding connects back, sure and xinxi here, each through a debouncing
     * listener that passes the tapped view.
     */
    @OnClick({R.id.iv_back, R.id.sure, R.id.xinxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sure:
                // The countdown is stopped first so that onFinish cannot close the screen while
                // the claim request is in flight.
                countDownTimer.cancel();
                mMap.put("driver_id", UserUtil.getUsers().id);
                mMap.put("id", id);
                try {
                    // The parameter map is turned into JSON, encrypted with AESCrypt, and sent as
                    // the single query parameter args. If encryption throws, the stack trace is
                    // printed and no request is sent.
                    String value = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    Log.v("qiangdan", id);
                    Log.v("qiangdan", value);
                    // The request is tagged with this activity, so OkGo can cancel it by that tag.
                    OkGo.<String>get("http://203.0.113.16/api.php/Driver/driver_order_taking")
                            .params("args", value)
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The body is parsed as BaseBean; code 200 means the claim
                                    // succeeded, and any other code shows the server message and
                                    // closes the screen.
                                    BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                    if (bean.code == 200) {
                                        toast(bean.message);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("extra", extra);
                                        bundle.putString("id", id);
                                        // as extras of their own: Activity_xingcheng reads the extra "id"
                                        startActivity(new Intent(Activity_qiangdan.this, Activity_xingcheng.class).putExtras(bundle));
                                        finish();
                                    } else {
                                        toast(bean.message);
                                        finish();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xinxi:
                // Hides the t1 panel, then draws the markers and starts a driving search in
                // default mode.
                t1.setVisibility(View.GONE);
                setfromandtoMarker();
                searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
                break;
        }
    }

    /**
     * OnRouteSearchListener requires these; only driving queries are ever sent from here, so they
     * stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
