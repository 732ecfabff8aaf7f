/*
 * Runs a map screen where the user books a ride by filling four values: shangchedian, xiachedian,
 * people and time. Once all four are non-empty, tiaozhuan opens Activity_querenhujiao and clears
 * the last three. The start values come from three sources: the first location fix, reverse
 * geocoding of the map centre after each pan, or the result of Activity_shangchedian. xiachedian
 * comes back from DidianActivity, and people and time come from bottom pickers. Separately, init
 * loads the user's order list into a RecyclerView when the view is set up and on every resume.
 * Each successful location fix calls getAroundCar, which redraws nearby car markers. The map view,
 * sensor helper and location client need the fragment's lifecycle calls forwarded in order.
 */
package com.ixvafen.callme.dache.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.DateUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseFragment;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.dache.activity.Activity_querenhujiao;
import com.ixvafen.callme.dache.activity.Activity_shangchedidian;
import com.ixvafen.callme.dache.activity.Activity_shunfengxingcheng;
import com.ixvafen.callme.dache.activity.Activity_xingcheng;
import com.ixvafen.callme.dache.activity.DidianActivity;
import com.ixvafen.callme.dache.adapter.Daichuli_adapter;
import com.ixvafen.callme.dache.beans.DaichuliBean;
import com.ixvafen.callme.dache.beans.RoundBean;
import com.ixvafen.callme.dache.gaode.SensorEventHelper;
import com.ixvafen.callme.dache.utils.AMapUtil;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TimeUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own LocationSource, so the map calls activate and deactivate on it. It also
 * receives location fixes and reverse-geocode results. The POI and forward-geocode callbacks have
 * empty bodies.
 */
public class ShunfengFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener{

