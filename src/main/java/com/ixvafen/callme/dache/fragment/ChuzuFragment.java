/*
 * Lets the user choose a pick-up and drop-off point on an AMap map and opens the
 * Activity_querenhujiao confirmation screen once the choices are complete. initAllMembersView
 * creates the map view, initmap installs the camera, load and geocode listeners, and setSelect(0)
 * starts in immediate mode. Enabling the location layer makes AMap call activate, which starts the
 * location client; each fix updates the pick-up fields, draws the accuracy circle and GPS marker,
 * and requests nearby cars. Panning the map reverse-geocodes the centre into the pick-up address.
 * DidianActivity results, the mode buttons and the time picker all write the shared strings
 * shangche, xiache, time and shijian, and each then calls tiaozhuan when the required ones are
 * filled.
 */
package com.ixvafen.callme.dache.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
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
import com.ixvafen.callme.dache.activity.DidianActivity;
import com.ixvafen.callme.dache.beans.RoundBean;
import com.ixvafen.callme.dache.gaode.SensorEventHelper;
import com.ixvafen.callme.dache.utils.AMapUtil;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TimeUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChuzuFragment extends BaseFragment implements
        LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener,
        GeocodeSearch.OnGeocodeSearchListener
{
    /**
     * Map view whose lifecycle is forwarded by hand from onResume, onPause, onSaveInstanceState
     * and onDestroy, as TextureMapView requires.
     */
    @BindView(R.id.map)
    TextureMapView map;
    Unbinder unbinder;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private OnLocationChangedListener mListener;
    /**
     * mLocMarker is the pin fixed at the screen centre, added in addMarkerInScreenCenter and
     * animated by startJumpAnimation; mLocMarker1 is the icon at the GPS position, created on the
     * first fix and rotated by the sensor helper.
     */
    private Marker mLocMarker, mLocMarker1;
    private AMapLocationClientOption mLocationOption;
    private SensorEventHelper mSensorHelper;
    private Circle mCircle;
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    private LatLonPoint mStartPoint;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255); //小圆和空心圆颜色
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);//填充圆的颜色
    /**
     * Stays false until the first successful fix; it decides whether onLocationChanged creates the
     * circle and marker or only moves the existing ones.
     */
    private boolean mFirstFix = false;
    @BindView(R.id.igs_start)
    LinearLayout igsStart;//上车点
    @BindView(R.id.igs_end)
    LinearLayout igsEnd;//下车点
    @BindView(R.id.dizhi_check)
    RelativeLayout dizhiCheck;
    @BindView(R.id.fangshi)
    LinearLayout fangshi;
    @BindView(R.id.xianzai)
    TextView xianzai;
    @BindView(R.id.yuyue)
    TextView yuyue;
    @BindView(R.id.xuanzeshijian)
    LinearLayout xuanzeshijian;
    @BindView(R.id.os_info)
    LinearLayout osInfo;
    @BindView(R.id.ig_startadds)
    TextView igStartadds;
    @BindView(R.id.ig_endadds)
    TextView igEndadds;
    @BindView(R.id.yuyueshijian)
    TextView yuyueshijian;
    Unbinder unbinder1;
    /**
     * POI name of the latest fix, sent as the "address" extra when DidianActivity is opened.
     */
    String shangchedidian = "";//上车地点
    /**
     * Coordinates are kept as strings because they go straight into the request map and the Intent
     * bundle; an empty string means no value has been set yet.
     */
    public String shangchelat = "";//上车点纬度
    public String shangchelng = "";//上车点经度
    /**
     * shangche and xiache being non-empty is what tiaozhuan's callers test; after a jump tiaozhuan
     * clears xiache but keeps shangche, so only a new drop-off is needed for the next trip.
     */
    public String shangche = "";//上车
    public String xiachelat = "";
    public String xiachelng = "";
    public String xiache = "";//下车

    /**
     * POI搜索
     */
    private PoiItem firstItem;
    private PoiSearch.Query query;
    private LatLonPoint searchLatlonPoint;
    private PoiSearch poiSearch;
    private List<PoiItem> poiItems;// poi数据
    /**
     * A single element holding several pipe-separated types, so searchType is that whole string
     * and is passed as the POI type filter.
     */
    private String[] items = {"住宅区|学校|楼宇|商场"};
    private String searchType = items[0];// 搜索类型
    private String searchKey = "";// 搜索关键字
    /**
     * True until the first successful fix has moved the camera and written the start address.
     */
    private boolean first = true;
    /**
     * 反地理编码
     */
    private GeocodeSearch geocoderSearch;

    /**
     * 预约时间
     */
    private String shijian = "";//出发时间
    /**
     * Holds "现在" or "预约", set only by setSelect; tiaozhuan and every completeness check branch on
     * it. shijian is the departure time built in the picker.
     */
    private String time = "";//用车方式：现在/预约
    /**
     * 上车下车
     */
    public static int SHANGCHE = 1;
    public static int XIACHE = 2;
    MyLocationStyle myLocationStyle;

    /**
     * 周边车辆标记
     */
    public ArrayList<Marker> Markerlist = new ArrayList<Marker>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_chuzu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        // A fresh empty Bundle is passed, so the map view is created without restored state; it
        // must run before initmap asks it for the map.
        Bundle in=new Bundle();
        map.onCreate(in);
        initmap();
        // Starts in immediate mode with the time row hidden; the fields are still empty here, so
        // no jump happens.
        setSelect(0);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /***************
     * 地图加载显示
     ***************************/
    @Override
    public void onResume()
    {
        super.onResume();
        map.onResume();
        // onPause drops the helper, so it is rebuilt here and attached to mLocMarker1, which is
        // still null before the first fix; onLocationChanged attaches the marker later.
        if (mSensorHelper == null) {
            mSensorHelper = new SensorEventHelper(getActivity());
            mSensorHelper.setCurrentMarker(mLocMarker1);
        }
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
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
        // Stops and destroys the location client while paused; activate creates a new one when it
        // is next called.
        deactivate();

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the nearby-car requests tagged with this fragment so their callbacks do not add
        // markers to a destroyed map.
        OkGo.getInstance().cancelTag(this);
        if (mLocMarker != null) {
            mLocMarker.destroy();
        }
        if (mLocMarker1 != null) {
            mLocMarker1.destroy();
        }
        map.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }
    private void initmap() {
        // The map is fetched and configured only once, even if initmap runs again.
        if (aMap == null) {
            aMap = map.getMap();
            setUpMap();
        }
        mSensorHelper = new SensorEventHelper(getActivity());
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        //地理编码
        geocoderSearch = new GeocodeSearch(getActivity());
        //设置搜索后返回结果的监听
        geocoderSearch.setOnGeocodeSearchListener(this);
        // setUpMap runs before these lines, so the location button it turns on is turned off again
        // here and stays hidden.
        aMap.getUiSettings().setZoomControlsEnabled(false);//是否显示缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示定位按钮
        // Each time a pan or zoom ends, the new centre becomes searchLatlonPoint and is
        // reverse-geocoded; onRegeocodeSearched then replaces the pick-up with that place.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {}

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                geoAddress();
            }
        });
        // The centre pin needs the map's projection, so it is added only once the map has loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter(null);
            }
        });
    }
    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // With this fragment as the LocationSource, enabling the location layer makes AMap call
        // activate, which starts the location client.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }
    //选择时间
    @OnClick(R.id.xuanzeshijian)
    public void onXuanzeshijianClicked() {
        timepicker(xuanzeshijian);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // mListener is null after deactivate, so fixes arriving after a pause are ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                shangchedidian = amapLocation.getPoiName();
                // Coordinates are filled only when empty, so a point chosen by panning, POI search
                // or DidianActivity is not overwritten by later fixes; shangchedidian still
                // updates on every fix.
                if (StringUtil.isEmpty(shangchelat) || StringUtil.isEmpty(shangchelng)) {
                    shangchelat = "" + amapLocation.getLatitude();
                    shangchelng = "" + amapLocation.getLongitude();
                }
                // Only the first successful fix moves the camera, at zoom 16, and writes the start
                // address; later fixes leave the view where the user put it.
                if (first) {
                    igStartadds.setText(shangchedidian);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
                    first = false;
                }

                // The first fix creates the circle and the GPS marker; later fixes only move them,
                // which relies on mCircle and mLocMarker1 having been set by that first pass.
                if (!mFirstFix) {
                    mFirstFix = true;
                    addCircle(location,
                            amapLocation.getAccuracy());//添加定位精度圆
                    addMarker(location);//添加定位图标
                    mSensorHelper
                            .setCurrentMarker(mLocMarker1);//定位图标旋转
                } else {
                    mCircle.setCenter(location);
                    mCircle.setRadius(amapLocation.getAccuracy());
                    mLocMarker1.setPosition(location);
                }
            }
            // Runs for every non-null location while active, including ones with a non-zero error
            // code, using whatever pick-up coordinates are stored at that moment.
            getAroundCar();
        }
    }

    /**
     * Fetches drivers near the stored pick-up point and redraws them as car markers.
     */
    private void getAroundCar() {
        // User id, pick-up coordinates and car_type 1 are serialised to JSON, AES-encrypted
        // through AESCrypt and sent as the single "args" query parameter; both the plain map and
        // the ciphertext are logged.
        HashMap<String, Object> args = new HashMap<>();
        args.put("userid", UserUtil.getUser().id);
        args.put("lat",shangchelat);
        args.put("lng", shangchelng);
        args.put("car_type", 1);
        String encrypted = AESCrypt.getInstance().encrypt(StringUtil.toJson(args));
        Log.v("RoundDriver", "" + args);
        Log.v("RoundDriver", encrypted);
        OkGo.<String>get("http://203.0.113.10/api.php/Driver/near_driver")
                .params("args", encrypted)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        Log.v("RoundDriver", json);
                        RoundBean bean = JsonUtils.GsonToBean(json, RoundBean.class);
                        // Old car markers are removed only when the response parses with code 200;
                        // otherwise the previous markers stay on the map.
                        if (bean != null && bean.code == 200) {
                            for (int i = 0; i < Markerlist.size(); i++) {
                                Markerlist.get(i).destroy();  ///清除周边车图片
                            }
                            Markerlist.clear();
                            for (int i = 0; i < bean.datas.size(); i++) {
                                // lat and lng arrive as strings and are parsed with
                                // Double.parseDouble, which throws on a non-numeric value.
                                mStartPoint = new LatLonPoint(Double.parseDouble(bean.datas.get(i).lat), Double.parseDouble(bean.datas.get(i).lng));
                                Marker m = aMap.addMarker(new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.order_car))
                                        .position(AMapUtil.convertToLatLng(mStartPoint))
                                        .rotateAngle(360.0F-Float.valueOf(bean.datas.get(i).car_head)));
                                // Each car marker is given a 600 ms fade from transparent to
                                // opaque.
                                Animation animation = new AlphaAnimation(0, 1);
                                animation.setDuration(600);
                                m.setAnimation(animation);
                                Markerlist.add(m);
                            }
                        }
                    }
                });
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is created only when none exists,
        // so repeated activate calls never start a second client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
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
        // The client is nulled after being destroyed, so the next activate builds and starts a new
        // one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 0 selects immediate mode and hides the time row; 1 selects reservation mode and shows it;
     * other values do nothing. The highlighted text colour and background swap between the two
     * buttons.
     */
    public void setSelect(int i) {
        switch (i) {
            case 0://现在
                xuanzeshijian.setVisibility(View.GONE);
                // 设置颜色和背景
                xianzai.setTextColor(getResources().getColor(R.color.theme_text_color));
                yuyue.setTextColor(getResources().getColor(R.color.theme_font));
                xianzai.setBackgroundResource(R.drawable.radius_no_solid_organ25);
                yuyue.setBackgroundResource(R.drawable.border_7);
                time = "现在";
                // time was just set to "现在", so only the first check applies here: pick-up and
                // drop-off must both be filled.
                if (time.equals("现在")) {
                    if (!shangche.equals("") && !xiache.equals("")) {
                        tiaozhuan();
                    }
                } else if (time.equals("预约")) {
                    if (!shangche.equals("") && !xiache.equals("") && !shijian.equals("")) {
                        tiaozhuan();
                    }
                }
                break;
            case 1://预约
                xuanzeshijian.setVisibility(View.VISIBLE);
                // 设置颜色和背景
                xianzai.setTextColor(getResources().getColor(R.color.theme_font));
                yuyue.setTextColor(getResources().getColor(R.color.theme_text_color));
                xianzai.setBackgroundResource(R.drawable.border_7);
                yuyue.setBackgroundResource(R.drawable.radius_no_solid_organ25);
                time = "预约";
                // time was just set to "预约", so only the second check applies here, which also
                // needs a chosen departure time.
                if (time.equals("现在")) {
                    if (!shangche.equals("") && !xiache.equals("")) {
                        tiaozhuan();
                    }
                } else if (time.equals("预约")) {
                    if (!shangche.equals("") && !xiache.equals("") && !shijian.equals("")) {
                        tiaozhuan();
                    }
                }
                break;
            default:
                break;
        }

    }
    /**
     * Handles the mode buttons and both address rows. The address rows open DidianActivity with
     * the current POI name, Const.CITY, a biaoshi of "kaishi" or "xiache" and a fangshi of
     * "chuzu".
     */
    @OnClick({R.id.xianzai, R.id.yuyue, R.id.igs_start, R.id.igs_end})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.xianzai:
                setSelect(0);
                break;
            case R.id.yuyue:
                setSelect(1);
                break;

            case R.id.igs_end:
                intent = new Intent(getContext(), DidianActivity.class);
                intent.putExtra("address", shangchedidian);
                intent.putExtra("citycz", Const.CITY);
                intent.putExtra("biaoshi", "xiache");
                intent.putExtra("fangshi", "chuzu");
                startActivityForResult(intent, XIACHE);
                break;
            case R.id.igs_start:
                intent = new Intent(getContext(), DidianActivity.class);
                intent.putExtra("address", shangchedidian);
                intent.putExtra("citycz", Const.CITY);
                intent.putExtra("biaoshi", "kaishi");
                intent.putExtra("fangshi", "chuzu");
                startActivityForResult(intent, SHANGCHE);
                break;
        }
    }

    /**
     * These four handlers are bound to the same ids as onViewClicked and do nothing; the work for
     * those clicks happens in onViewClicked.
     */
    @OnClick(R.id.igs_end)
    public void onIgsEndClicked() {
    }

    @OnClick(R.id.igs_start)
    public void onIgsStartClicked() {
    }

    @OnClick(R.id.xianzai)
    public void onXianzaiClicked() {
    }

    @OnClick(R.id.yuyue)
    public void onYuyueClicked() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode: 1 delivers pick-up data and 2 delivers
        // drop-off data. RESULT_OK (-1) and RESULT_CANCELED (0) both fall to default and change
        // nothing.
        switch (resultCode) {
            //上车
            case 1:
                shangchelat = data.getStringExtra("shangchelat");
                shangchelng = data.getStringExtra("shangchelng");
                shangche = data.getStringExtra("shangche");
                // The returned strings are parsed as doubles and the camera jumps to the new
                // pick-up at zoom 16; the drop-off branch does not move the camera.
                LatLng location = new LatLng(Double.parseDouble(shangchelat), Double.parseDouble(shangchelng));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
                igStartadds.setText(shangche);
                // The completeness check is repeated after each result, so supplying the last
                // missing piece opens the confirmation screen directly.
                if (time.equals("现在")) {
                    if (!shangche.equals("") && !xiache.equals("")) {
                        tiaozhuan();
                    }
                } else if (time.equals("预约")) {
                    if (!shangche.equals("") && !xiache.equals("") && !shijian.equals("")) {
                        tiaozhuan();
                    }
                }
                break;
            //下车
            case 2:
                xiachelat = data.getStringExtra("xiachelat");
                xiachelng = data.getStringExtra("xiachelng");
                xiache = data.getStringExtra("xiache");
                igEndadds.setText(xiache);
                if (time.equals("现在")) {
                    if (!shangche.equals("") && !xiache.equals("")) {
                        tiaozhuan();
                    }
                } else if (time.equals("预约")) {
                    if (!shangche.equals("") && !xiache.equals("") && !shijian.equals("")) {
                        tiaozhuan();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * POI搜索
     */

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is AMap's success code. Results whose query is not the current query object are
        // dropped, so only the latest search counts, and its first POI becomes the pick-up point.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    poiItems = result.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        poiItems.get(0).getLatLonPoint();
                        igStartadds.setText(poiItems.get(0).getTitle());
                        LatLng location = new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
                        shangchelat=""+poiItems.get(0).getLatLonPoint().getLatitude();
                        shangchelng=""+poiItems.get(0).getLatLonPoint().getLongitude();
                        shangche=poiItems.get(0).getTitle();
                    } else {
                        Toast.makeText(getActivity(), "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 地图中心的大头针动画
     */
    public void startJumpAnimation() {

        // The pin jumps toward a point 125 dp above its current screen position and returns.
        if (mLocMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mLocMarker.getPosition();
            Point point =  aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(getActivity(),125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The curve goes out and back: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5 (the
            // highest point), 0.75 gives about 0.067, and 1 gives 0, so the pin ends where it
            // started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if(input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f)*(1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            mLocMarker.setAnimation(animation);
            //开始动画
            mLocMarker.startAnimation();

        } else {
            Log.e("ama","screenMarker is null");
        }

    }
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // The pin is placed at the pixel of the camera target and fixed to the screen with
        // setPositionByPixels, so it stays centred while the map pans and marks the point that is
        // reverse-geocoded.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_postion,map,false);
        //设置Marker在屏幕上,不跟随地图移动
        mLocMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(view)));
        //这里可以取得当前屏幕的中心点坐标

        mLocMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // A z-index of 1 draws the pin above markers with a lower z-index.
        mLocMarker.setZIndex(1);

    }
    private void addMarker(LatLng location) {
        // Returns early once the GPS marker exists, so only one is ever added.
        if (mLocMarker1 != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        //图标
        options.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.navi_map_gps_locked)));
        // 锚点
        options.anchor(0.5f, 0.5f);
        // 位置
        options.position(location);
        mLocMarker1 = aMap.addMarker(options);
        mLocMarker1.setTitle("在这上车");
    }
    /**
     * 添加定位精度圆
     */
    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        // The radius is the fix accuracy in metres, so the circle grows or shrinks with each fix.
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }
    //dp转像素
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 125 dp at density 2.0 gives 250.5, which truncates to 250.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // Builds a query from searchKey and searchType with an empty city, limited to that city,
        // asking for the first page of 20 results; it is only sent when a map centre exists,
        // bounded to 1000 m around it.
        query = new PoiSearch.Query(searchKey, searchType, "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        query.setCityLimit(true);
        query.setPageSize(20);
        query.setPageNum(0);
        if (searchLatlonPoint != null) {
            poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(this);
            //设置搜索区域为以searchLatlonPoint为圆心，其周围1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000,true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 时间选择器
     */
    public void timepicker(View view) {
        // Feeds a three-column picker of day, hour and minute.
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return false;
            }
            @NonNull
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                // The time 30 minutes ahead is read with the hour at characters 0–1 and the minute
                // at 3–4. A minute of 60 is treated as rolling into the next hour, so "23:60"
                // removes "今天" from the list.
                String nowtime = TimeUtil.getTimeByMinute(30);

                int nowhour = Integer.parseInt(nowtime.substring(0, 2));
                int nowminute = Integer.parseInt(nowtime.substring(3, 5));
                if (nowhour == 23 && nowminute == 60) {
                    firstList.add("明天");
                    firstList.add("后天");
                }else {
                    firstList.add("今天");
                    firstList.add("明天");
                    firstList.add("后天");
                }
                return firstList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondeList = new ArrayList<>();
                // For today the hours start at the hour 30 minutes ahead, for example "14:35"
                // gives 14 through 23; a minute of 60, as in "14:60", starts at 15 instead.
                if (firstIndex == 0) {
                    String nowtime = TimeUtil.getTimeByMinute(30);
                    int nowhour = Integer.parseInt(nowtime.substring(0, 2));
                    int minute = Integer.parseInt(nowtime.substring(3, 5));
                    if (minute == 60) {
                        for (int j = nowhour + 1; j < 24; j++) {
                            secondeList.add(DateUtils.fillZero(j) + "点");
                        }
                    } else {
                        for (int j = nowhour; j < 24; j++) {
                            secondeList.add(DateUtils.fillZero(j) + "点");
                        }
                    }
                }else {
                    for (int j = 0; j < 24; j++) {
                        secondeList.add(DateUtils.fillZero(j) + "点");
                    }
                }
                return secondeList;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                ArrayList<String> thirdList = new ArrayList<>();

                // Only the earliest hour of today is cut short; "14:35" offers minutes 35 to 59
                // there, and every other hour offers 0 to 59.
                if (firstIndex == 0 && secondIndex == 0) {
                    String nowtime = TimeUtil.getTimeByMinute(30);
                    Integer.parseInt(nowtime.substring(0, 2));
                    int nowminute = Integer.parseInt(nowtime.substring(3, 5));
                    // A minute of 60 means the hour has already rolled over, so the full 0–59
                    // range is offered.
                    if (nowminute == 60) {
                        nowminute = 0;
                        for (int j = nowminute; j < 60; j++) {
                            thirdList.add(DateUtils.fillZero(j) + "分");
                        }
                    } else {
                        for (int j = nowminute; j < 60; j++) {
                            thirdList.add(DateUtils.fillZero(j) + "分");
                        }
                    }
                } else {
                    for (int j = 0; j < 60; j++) {
                        thirdList.add(DateUtils.fillZero(j) + "分");
                    }
                }
                return thirdList;
            }
        };
        LinkagePicker picker = new LinkagePicker(getActivity(), provider);
        // Non-cycling wheels in a full-screen-width dialog that opens at the bottom of the screen.
        picker.setCycleDisable(true);
        picker.setWidth(ToolsUtils.M_SCREEN_WIDTH);
        picker.setLabel(" ", "点");
        picker.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        picker.setContentPadding(0, 0);
        //选项点击事件
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // Maps the day label to a formatted date from TimeUtil; any other label leaves
                // date empty.
                String date = "";
                if (first.equals("今天")) {
                    date = TimeUtil.getCurrentDayFormat();
                } else if (first.equals("明天")) {
                    date = TimeUtil.getDayAfterFormat(1);
                } else if (first.equals("后天")) {
                    date = TimeUtil.getDayAfterFormat(2);
                }
                // Drops the trailing unit character from each column: "09点" and "05分" give the
                // date followed by " 09:05:00". The display text keeps the labels, for example
                // "今天09点05分".
                shijian = date + " " + second.substring(0, second.length() - 1) + ":" + third.substring(0, second.length() - 1) + ":00";
                yuyueshijian.setText(first + second + third);

                // A newly picked time can complete a reservation, so the same completeness check
                // runs here.
                if (time.equals("现在")) {
                    if (!shangche.equals("") && !xiache.equals("")) {
                        tiaozhuan();
                    }
                } else if (time.equals("预约")) {
                    if (!shangche.equals("") && !xiache.equals("") && !shijian.equals("")) {
                        tiaozhuan();
                    }
                }
            }
        });
        picker.show();
    }

    /**
     * 确认呼叫界面跳转
     */
    public void tiaozhuan() {
        // Both branches send the same pick-up, drop-off and fangshi "chuzu" extras, and "shijian"
        // carries the mode string; only reservation mode adds "chufashijian" with the departure
        // time. Afterwards the drop-off and time are cleared so the next trip starts with only the
        // pick-up filled.
        if (time.equals("现在")) {
            Bundle bundle = new Bundle();
            bundle.putString("shangchelat",shangchelat);
            bundle.putString("shangchelng",shangchelng);
            bundle.putString("xiachelat",xiachelat);
            bundle.putString("xiachelng",xiachelng);
            bundle.putString("shangche",shangche);
            bundle.putString("xiache",xiache);
            bundle.putString("fangshi","chuzu");
            bundle.putString("shijian",time);
            Intent intent = new Intent();
            intent.setClass(getActivity(), Activity_querenhujiao.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
            igEndadds.setText("选择地点");
            xiache = "";
            yuyueshijian.setText("预约时间");
            shijian = "";
        } else if (time.equals("预约")) {
            Bundle bundle = new Bundle();
            bundle.putString("shangchelat",shangchelat);
            bundle.putString("shangchelng",shangchelng);
            bundle.putString("xiachelat",xiachelat);
            bundle.putString("xiachelng",xiachelng);
            bundle.putString("shangche",shangche);
            bundle.putString("xiache",xiache);
            bundle.putString("fangshi","chuzu");
            bundle.putString("shijian",time);
            bundle.putString("chufashijian", shijian);
            Intent intent = new Intent();
            intent.setClass(getActivity(), Activity_querenhujiao.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
            igEndadds.setText("选择地点");
            xiache = "";
            yuyueshijian.setText("预约时间");
            shijian = "";
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 根据地图中心点的经纬度获得地址信息，作为上车地点
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is AMap's success code. A building name, when present, replaces the formatted
        // address, and it becomes both the shown start address and shangche.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();//国家+省+市+周边信息、地址全称
                regeocodeResult.getRegeocodeAddress().getCityCode();
                if (!StringUtil.isEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) {
                    addressName = regeocodeResult.getRegeocodeAddress().getBuilding();
                }
                igStartadds.setText(addressName);
                shangche = addressName;
                // The pick-up coordinates are read from searchLatlonPoint when the result arrives,
                // not carried in the result.
                shangchelat=""+searchLatlonPoint.getLatitude();
                shangchelng=""+searchLatlonPoint.getLongitude();
            }
        }
    }
    public void geoAddress() {
        if (searchLatlonPoint != null) {
            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

}
