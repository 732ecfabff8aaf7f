/*
 * Confirms a ride request before it is sent, using the trip endpoints, addresses, mode and times
 * passed in the launching Intent's extras. The screen shows either a taxi view, which marks both
 * points and draws a driving route on the map, or a carpool view, which asks the server for a
 * price estimate. Pressing the publish button fills a parameter map, encrypts its JSON with
 * AESCrypt and sends it as the single "args" query parameter through OkGo; the returned code
 * chooses between success handling, a prompt about an existing order, or opening another screen.
 * The shared map mMap is cleared and refilled by the estimate, each submit and the taxi timeout's
 * cancel request, so it holds only the latest request's parameters. After a successful taxi call,
 * a 30-second countdown cancels the order unless a SUBMIT_SUCCESS broadcast stops it first and
 * shows the accepted-driver popup.
 */
package com.ixvafen.callme.dache.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.BaseBeans;
import com.ixvafen.callme.dache.beans.ChefeiBean;
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.dache.beans.ShunFenBean;
import com.ixvafen.callme.dache.gaode.DrivingRouteOverlay;
import com.ixvafen.callme.dache.utils.AMapUtil;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own route-search listener; only the driving callback does any work, and the bus,
 * ride and walk callbacks are empty.
 */
public class Activity_querenhujiao extends ToolBarActivity implements RouteSearch.OnRouteSearchListener{
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.dabiao_ll)
    LinearLayout dabiaoLl;
    @BindView(R.id.igs_start)
    LinearLayout igsStart;
    @BindView(R.id.ig_startadds)
    TextView igStartadds;
    @BindView(R.id.igs_end)
    LinearLayout igsEnd;
    @BindView(R.id.ig_endadds)
    TextView igEndadds;
    @BindView(R.id.shunfengche)
    TextView shunfengche;
    @BindView(R.id.fabu)
    TextView fabu;
    //出发时间
    @BindView(R.id.chufashijian_txt)
    TextView chufashijianTxt;
    //乘车人数
    @BindView(R.id.chengcherenshu)
    TextView chengcherenshu;
    //市内跨城
    @BindView(R.id.shinei)
    TextView shinei;
    @BindView(R.id.kuacheng)
    TextView kuacheng;
    /**
     * Taken from the MapView once in init and reused for markers, clearing and the route overlay.
     */
    private AMap aMap;
    /**
     * Rebuilt on each init call, with this activity as listener, so async driving results arrive
     * in onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    //获取定位经纬度
    public String shangchelat = "";
    /**
     * Coordinates stay strings: they are parsed to doubles only for the map points and are sent to
     * the server as the original text.
     */
    public String shangchelng = "";
    public String shangche= "";
    public String xiachelat= "";
    public String xiachelng= "";
    public String xiache= "";
    /**
     * Holds "chuzu" for taxi or "shunfeng" for carpool; setSelected rewrites it and onViewClicked
     * branches on it.
     */
    private String fangshi = "",shijian="";
    private String time = "", people = "";
    /**
     * Only "shinei" and "kuacheng" are recognised, mapping to kua_city 0 and 1; any other value
     * sends no kua_city and leaves both label colours unchanged.
     */
    private String is_kuacity = "";

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.jiage_ll)
    LinearLayout jiageLl;
    @BindView(R.id.os_info)
    LinearLayout osInfo;
    @BindView(R.id.renshu)
    LinearLayout renshu;
    @BindView(R.id.shijian)
    LinearLayout shijian1;
    @BindView(R.id.chuzu_ll)
    RelativeLayout chuzuLl;
    @BindView(R.id.fangshi)
    LinearLayout fangshi1;
    /**
     * Exists only after a successful taxi call; onDestroy and the broadcast receiver cancel it so
     * its onFinish does not send a cancel request.
     */
    CountDownTimer countDownTimer;
    /**
     * 路线类型
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * 开始和结束通用显示的信息
     */
    private LatLonPoint mStartPoint ;
    private LatLonPoint mEndPoint ;
    @BindView(R.id.chuzuche)
    TextView chuzuche;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "确认呼叫";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_querenhujiao;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Every trip value below comes from the caller's extras; fangshi must be present because
        // equals is called on it right after.
        Bundle bundle = this.getIntent().getExtras();
        //获取传递出的切换方式
        fangshi = bundle.getString("fangshi");
        //获取传递出的出发地经纬
        shangchelat = bundle.getString("shangchelat");
        shangchelng = bundle.getString("shangchelng");
        //获取到达地的经纬
        xiachelat = bundle.getString("xiachelat");
        xiachelng= bundle.getString("xiachelng");
        // The extra keyed "shijian" lands in chuxingfangshi and is compared with "现在" and "预约" on
        // submit, while the extra keyed "chuxingfangshi" below lands in is_kuacity.
        chuxingfangshi = bundle.getString("shijian");
        //获取出发地点
        shangche = bundle.getString("shangche");
        //获取到达地点
        xiache = bundle.getString("xiache");
        // Defaults to an empty string when the caller passes no departure time, and is then sent
        // as an empty yuyueche_departtime.
        chuxingshijian = bundle.getString("chufashijian","");
        // Carpool-only values are read just in that mode, so in taxi mode people and is_kuacity
        // keep their initial empty strings.
        if (fangshi.equals("shunfeng")){
            is_kuacity=bundle.getString("chuxingfangshi");
            people=bundle.getString("people");
        }
        // The coordinate extras must be numeric text; Double.parseDouble throws otherwise, before
        // the map is created.
        mStartPoint= new LatLonPoint(Double.parseDouble(shangchelat),Double.parseDouble(shangchelng));
        mEndPoint= new LatLonPoint(Double.parseDouble(xiachelat),Double.parseDouble(xiachelng));
        //创建地图
        map.onCreate(bundle);
        init();
        // Runs after init because the taxi case uses aMap and mRouteSearch; every mode other than
        // "chuzu" falls to the carpool view.
        if (fangshi.equals("chuzu")){
            setSelected(1);
        }else{
            setSelected(0);
        }
        // The receiver waits for SUBMIT_SUCCESS to learn that a driver took the taxi order; it is
        // unregistered in onDestroy.
        reviever=new Reciever();
        IntentFilter filter=new IntentFilter();
        filter.addAction("SUBMIT_SUCCESS");
        // From API 33, registerReceiver accepts an export flag; RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(reviever,filter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(reviever,filter);
        }
    }
    //初始化AMap对象
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Shared parameter map: the estimate, both submits and the timeout cancel each clear it before
     * filling it, so requests must not rely on earlier contents.
     */
    Map<String,Object> mMap = new HashMap<>();
    @OnClick({2131296716, 2131298042, 2131297124, 2131296720, 2131296888, 2131296887, 2131297928, 2131298041})
    public void onViewClicked(View v) {
        // Only the publish button has a case here; clicks from the other bound views reach no case
        // and do nothing.
        switch (v.getId()) {
            case R.id.fabu:
                if (fangshi.equals("chuzu")){
                    /*
                    参数
                        userid	用户id
                        time_type	时间类型：1现在2预约
                        yuyueche_departtime	预约时间
                        departure	出发地
                        destination	目的地
                        departure_lat	出发地纬度
                        departure_lng	出发地经度
                        destination_lat	目的地纬度
                        destination_lng	目的地经度
                        lat	纬度
                        lng	经度

                    * */
                    mMap.clear();
                    // Taxi order: current user id, time fields, both addresses and coordinates,
                    // plus the device position from BaseApp's model.
                    mMap.put("userid", UserUtil.getUser().id);
                    // "现在" sends time_type 1 with the current time formatted as yyyy-MM-dd
                    // HH:mm:ss; "预约" sends time_type 2 with the time passed in; any other value
                    // sends neither key.
                    if (chuxingfangshi.equals("现在")){
                        mMap.put("time_type",1);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date();
                       String times = sdf.format(date);
                        mMap.put("yuyueche_departtime",times);
                    }else if (chuxingfangshi.equals("预约")){
                        mMap.put("time_type",2);
                        mMap.put("yuyueche_departtime",chuxingshijian);
                    }
                    mMap.put("departure",shangche);
                    mMap.put("destination",xiache);
                    mMap.put("departure_lat",shangchelat);
                    mMap.put("departure_lng",shangchelng);
                    mMap.put("destination_lat",xiachelat);
                    mMap.put("destination_lng",xiachelng);
                    mMap.put("lat", BaseApp.getModel().getLat());
                    mMap.put("lng", BaseApp.getModel().getLng());
                    Log.v("fabu",""+mMap);
                    try {
                        showDialog();
                        // The whole map is serialized to JSON and encrypted; the server receives
                        // only this ciphertext in the args parameter of a GET request.
                        String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                        Log.v("fabu",encrypt);
                OkGo.<String>get("http://203.0.113.16/api.php/User/call_taxi_car")
                        .tag(this)
                        .params("args", encrypt, new boolean[0])
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dismissDialog();
                                String body = response.body().toString();
                                Log.v("fabu",body);
                                BaseBeans baseBeans= JsonUtils.GsonToBean(body,BaseBeans.class);
                                // On code 200 the button is disabled and relabelled, then a
                                // 30-second timer ticking each second shows the seconds left, e.g.
                                // l = 29999 gives 29999 / 1000 = 29.
                                if (baseBeans.code==200){
                                    toast("发布成功，等待司机应答");
                                    fabu.setText("等待车主接单");
                                    fabu.setClickable(false);
                                    countDownTimer=new CountDownTimer(30000,1000){
                                        @Override
                                        public void onTick(long l) {
                                            fabu.setText("等待车主接单("+String.valueOf(l / 1000) +")");
                                        }

                                        @Override
                                        public void onFinish() {
                                            // On timeout, mMap is refilled with the order id from
                                            // the call response and type 1, and cancel_order is
                                            // sent; a 200 reply re-enables the button for a new
                                            // attempt.
                                            mMap.clear();
                                            mMap.put("id",baseBeans.datas.find.id);
                                            mMap.put("type",1);
                                            try {
                                                String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                                                OkGo.<String>get("http://203.0.113.16/api.php/User/cancel_order")
                                                        .tag(this)
                                                        .params("args", encrypt, new boolean[0])
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(Response<String> response) {
                                                       BaseBean baseBean=JsonUtils.GsonToBean(response.body().toString(),BaseBean.class);
                                                       if (baseBean.code==200){
                                                           toast("请重新发布");
                                                           fabu.setText("确认发布");
                                                           fabu.setClickable(true);
                                                       }else {
                                                           toast(baseBean.message);
                                                       }
                                                            }
                                                        });
                                            }catch (Exception e){

                                            }

                                        }
                                    };
                                    countDownTimer.start();

                                }else if (baseBeans.code==405){
                                    toast(baseBeans.message);
                                    showPopupspWindow_tishi(fabu,baseBeans.datas.find.id);
                                }else if (baseBeans.code==409){
                                    finish();
                                    startActivity(Activity_bdsj.class);
                                }else {
                                    toast(baseBeans.message);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Network failure only hides the dialog and shows a toast; the
                                // button stays usable for a retry.
                                dismissDialog();
                                toast("网络异常，请重试");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (fangshi.equals("shunfeng")) {

                    // A carpool order needs a price: price_txt is set only when the estimate
                    // returns 200, so while it is empty the press does nothing.
                    if (price_txt.equals(""))return;
                    mMap.clear();
                    mMap.put("userid", UserUtil.getUser().id);
                    // Carpool orders always use time_type 2, and they take the device position
                    // from Const rather than from BaseApp's model.
                    mMap.put("time_type",2);
                    mMap.put("departure",shangche);
                    mMap.put("destination",xiache);
                    mMap.put("departure_lat",shangchelat);
                    mMap.put("departure_lng",shangchelng);
                    mMap.put("destination_lat",xiachelat);
                    mMap.put("destination_lng",xiachelng);
                    mMap.put("lat", Const.LAT);
                    mMap.put("lng", Const.LNG);
                    mMap.put("people",people);
                    if (is_kuacity.equals("shinei")){
                        mMap.put("kua_city",0);
                    }else if (is_kuacity.equals("kuacheng")){
                        mMap.put("kua_city",1);
                    }
                    // The price is read from the label, which holds the estimate returned in
                    // setSelected.
                    mMap.put("price",price.getText().toString());
                    mMap.put("yuyueche_departtime",chuxingshijian);
                    /*  接口描述：顺风车

                    参数
                        userid	用户id
                        time_type	时间类型：1现在2预约
                        yuyueche_departtime	预约时间
                        departure	出发地
                        destination	目的地
                        departure_lat	出发地纬度
                        departure_lng	出发地经度
                        destination_lat	目的地纬度
                        destination_lng	目的地经度
                        kua_city     1 跨城 	0 市内
                        price   价格
                        lat	纬度
                        lng	经度
                    * */


                    Log.v("shunfeng",""+mMap);
                    try {
                        showDialog();
                        String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                        Log.v("shunfeng",encrypt);
                        OkGo.<String>get("http://203.0.113.16/api.php/User/call_taxi_car_shun")
                                .tag(this)
                                .params("args", encrypt, new boolean[0])
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissDialog();
                                        String body = response.body().toString();
                                        ShunFenBean baseBeans= JsonUtils.GsonToBean(body,ShunFenBean.class);
                                        // On 200 the user is warned about the cancellation penalty
                                        // and moved to the waiting screen with the new order id,
                                        // and this screen closes.
                                        if (baseBeans.code==200){
                                            toast("若有司机接单，临时取消需支付10%违约金给司机");
                                            startActivity(new Intent(getContext(), Activity_dengdaijiedan.class)
                                                    .putExtra("id",baseBeans.datas.id));
                                            finish();

                                        }else if (baseBeans.code==405){
                                            toast(baseBeans.message);
                                            // Same 405 handling as the taxi branch, but the prompt
                                            // opens the carpool trip screen.
                                            showPopupspWindow_tishi1(fabu,baseBeans.datas.id);
                                        }else if (baseBeans.code==409){
                                            finish();
                                            startActivity(Activity_bdsj.class);
                                        }else {
                                            toast(baseBeans.message);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        dismissDialog();
                                        toast("网络异常，请重试");
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    //   ----------------------------------------路线规划   --------------------------------------------
    private DriveRouteResult mDriveRouteResult;
    private ProgressDialog progDialog = null;// 搜索时进度条

   @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        // Clears every overlay, including the start and end markers placed by setfromandtoMarker,
        // before drawing the new route.
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        // Only code 1000 with at least one path draws anything; other outcomes leave the map empty
        // after the clear.
        if (errorCode == 1000) {// 1000 表示成功
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn, even when the search returns several.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if(drivePath == null) {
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
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur)+"("+AMapUtil.getFriendlyLength(dis)+")";

                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();
                } else if (result != null) {
                    result.getPaths();
                }
            }
        }
    }
    /**
     * Places the start and end icons at mStartPoint and mEndPoint; called just before the route
     * search in the taxi view.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
    }
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Without a start point the search is abandoned with a toast; for the end point only a
        // toast is shown.
        if (mStartPoint == null) {
            toast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            toast("终点未设置");
        }
        // The spinner shown here is hidden when onDriveRouteSearched receives the result.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // Asynchronous: this returns at once and the result arrives later through the listener
            // set in init.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }


    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // One dialog is created lazily and reused for later searches; it can be cancelled by the
        // user.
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
        // Safe to call before any search, since it does nothing while the dialog was never
        // created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    //   ----------------------------------------路线规划   --------------------------------------------


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图的状态
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // The timer exists only after a successful taxi call; cancelling it stops a pending
        // onFinish from sending a cancel request after the screen is gone.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Pairs with the registration in initAllMembersView.
        unregisterReceiver(reviever);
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
    /**
     * Ride-time choice from the "shijian" extra, compared with "现在" and "预约" when a taxi order is
     * sent.
     */
    private String chuxingfangshi="";
    /**
     * Departure time text, shown in the carpool view and sent as yuyueche_departtime.
     */
    private String chuxingshijian= "";
     /**
      * Last estimated fare; an empty value blocks carpool submission.
      */
     public String price_txt="";
     /**
      * Index 0 sets up the carpool view and requests a price estimate; index 1 sets up the taxi
      * view and starts the route search. Other values do nothing.
      */
     public void setSelected( int index) {
        switch (index) {
            case 0://顺风车
                fangshi = "shunfeng";
                // Both tabs are reset to the unselected look first, so only the chosen tab ends up
                // highlighted.
                initColor();
                shunfengche.setBackgroundResource(R.drawable.border_1);
                shunfengche.setTextColor(Color.parseColor("#FFFFFF"));
                jiageLl.setVisibility(View.VISIBLE);
                dabiaoLl.setVisibility(View.GONE);
                osInfo.setVisibility(View.VISIBLE);
                // The carpool view hides the map and shows the trip details and price instead.
                map.setVisibility(View.GONE);
                igStartadds.setText(shangche);
                igEndadds.setText(xiache);
                chengcherenshu.setText(people);
                chufashijianTxt.setText(chuxingshijian);
                if (is_kuacity.equals("shinei")){
                    shinei.setTextColor(getResources().getColor(R.color.normal_blue));
                    kuacheng.setTextColor(getResources().getColor(R.color.normal_textcolor));
                }else if (is_kuacity.equals("kuacheng")){
                    shinei.setTextColor(getResources().getColor(R.color.normal_textcolor));
                    kuacheng.setTextColor(getResources().getColor(R.color.normal_blue));
                }
                // The estimate sends coordinates, passenger count and kua_city; a later submit
                // clears these entries and builds its own map.
                mMap.clear();
                mMap.put("departure_lat",shangchelat);
                mMap.put("departure_lng",shangchelng);
                mMap.put("destination_lat",xiachelat);
                mMap.put("destination_lng",xiachelng);
                mMap.put("people",people);
                if (is_kuacity.equals("shinei")){
                    mMap.put("kua_city",0);
                }else if (is_kuacity.equals("kuacheng")){
                    mMap.put("kua_city",1);
                }
                Log.v("gusuan",""+mMap);
                try {
                    String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>get("http://203.0.113.16/api.php/User/Estimate_the_price")
                            .tag(this)
                            .params("args", encrypt, new boolean[0])
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    ChefeiBean baseBean = JsonUtils.GsonToBean(response.body().toString(), ChefeiBean.class);
                                    // datas is the fare: it fills the price label and price_txt,
                                    // which unlocks carpool submission. Any other code leaves
                                    // price_txt as it was, so on first entry the submit stays
                                    // blocked.
                                    if (baseBean.code == 200) {
                                        //datas=>当前车费
                                        price.setText(baseBean.datas+"");
                                        price_txt=baseBean.datas+"";
                                    } else {
                                        toast(baseBean.message);
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: //出租车
                fangshi = "chuzu";
                initColor();
                chuzuche.setBackgroundResource(R.drawable.border_1);
                chuzuche.setTextColor(Color.parseColor("#FFFFFF"));
                jiageLl.setVisibility(View.GONE);
                osInfo.setVisibility(View.GONE);
                dabiaoLl.setVisibility(View.VISIBLE);
                // Markers are added before the search, but the route callback clears them when the
                // result arrives.
                setfromandtoMarker();
                searchRouteResult(ROUTE_TYPE_DRIVE,0);
                break;
        }
    }
    /**
     * Puts both mode tabs back to a white background with blue text.
     */
    public void initColor() {
        shunfengche.setBackgroundColor(Color.parseColor("#FFFFFF"));
        chuzuche.setBackgroundColor(Color.parseColor("#FFFFFF"));
        shunfengche.setTextColor(Color.parseColor("#5087FE"));
        chuzuche.setTextColor(Color.parseColor("#5087FE"));
    }

    Reciever reviever;
    /**
     * data is the order JSON from the SUBMIT_SUCCESS broadcast; the popup shows the driver's
     * plate, name, brand and model. Dismissing it in any way finishes this screen, and "查看" also
     * opens the trip screen for that order id.
     */
    private void showPopupspWindow(View anchorView,String data) {
        //找到布局文件
        final View contentview = LayoutInflater.from(this).inflate(R.layout.pop_queren, null);
        final OrderBean order1 = JsonUtils.GsonToBean(data, OrderBean.class);
        TextView dingdan= (TextView) contentview.findViewById(R.id.dingdan);
        TextView hulue= (TextView) contentview.findViewById(R.id.hulue);
        TextView chaka= (TextView) contentview.findViewById(R.id.chakan);
        dingdan.setText("车牌号为"+order1.car.carnumber+"的"+order1.car.drivername+"师傅已接单\n("+order1.car.brand+" "+order1.car.model+")");
        hulue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        chaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent=new Intent();
                intent.setClass(Activity_querenhujiao.this,Activity_xingcheng.class);
                intent.putExtra("id",order1.id);
                startActivity(intent);
            }
        });
        //popupwindow的精准设置
        popupWindow = new PopupWindow(contentview,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to half opacity while the popup shows; onDismiss restores full
        // opacity.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // A background together with outside-touchable lets a tap outside close the popup, which
        // also triggers onDismiss.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                finish();
            }
        });
    }
    /**
     * popupWindow1 is shared by both existing-order prompts; popupWindow holds the driver-accepted
     * popup.
     */
    PopupWindow popupWindow1,popupWindow;
    /**
     * Prompt for code 405 on a taxi call: confirming opens Activity_xingcheng with the returned
     * order id and finishes this screen; cancelling only closes the prompt.
     */
    private void showPopupspWindow_tishi(View anchorView,String data) {
        //找到布局文件
        final View contentview = LayoutInflater.from(this).inflate(R.layout.weiwanchengpop, null);
        TextView sure = (TextView) contentview.findViewById(R.id.sure);
        TextView cancel = (TextView) contentview.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(Activity_querenhujiao.this,Activity_xingcheng.class);
                intent.putExtra("id",data);
                startActivity(intent);
                popupWindow1.dismiss();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               popupWindow1.dismiss();
            }
        });
        //popupwindow的精准设置
        popupWindow1 = new PopupWindow(contentview,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setAnimationStyle(R.style.PopupWindow);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        // Centred on screen, unlike the bottom-anchored accepted-driver popup.
        popupWindow1.showAtLocation(anchorView, Gravity.CENTER,  0, 0);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only restores the dimming here; unlike the accepted popup, closing this prompt
                // keeps the screen open.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Same as showPopupspWindow_tishi, but confirming opens the carpool trip screen
     * Activity_shunfengxingcheng.
     */
    private void showPopupspWindow_tishi1(View anchorView,String data) {
        //找到布局文件
        final View contentview = LayoutInflater.from(this).inflate(R.layout.weiwanchengpop, null);
        TextView sure = (TextView) contentview.findViewById(R.id.sure);
        TextView cancel = (TextView) contentview.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(Activity_querenhujiao.this,Activity_shunfengxingcheng.class);
                intent.putExtra("id",data);
                startActivity(intent);
                popupWindow1.dismiss();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
            }
        });
        //popupwindow的精准设置
        popupWindow1 = new PopupWindow(contentview,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setAnimationStyle(R.style.PopupWindow);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.showAtLocation(anchorView, Gravity.CENTER,  0, 0);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    public void cancel() {
    }

    /**
     * 接受广播
     */
    public class Reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SUBMIT_SUCCESS")){
                countDownTimer.cancel();
                String extra=intent.getStringExtra("extra");
                // The popup is anchored to iv_back, but showAtLocation with Gravity.BOTTOM
                // positions it against the window bottom.
                showPopupspWindow(iv_back,extra);
            }
        }
    }

}