    /**
     * Views injected by ButterKnife from the layout ids; the click handler below is bound to six
     * of them.
     */
    @BindView(R.id.chengcherenshu)
    TextView chengcherenshu;
    @BindView(R.id.chufashijian_txt)
    TextView chufashijianTxt;
    @BindView(R.id.daichuli)
    RecyclerView daichuli;
    @BindView(R.id.fangshi)
    LinearLayout fangshi;
    @BindView(R.id.ig_endadds)
    TextView igEndadds;
    @BindView(R.id.ig_startadds)
    TextView igStartadds;
    @BindView(R.id.igs_end)
    LinearLayout igsEnd;
    @BindView(R.id.igs_start)
    LinearLayout igsStart;
    @BindView(R.id.kuacheng)
    TextView kuacheng;
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.os_info)
    LinearLayout osInfo;
    @BindView(R.id.renshu)
    LinearLayout renshu;
    @BindView(R.id.shijian)
    LinearLayout shijian;
    @BindView(R.id.shinei)
    TextView shinei;
    Unbinder unbinder;
    /**
     * Request codes for the two place-picking activities. onActivityResult compares against the
     * literals 3 and 4, so these must keep those values.
     */
    public static int SHANGCHE = 3;
    public static int XIACHE = 4;
    private AMap aMap;
    /**
     * The single location icon. addMarker creates it once, later fixes only move it, and the
     * sensor helper rotates it.
     */
    private Marker mLocMarker1;
    private SensorEventHelper mSensorHelper;
    /**
     * Accuracy circle created on the first fix; later fixes update its centre and radius instead
     * of adding a new one.
     */
    private Circle mCircle;
    /**
     * Stroke colour has alpha 180 of 255 and fill colour has alpha 10, so the accuracy area is
     * barely tinted.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while this is
     * null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    /**
     * Configured and handed to the client inside activate.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Booking form state, where an empty string means not yet chosen. Every auto-advance check
     * tests time, people, shangchedian and xiachedian for emptiness.
     */
    private String time = "";
    private String people="";
    private String shangchedian = "";
    private String xiachedian = "";
    private String shangchelat = "";
    private String shangchelng = "";
    private String xiachelat = "";
    private String xiachelng = "";

    /**
     * Either "shinei" or "kuacheng", set by setSelect. It is passed to both picker activities as
     * "kua_city" and to the confirm screen.
     */
    private String chuxingfangshi = "";
    /**
     * Reused parameter map for init; it is cleared at the start of every call so stale keys are
     * not sent.
     */
    Map<String,Object> mMap = new HashMap<>();
    String shangche_city = "";
    String xiache_city = "";
    public String type = "";
    /**
     * True until the first successful fix has filled the start fields and centred the camera.
     */
    private boolean first = true;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shunfeng;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        setSelect(0);
        Bundle savedInstanceState = new Bundle();
        // A new empty Bundle is passed, so no saved map state is restored here.
        map.onCreate(savedInstanceState);
        initmap();
        init();
    }

    /**
     * Wires the map: location source, rotation sensor, geocoder, UI switches, and the listeners
     * for camera moves and map load.
     */
    private void initmap() {
        if (aMap == null) {
            aMap = map.getMap();

        }
//        获取自身位置设置
        setUpMap();
//        方向传感器，用于定位图标旋转
        mSensorHelper = new SensorEventHelper(getActivity());
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // The geocoder must exist before the first camera-change callback, because that callback
        // calls geoAddress.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        // setUpMap turned the my-location button on; the later call below turns it off again, and
        // the last call wins.
        final UiSettings uiSettings = aMap.getUiSettings();
        // 是否隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // 不显示定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        // 滑动监听，用于请求地址
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {//aMap地图的setOnCameraChangeListener（）方法
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {//cameraPosition:要改变的当前地图的视角位置

            }

            //移动结束后按地图中心点查询地址
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished pan stores the camera target and reverse-geocodes it. Dragging the
                // map therefore replaces shangchedian and its coordinates through
                // onRegeocodeSearched.
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                geoAddress();
            }
        });
        //设置一个地图加载完成回调监听 MapLoadedListener
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The centre pin is added only after the map has loaded, so the camera target and
                // projection are ready.
                addMarkerInScreenCenter(null);
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering this as the location source makes the map call activate, which starts the
        // location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    /**
     * 在屏幕中心添加一个 Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_postion, map, false);//用来加载视图
        mLocMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
        .icon(BitmapDescriptorFactory.fromView(view)));
        // Positioning by pixels ties the pin to a screen point rather than a coordinate. It stays
        // in the centre while the map pans, which matches the point that gets reverse-geocoded.
        mLocMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // The raised z-index draws the centre pin above the location and car markers.
        mLocMarker.setZIndex(1.0f);
    }

    /**
     * 添加定位图标
     */
    private void addMarker(LatLng latlng) {
        // Makes the method idempotent: only the first call creates the location marker.
        if (mLocMarker1 != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.navi_map_gps_locked)));
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        mLocMarker1 = aMap.addMarker(options);
        mLocMarker1.setTitle("在这上车");
    }

    /**
     * Dispatches clicks on the six bound views. The two place buttons start activities for a
     * result, the mode tabs call setSelect, and the last two open pickers.
     */
    @OnClick({R.id.igs_end, R.id.igs_start, R.id.shinei, R.id.kuacheng, R.id.shijian,R.id.renshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.igs_end:
                type = "2";
                // The result comes back under request and result code 4 and fills xiachedian,
                // xiachelat and xiachelng.
                Intent intent2 = new Intent(getContext(), DidianActivity.class);
                intent2.putExtra("citycz", Const.CITY);
                intent2.putExtra("biaoshi", "xiache");
                intent2.putExtra("fangshi","shunfeng");
                intent2.putExtra("kua_city",chuxingfangshi);
                startActivityForResult(intent2, XIACHE);
                break;
            case R.id.igs_start:
                type = "1";
                // The result comes back under request and result code 3 and overwrites the start
                // address and coordinates.
                Intent intent = new Intent(getContext(), Activity_shangchedidian.class);
                intent.putExtra("citycz", Const.CITY);
                intent.putExtra("kua_city",chuxingfangshi);
                startActivityForResult(intent, SHANGCHE);
                break;

            case R.id.shinei:
                // Switching mode also clears xiachedian, people and time through setSelect.
                setSelect(0);
                break;
            case R.id.kuacheng:
                setSelect(1);
                break;
            case R.id.shijian:
                timepicker(shijian);
                break;
            case R.id.renshu:
                // Passenger count is limited to the four fixed choices; the first is preselected,
                // and the list does not wrap.
                OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                        "1", "2", "3", "4"
                });
                picker.setCanceledOnTouchOutside(false);
                picker.setWidth(ToolsUtils.M_SCREEN_WIDTH);
                picker.setSelectedIndex(0);
                picker.setCycleDisable(true);
                picker.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        chengcherenshu.setText(item);
                        people = item;
                        // The same four-way check follows every input. Whichever value is filled
                        // last triggers tiaozhuan, with no separate submit button.
                        if (!StringUtil.isEmpty(shangchedian) && !StringUtil.isEmpty(xiachedian) && !StringUtil.isEmpty(people) && !StringUtil.isEmpty(time)){
                            tiaozhuan();
                        }
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * Builds a three-column day/hour/minute picker. The view argument is not read. The earliest
     * selectable time for the first day comes from the string returned by
     * TimeUtil.getTimeByMinute(30): hours are read from characters 0–1 and minutes from characters
     * 3–4.
     */
    public void timepicker(View view) {

        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @NonNull
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                String shijian = TimeUtil.getTimeByMinute(30);
                int shi = Integer.parseInt(shijian.substring(0,2));
                int fen = Integer.parseInt(shijian.substring(3,5));
                // Only when that string parses as hour 23 and minute 60 is the first-day label
                // dropped, leaving two day entries instead of three.
                if (shi == 23 && fen == 60){
                    firstList.add("明天");
                    firstList.add("后天");
                    return firstList;
                }else {
                    firstList.add("今天");
                    firstList.add("明天");
                    firstList.add("后天");
                    return firstList;
                }
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                // For day index 0 the hour list starts at the parsed hour, or one hour later when
                // the minute reads 60. For example, "14:45" gives 14 to 23 (ten entries), while
                // "14:60" gives 15 to 23.
                if (firstIndex == 0){
                    String jinshijian = TimeUtil.getTimeByMinute(30);
                    int jinshi = Integer.parseInt(jinshijian.substring(0,2));
                    int jinfen = Integer.parseInt(jinshijian.substring(3,5));
                    if (jinfen == 60){
                        for (int i = jinshi+1; i < 24; i++) {
                            secondList.add(DateUtils.fillZero(i) + "点");
                        }
                    }else {
                        for (int i = jinshi; i < 24; i++) {
                            secondList.add(DateUtils.fillZero(i) + "点");
                        }
                    }
                }else{
                    for (int i = 0; i < 24; i++) {
                        secondList.add(DateUtils.fillZero(i) + "点");
                    }
                }
                return secondList;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                ArrayList<String> thirdList = new ArrayList<>();
                // Minutes are limited only for the first day and its first hour. With "14:45" that
                // gives 45 to 59 (fifteen entries). A minute of 60 shows the full 0 to 59, because
                // the hour list has already moved on.
                if (firstIndex == 0 && secondIndex == 0){
                    String jinshijian = TimeUtil.getTimeByMinute(30);
                    int jinshi = Integer.parseInt(jinshijian.substring(0,2));
                    int jinfen = Integer.parseInt(jinshijian.substring(3,5));
                    if (jinfen == 60) {
                        for (int i = 0; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i) + "分");
                        }
                    }else {
                        for (int i = jinfen; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i) + "分");
                        }
                    }
                }else {
                    for (int i = 0; i < 60; i++) {
                        thirdList.add(DateUtils.fillZero(i) + "分");
                    }
                }

                return thirdList;
            }
            @Override
            public boolean isOnlyTwo() {
                return false;
            }
        };
        LinkagePicker picker = new LinkagePicker<>(getActivity(), provider);
        picker.setCycleDisable(true);
        picker.setWidth(ToolsUtils.M_SCREEN_WIDTH);
        picker.setUseWeight(true);
        picker.setLabel("", "点");
        picker.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                String shijianchuo = "";
                if (first.equals("今天")){
                    shijianchuo = TimeUtil.getCurrentDayFormat();
                }else if (first.equals("明天")){
                    shijianchuo = TimeUtil.getDayAfterFormat(1);
                }else if (first.equals("后天")){
                    shijianchuo = TimeUtil.getDayAfterFormat(2);
                }
                time = shijianchuo + " " + second.substring(0,second.length()-1) + ":" + third.substring(0,second.length()-1)+":00";
                // The visible text joins the three raw labels, while time holds the formatted
                // value that is sent on.
                chufashijianTxt.setText(first + second + third);
                if (!StringUtil.isEmpty(shangchedian) && !StringUtil.isEmpty(xiachedian) && !StringUtil.isEmpty(people) && !StringUtil.isEmpty(time)){
                    tiaozhuan();
                }
            }
        });
        picker.show();
    }

    /**
     * Scratch point reused for each car while converting driver coordinates in getAroundCar.
     */
    private LatLonPoint mStartPoint;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must match. The start branch reads the "shangchedian",
        // "shangchelat" and "shangchelng" extras, and the end branch reads "xiache", "xiachelat"
        // and "xiachelng".
        if (requestCode == 3 && resultCode == 3) {
            shangchedian = data.getStringExtra("shangchedian");
            shangchelat = data.getStringExtra("shangchelat");
            shangchelng = data.getStringExtra("shangchelng");
            igStartadds.setText(shangchedian);
            if (!StringUtil.isEmpty(shangchedian) && !StringUtil.isEmpty(xiachedian) && !StringUtil.isEmpty(people) && !StringUtil.isEmpty(time)){
                tiaozhuan();
            }
        }
        if (requestCode == 4 && resultCode == 4) {
            xiachedian = data.getStringExtra("xiache");
            xiachelat = data.getStringExtra("xiachelat");
            xiachelng = data.getStringExtra("xiachelng");
            igEndadds.setText(xiachedian);
            if (!StringUtil.isEmpty(shangchedian) && !StringUtil.isEmpty(xiachedian) && !StringUtil.isEmpty(people) && !StringUtil.isEmpty(time)){
                tiaozhuan();
            }
        }
    }

    /**
     * Resets both tabs to the unselected look, then highlights the chosen one. Both cases clear
     * xiachedian, people and time and their labels, but keep shangchedian and all coordinate
     * strings. Any other value leaves both tabs unselected and chuxingfangshi unchanged.
     */
    public void setSelect(int i) {
        shinei.setTextColor(getResources().getColor(R.color.theme_font));
        kuacheng.setTextColor(getResources().getColor(R.color.theme_font));
        shinei.setBackgroundColor(Color.parseColor("#FFFFFF"));
        kuacheng.setBackgroundColor(Color.parseColor("#FFFFFF"));

        switch (i) {
            case 0:
                chuxingfangshi = "shinei";
                shinei.setTextColor(getResources().getColor(R.color.white));
                shinei.setBackgroundResource(R.drawable.border_1);
                igEndadds.setText("选择地点");
                chengcherenshu.setText("乘车人数");
                chufashijianTxt.setText("出发时间");
                xiachedian = "";
                people="";
                time = "";
                break;
            case 1:
                chuxingfangshi = "kuacheng";
                kuacheng.setTextColor(getResources().getColor(R.color.white));
                kuacheng.setBackgroundResource(R.drawable.border_1);
                igEndadds.setText("选择地点");
                chengcherenshu.setText("乘车人数");
                chufashijianTxt.setText("出发时间");
                xiachedian = "";
                people="";
                time = "";
                break;
        }
    }
    /**
     * Sends the user id as AES-encrypted JSON in the "args" query parameter. On code 200 it
     * installs a fresh adapter for the returned orders; otherwise it shows the server message.
     * Because onResume also calls this, the list and adapter are rebuilt on every resume. The
     * request is tagged with this fragment so onDestroy can cancel it.
     */
    public void init() {
        mMap.clear();
        mMap.put("userid", UserUtil.getUser().id);
        try {
            String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
            OkGo.<String>get("http://203.0.113.16/api.php/user/order_dai")
                    .tag(this)
                    .params("args", s)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            final DaichuliBean bean = JsonUtils.GsonToBean(response.body().toString(), DaichuliBean.class);
                            if (bean.code == 200) {
                                Daichuli_adapter dapter = new Daichuli_adapter(bean.datas, getActivity());
                                daichuli.setItemAnimator(new DefaultItemAnimator());//这里用线性显示 类似于listview
                                daichuli.setLayoutManager(new LinearLayoutManager(getActivity()));
                                daichuli.setAdapter(dapter);
                                dapter.setOnItemClickLitsener(new Daichuli_adapter.onItemClickListener() {
                                    @Override
                                    public void onItemClick(View view,int position) {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("id", bean.datas.get(position).id);
                                        // car_type "1" opens Activity_xingcheng and "2" opens
                                        // Activity_shunfengxingcheng, each with the order id.
                                        // Orders in state "0", "8" or "9" open nothing, and
                                        // neither does any other car_type.
                                        if (bean.datas.get(position).car_type.equals("1")){
                                            if (!bean.datas.get(position).state.equals("0") && !bean.datas.get(position).state.equals("8") && !bean.datas.get(position).state.equals("9")) {
                                                Intent intent1 = new Intent();
                                                intent1.setClass(getActivity(), Activity_xingcheng.class);
                                                intent1.putExtra("id", bean.datas.get(position).id);
                                                startActivity(intent1);
                                            }
                                        }else if (bean.datas.get(position).car_type.equals("2")){
                                            if (!bean.datas.get(position).state.equals("0") && !bean.datas.get(position).state.equals("8") && !bean.datas.get(position).state.equals("9")) {
                                                Intent intent1 = new Intent();
                                                intent1.setClass(getActivity(), Activity_shunfengxingcheng.class);
                                                intent1.putExtra("id", bean.datas.get(position).id);
                                                startActivity(intent1);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onItemLongClick(View view,int position) {

                                    }
                                });
                            }else {
                                toast(bean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies all form values into a Bundle, tagged with "fangshi" = "shunfeng", and starts the
     * confirm screen. It then clears xiachedian, people and time, so the next single input cannot
     * re-trigger it. shangchedian and every coordinate string are kept.
     */
    public void tiaozhuan() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), Activity_querenhujiao.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("shangchelat", shangchelat);
        mBundle.putString("shangchelng",shangchelng);
        mBundle.putString("xiachelat",xiachelat);
        mBundle.putString("xiachelng",xiachelng);
        mBundle.putString("shangche", shangchedian);
        mBundle.putString("xiache", xiachedian);
        mBundle.putString("chufashijian", time);
        mBundle.putString("fangshi","shunfeng");
        mBundle.putString("chuxingfangshi", chuxingfangshi);
        mBundle.putString("people", people);
        intent.putExtras(mBundle);
        getActivity().startActivity(intent);
        //清空数据
        igEndadds.setText("选择地点");
        chengcherenshu.setText("乘车人数");
        chufashijianTxt.setText("出发时间");
        xiachedian = "";
        people="";
        time = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        if (mSensorHelper == null) {
            mSensorHelper = new SensorEventHelper(getActivity());
            mSensorHelper.setCurrentMarker(mLocMarker1);
        }
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // Refetches the order list each time the fragment returns to the foreground.
        init();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private GeocodeSearch geocoderSearch;

    /**
     * 响应逆地理编码
     */
    public void geoAddress() {

        if (searchLatlonPoint != null) {

            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200,
                    GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }

    }

    /**
     * The camera target at the end of the most recent pan; onRegeocodeSearched reads its
     * coordinates.
     */
    public LatLonPoint searchLatlonPoint;
    @Override

    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();

                String buildingName = result.getRegeocodeAddress()
                        .getCityCode();
                buildingName = StringUtil.isEmpty(result.getRegeocodeAddress().getBuilding())?addressName:result.getRegeocodeAddress().getBuilding();

                igStartadds.setText(buildingName);
                shangchedian = buildingName;
                // Coordinates are stored as strings by concatenation, for example 39.9 becomes
                // "39.9", because every other path also keeps them as strings.
                shangchelat = searchLatlonPoint.getLatitude()+"";
                shangchelng = searchLatlonPoint.getLongitude()+"";

            }
        }

    }


    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view needs its own state saved alongside the fragment's.
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        if (mLocMarker != null) {
            mLocMarker.destroy();
        }
        if (mLocMarker1 != null) {
            mLocMarker1.destroy();
        }
        map.onDestroy();
        if(null != mlocationClient){
            mlocationClient.onDestroy();
        }
    }

    /**
     * False until the first fix has drawn the accuracy circle and the location marker; later fixes
     * only move them.
     */
    private boolean mFirstFix = false;
    /**
     * The screen-centre pin created when the map finishes loading.
     */
    private Marker mLocMarker;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (first == true) {
                    shangchedian = amapLocation.getPoiName();
                    shangchelat = amapLocation.getLatitude()+"";
                    shangchelng = amapLocation.getLongitude()+"";
                    igStartadds.setText(shangchedian);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
                    first = false;
                }
                if (!mFirstFix) {
                    mFirstFix = true;
                    addCircle(location, amapLocation.getAccuracy());//添加定位精度圆
                    addMarker(location);//添加定位图标
                    mSensorHelper.setCurrentMarker(mLocMarker1);//定位图标旋转
                } else {
                    mCircle.setCenter(location);
                    mCircle.setRadius(amapLocation.getAccuracy());
                    mLocMarker1.setPosition(location);
                }

                // Every successful fix refreshes nearby cars. The request uses shangchelat and
                // shangchelng, which may hold the geocoded centre rather than this fix.
                getAroundCar();
            }
        }
    }
    /**
     * The radius is the fix accuracy passed in, used as metres, so a less precise fix draws a
     * larger circle.
     */
    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * Required by PoiSearch.OnPoiSearchListener; results are ignored.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Car markers from the last successful nearby-driver response. They are all destroyed and
     * replaced on each success.
     */
    public ArrayList<Marker> Markerlist = new ArrayList<>();

    /**
     * Sends userid, shangchelat, shangchelng and car_type 2 as AES-encrypted JSON. On code 200 it
     * removes the old car markers and adds one per returned driver. A null bean or any other code
     * leaves the old markers on the map.
     */
    private void getAroundCar() {
        HashMap<String, Object> map=new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("lat",shangchelat);
        map.put("lng",shangchelng);
        map.put("car_type",2);

        String json = StringUtil.toJson(map);
        final String s = AESCrypt.getInstance().encrypt(json);
        Log.v("RoundDriver",""+map);
        Log.v("RoundDriver",""+s);

        OkGo.<String>get("http://203.0.113.16/api.php/Driver/near_driver")
                .tag(this)
                .params("args", s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body().toString();
                        Log.v("RoundDriver",""+body);

                        RoundBean bean = com.ixvafen.callme.utils.JsonUtils.GsonToBean(body, RoundBean.class);
                        if (bean != null && bean.code==200) {
                            for(int i = 0; i< Markerlist.size(); i++){

                                Markerlist.get(i).destroy();
                            }
                            Markerlist.clear();
                            for (int i = 0; i < bean.datas.size(); i++) {
                                // Driver lat and lng arrive as strings and are parsed here; a
                                // non-numeric value throws inside the callback.
                                mStartPoint=new LatLonPoint(Double.parseDouble(bean.datas.get(i).lat), Double.parseDouble(bean.datas.get(i).lng));
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_car, ShunfengFragment.this.map, false);//用来加载视图
                                // Rotation is 360 minus car_head, and an empty heading counts as
                                // 0, giving 360. For example, a car_head of "90" becomes 270.
                                Marker addMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(view))
                                        .position(AMapUtil.convertToLatLng(mStartPoint)).rotateAngle(360-Float.valueOf(StringUtil.isEmpty(bean.datas.get(i).car_head)?"0":bean.datas.get(i).car_head)));
                                // An alpha animation from 0 to 1 is attached so the car icon fades
                                // in rather than appearing at once.
                                Animation markerAnimation = new AlphaAnimation(0, 1);
                                markerAnimation.setDuration(600);//渐显时间，毫秒
                                addMarker.setAnimation(markerAnimation);
                                Markerlist.add(addMarker);
                            }
                        }
                    }
                });
    }
}
