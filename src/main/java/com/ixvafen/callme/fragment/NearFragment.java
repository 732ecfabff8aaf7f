/*
 * Shows a map of nearby service providers or posted tasks around the user, with keyword search,
 * category filtering and several popup panels. The user's zhen_state chooses the mode. "1" loads
 * tasks through findNearTask, and any other value loads services through findNearService. Both
 * methods replace list1 and redraw every marker through makeMarkers, which stores each bean's
 * list1 index as the marker title and a type code as the snippet, so a marker tap can find its
 * bean and pick a popup. Device location comes from an AMapLocationClient that the map starts and
 * stops through activate and deactivate, and each finished camera move reverse geocodes the map
 * centre into addressName.
 */
package com.ixvafen.callme.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jet.flowtaglayout.FlowTagLayout;
import com.lxj.xpopup.XPopup;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.GetOrderActivity;
import com.ixvafen.callme.activity.MyDemandActivity;
import com.ixvafen.callme.activity.MyDemandOrderActivity;
import com.ixvafen.callme.activity.NearShopActivity;
import com.ixvafen.callme.activity.StarHomePageActivity;
import com.ixvafen.callme.activity.VipActivity;
import com.ixvafen.callme.adapter.DemandTypeTopAdapter;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BaseMapFragment;
import com.ixvafen.callme.beans.ClassifyBean;
import com.ixvafen.callme.beans.ClassifyTwoBean;
import com.ixvafen.callme.beans.ConfigBean;
import com.ixvafen.callme.beans.NearServicerBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.NearPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.DragFloatActionButton;
import com.ixvafen.callme.widget.dialog.TiXingPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements several map, location and geocode callbacks; initAllMembersView registers this
 * fragment for each of them. Click then registers a separate marker listener, so from that point
 * the onMarkerClick method of this class no longer receives taps.
 */
public class NearFragment extends BaseMapFragment<NearPresenter> implements AMap.OnMarkerClickListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {

    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_starIdentity)
    ImageView ivStarIdentity;
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    /**
     * window holds the popup most recently opened by showPopwindowDemand and is overwritten on
     * each call. screenWindow is the category filter popup; it stays null until labelAddData runs,
     * and while it is null showPopwindowScreening returns at once.
     */
    PopupWindow window, screenWindow;
    @BindView(R.id.ll_search_message)
    RelativeLayout llSearchMessage;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_send_demand)
    LinearLayout ll_send_demand;
    @BindView(R.id.tv_counts)
    TextView tv_counts;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    /**
     * Looked up by hand in initAllMembersView, not bound by ButterKnife; a tap on it opens
     * NearShopActivity.
     */
    public DragFloatActionButton tv_move;
    /**
     * Glide options for circle-cropped images with every size cached on disk; assigned in
     * initAllMembersView.
     */
    RequestOptions options;
    private LatLng latLng;
    private GeocodeSearch geocoderSearch;
    /**
     * actualLat, actualLon and actualAddr are filled only by the first successful fix in
     * onLocationChanged and stay null until then.
     */
    private Double actualLat;
    private Double actualLon;
    private String actualAddr;
    /**
     * Latest reverse geocode result in the form city·first AOI name. It changes only when a result
     * carries at least one AOI.
     */
    private String addressName;
    /**
     * Tracks the search text, but both query methods read it again from et_search before building
     * a request, so the field is overwritten there as well.
     */
    private String keyword;
    private AMapLocation location;
    FlowTagLayout label1, label2;
    DemandTypeTopAdapter adapter;
    private MarkerOptions markOptions;
    private Marker mGPSMarker;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged hands fixes to the map's blue
     * dot only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so null means location
     * updates are off.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Index of the highlighted first-level tag. It starts at 0 because labelAddData highlights tag
     * 0 when it builds the tags.
     */
    private int lastChoice1 = 0;
    /**
     * Index of the chosen subcategory tag; -1 means none has been picked yet.
     */
    private int lastChoice2 = -1;
    /**
     * classOne and classTwo are sent as type and class_id in both nearby queries. classOne starts
     * at "1", the same id initData uses for its first subcategory request. classTwo "0" is sent
     * while no subcategory is chosen and is reset to "0" whenever a first-level tag is picked.
     */
    private String classOne = "1";
    private String classTwo = "0";
    ArrayList<ClassifyBean> arrayList1;
    ArrayList<ClassifyTwoBean> arrayList2;
    /**
     * Beans from the latest nearby query. Marker titles are indexes into this list, so it has to
     * stay in step with the markers currently on the map.
     */
    ArrayList<NearServicerBean> list1;
    /**
     * Counts from my_num. It stays null until that request succeeds, and while it is null
     * showPopwindow leaves its badges as the layout defines them.
     */
    public ConfigBean configBean;
    /**
     * dataList holds the first-level tag labels and dataList2 the subcategory labels handed to
     * label1 and label2.
     */
    List<String> dataList = new ArrayList<>();
    List<String> dataList2 = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_near;
    }

    @Override
    protected String provideTitle() {
        return "周边";
    }

    /**
     * initData only starts the category requests; their callbacks may run long after this method
     * returns. Click must stay after the listener registrations below, because it replaces the
     * marker listener registered here.
     */
    @Override
    protected void initAllMembersView(View view) {
        tv_move = (DragFloatActionButton) view.findViewById(R.id.tv_move);
        adapter = new DemandTypeTopAdapter(getContext());
        initData();
        geocoderSearch = new GeocodeSearch(getContext());
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The star identity button is hidden when zhen_state is "1" and shown for every other
        // value.
        if ("1".equals(UserUtil.getUser().zhen_state)) {
            ivStarIdentity.setVisibility(View.GONE);
        } else {
            ivStarIdentity.setVisibility(View.VISIBLE);
        }
        // Opens at zoom 13. The first successful fix in onLocationChanged later zooms to 17 on the
        // user.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));//调整缩放比例
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示控件
        // Turning this on makes the map call activate on this LocationSource, which starts the
        // location client.
        aMap.setMyLocationEnabled(true);//是否可显示，但是设置为true是高德地图自实现的
        MyLocationStyle myLocationStyle = new MyLocationStyle();//可在此配置定位配置样
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(1));//自定义定位蓝点图标
        // Alpha 0 in both the stroke and fill colours makes the accuracy circle invisible, while
        // the custom location icon stays visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 自定义精度范围的圆形边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//自定义精度范围的圆形边框阴影,设置颜色为透明
        aMap.setMyLocationStyle(myLocationStyle);
        // Must run after the setOnMarkerClickListener call above, because it installs the marker
        // listener that actually handles taps.
        Click();
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.header);
        options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
        tv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NearShopActivity.class);
            }
        });
    }

    /**
     * Runs on every return to the fragment, so the badge count and the markers are refreshed each
     * time. In task mode it also hides the identity banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        my_num(rootView);
        if ("1".equals(UserUtil.getUser().zhen_state)) {
            findNearTask();
            rlIdentity.setVisibility(View.GONE);
        } else {
            findNearService();
        }
    }

    /**
     * Wires the toolbar, search box, marker taps and buttons. Most handlers check zhen_state when
     * they fire, not at setup time, so a change of state takes effect on the next tap.
     */
    private void Click() {

        TextUtil.setText(tvHead, "周边");
        // The left toolbar icon becomes the filter button and opens the category popup.
        ivBack.setImageResource(R.mipmap.shaixuan);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindowScreening();
            }
        });
        /**
         * 输入框焦点监听
         * */
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//获得焦点时隐藏搜索栏，失去焦点时显示并收起键盘
                if (hasFocus) {
                    ll_search.setVisibility(View.GONE);
                } else {
                    ll_search.setVisibility(View.VISIBLE);
                    hideSoftMethod(et_search);
                }

            }
        });

        /**
         * 搜索框内容改变事件
         * */
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit sends a new nearby request in the current mode, so typing a word fires one
            // request per character.
            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                if ("1".equals(UserUtil.getUser().zhen_state)) {
                    findNearTask();
                } else {
                    findNearService();
                }
            }
        });
        // The text button on the right is hidden and replaced by the more icon, which opens
        // showPopwindow.
        tvEdit.setVisibility(View.GONE);
        ivCol.setVisibility(View.VISIBLE);
        ivCol.setImageResource(R.mipmap.more);
        ivCol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(getContext());
            }
        });
        // The marker title holds the list1 index as text, and Integer.valueOf turns it back into a
        // position; for example, title "3" shows list1.get(3). Returning true consumes the tap.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.hideInfoWindow();
                }
                if ("1".equals(UserUtil.getUser().zhen_state)) {
                    Log.e("TAG", marker.getSnippet());
                    // In task mode a snippet of "0" opens the demand popup, and any other snippet
                    // opens the provider popup. makeMarkers puts shang_type as text in the snippet
                    // of every task marker.
                    if ("0".equals(marker.getSnippet())) {
                        showPopwindowDemandDetail(getContext(), Integer.valueOf(marker.getTitle()));
                    } else {
                        showPopwindowShopDetail(getContext(), Integer.valueOf(marker.getTitle()));
                    }
                } else {
                    // In service mode every marker opens the provider popup, whatever its snippet.
                    showPopwindowShopDetail(getContext(), Integer.valueOf(marker.getTitle()));
                }
                return true;
            }
        };
        // Opens the category popup as type 1.
        ll_send_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindowDemand(getContext(), 1);
            }
        });
        // Replaces the listener registered in initAllMembersView, so only this handler receives
        // marker taps.
        aMap.setOnMarkerClickListener(markerClickListener);

        // Non-VIP users (is_vip 0) get the reminder popup that leads to VipActivity. For VIP
        // users, zhen_state "0" or "1" only shows a toast, and any other value opens the category
        // popup as type 2.
        ivStarIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 是否是VIP会员
                 * */
                if (UserUtil.getUser().is_vip == 0) {
                    new XPopup.Builder(getContext())
                            .asCustom(new TiXingPop(getContext(), VipActivity.class))
                            .show();
                } else {

                    if ("0".equals(UserUtil.getUser().zhen_state)) {
                        ToolsUtils.toast(getContext(), "认证审核中，请耐心等待");
                        return;
                    } else if ("1".equals(UserUtil.getUser().zhen_state)) {
                        ToolsUtils.toast(getContext(), "审核通过，请勿重复申请");
                        return;
                    } else {
                        showPopwindowDemand(getContext(), 2);
                    }
                }
            }
        });

        // Hides the identity banner for now; onResume does not show it again.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlIdentity.setVisibility(View.GONE);
            }
        });

        // Does nothing until the map knows a location. changeLatLng recentres the map and keeps
        // the current zoom.
        rl_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aMap.getMyLocation() == null) {
                    return;
                }
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude())));//移动到当前位置
            }
        });
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is stored before the checks, so location may hold a failed result. A toast
        // appears only when the listener or the fix is null; a non-zero error code is dropped
        // without notice.
        this.location = aMapLocation;
        if (mListener != null && location != null) {
            if (location.getErrorCode() == 0) {
                // Passing the fix to the map's listener is what draws the location icon.
                mListener.onLocationChanged(location);// 显示系统小蓝点
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Zoom 17 centres on the user; the finished camera move then triggers a reverse
                // geocode of this point.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));//调整缩放比例
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // The client runs in continuous mode, so stopping it after the first good fix
                // means the camera jumps to the user only once per activation. Later camera moves
                // come only from the user or the location button.
                mLocationClient.stopLocation();
            }
        } else {
            ToolsUtils.toast(getContext(), "定位失败");
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs after every pan or zoom settles, so addressName follows the map centre rather than the
     * device position.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        LatLonPoint llPoint = new LatLonPoint(latitude, longitude);
        getAddress(llPoint);
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // 500 is the search radius in metres around the point, and GeocodeSearch.AMAP marks the
        // point as AMap coordinates. The answer arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Sends two independent requests: all first-level categories, and the subcategories of
     * category 1. Either one may finish first, so both callbacks go through labelAddData2, which
     * adds tags only once both lists and label2 exist.
     */
    private void initData() {
        HashMap map = new HashMap();
        new SubscriberRes<ArrayList<ClassifyBean>>(Net.getService().Classify(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ClassifyBean> beans) {
                arrayList1 = beans;
                // Builds screenWindow and the first-level tags, then tries to add the
                // subcategories. labelAddData itself returns early when the list is null.
                labelAddData();
                if (arrayList1 != null) {
                    // Also fills the shared adapter used by showPopwindowDemand; the 1 passed here
                    // is the adapter's own argument.
                    adapter.addDatas(arrayList1, 1);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
        HashMap map1 = new HashMap();
        map1.put("interestclassid", 1);
        new SubscriberRes<ArrayList<ClassifyTwoBean>>(Net.getService().ClassifyTwo(HttpUtils.getMap(map1))) {
            @Override
            public void onSuccess(ArrayList<ClassifyTwoBean> beans) {
                arrayList2 = beans;
                labelAddData2();
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map through LocationSource. The listener is kept so onLocationChanged can
        // feed fixes to the location icon.
        this.mListener = onLocationChangedListener;
        // A client is built only when none exists. Because deactivate nulls it, each later
        // activate starts a fresh client with high-accuracy, continuous settings.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }


    /**
     * 取消定位
     */
    @Override
    public void onPause() {
        // Every pause tears down location through deactivate, so location restarts only when the
        // map calls activate again.
        super.onPause();
        deactivate();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener first makes any later onLocationChanged call take the failure branch,
        // not the branch that moves the camera.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Consumes the tap without any action. It receives taps only until Click registers its own
     * marker listener.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    //逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // Stores a new address only for result code 1000 with a non-null address and at least one
        // AOI; otherwise addressName keeps its previous value. For example, a city "A" with first
        // AOI "B" gives "A·B".
        Log.e("TAG", "位置信息1" + result);
        if (i == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null
                    && !result.getRegeocodeAddress().getAois().isEmpty()) {
                String addressName = result.getRegeocodeAddress().getCity() + "·" + result.getRegeocodeAddress().getAois().get(0).getAoiName();
                Log.e("TAG", "逆地理编码回调  得到的地址：" + addressName);
                this.addressName = addressName;
            }
        }
    }

    //地理编译监听
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only logs. The fragment sends only reverse geocode queries, through getAddress.
        Log.e("TAG", "位置信息2" + geocodeResult.toString());
    }

    @Override
    public NearPresenter createPresenter() {
        return new NearPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; binding right after fills every @BindView field from
        // that view before it is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 详情
     */
    public void showPopwindowShopDetail(Context context, int psiton) {
        // psiton is an index into list1 taken from a marker title, so list1 must still be the list
        // those markers were built from. Each call inflates a new full-screen popup below tvHead.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view_cart = mLayoutInflater.inflate(R.layout.ui_pop_shop_detail, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        PopupWindow window = new PopupWindow(view_cart, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获得焦点
        window.setFocusable(true);
        // 动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);
        final TextView tv_username = (TextView) view_cart.findViewById(R.id.tv_username);
        final TextView tv_service_time = (TextView) view_cart.findViewById(R.id.tv_service_time);
        final TextView tv_distance = (TextView) view_cart.findViewById(R.id.tv_distance);
        final TextView tv_demand = (TextView) view_cart.findViewById(R.id.tv_demand);
        final ImageView iv_icon = (ImageView) view_cart.findViewById(R.id.iv_icon);
        final LinearLayout ll_window = (LinearLayout) view_cart.findViewById(R.id.ll_window);
        final ImageView iv_svip = (ImageView) view_cart.findViewById(R.id.iv_svip);
        final TextView tv_type = (TextView) view_cart.findViewById(R.id.tv_type);
        NearServicerBean nearServicerBean = list1.get(psiton);
        TextUtil.setText(tv_username, nearServicerBean.username);
        TextUtil.setText(tv_service_time, "服务次数：" + nearServicerBean.service_count + "次");
        // juli is multiplied by 1000 before formatting; for example, "1.5" becomes 1500.0. A juli
        // that is not numeric makes Double.parseDouble throw.
        TextUtil.setText(tv_distance, "距离 " + StringUtil.distance(Double.parseDouble(nearServicerBean.juli) * 1000));
        TextUtil.setText(tv_demand, "服务类型：" + nearServicerBean.title_many_name);
        TextUtil.getImagePath(getContext(), nearServicerBean.avatar, iv_icon, 1);
        // shang_type 2 shows 商家 and 3 shows 跑腿. Both 1 and any value outside 1 to 3 show 达人.
        if (nearServicerBean.shang_type == 1) {//达人
            TextUtil.setText(tv_type, "达人");
        } else if (nearServicerBean.shang_type == 2) {//商家
            TextUtil.setText(tv_type, "商家");
        } else if (nearServicerBean.shang_type == 3)//骑手
        {
            TextUtil.setText(tv_type, "跑腿");
        } else {
            TextUtil.setText(tv_type, "达人");
        }

        // The badge is only ever made visible here; the freshly inflated layout decides how it
        // looks for non-VIP entries.
        if ("1".equals(nearServicerBean.is_vip)) {
            iv_svip.setVisibility(View.VISIBLE);
        }
        // Tapping the card opens the provider's home page with belong_id and username, then closes
        // the popup.
        ll_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), StarHomePageActivity.class)
                        .putExtra("belong_id", nearServicerBean.id)
                        .putExtra("username", nearServicerBean.username));
                window.dismiss();
            }
        });
        LinearLayout ll_setting = (LinearLayout) view_cart.findViewById(R.id.ll_setting);
        // PopupWindow取消按钮
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * 详情订单
     */
    public void showPopwindowDemandDetail(Context context, int psiton) {
        // Shows a task from list1 using the same index rule as showPopwindowShopDetail. The marker
        // handler opens it in task mode for markers whose snippet is "0".
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view_cart = mLayoutInflater.inflate(R.layout.ui_pop_demand_detail, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        PopupWindow window = new PopupWindow(view_cart, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获得焦点
        window.setFocusable(true);
        // 动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);
        final TextView tv_username = (TextView) view_cart.findViewById(R.id.tv_username);
        final TextView tv_address = (TextView) view_cart.findViewById(R.id.tv_address);
        final TextView tv_distance = (TextView) view_cart.findViewById(R.id.tv_distance);
        final TextView tv_get_order = (TextView) view_cart.findViewById(R.id.tv_get_order);
        final TextView tv_demand = (TextView) view_cart.findViewById(R.id.tv_demand);
        final ImageView iv_icon = (ImageView) view_cart.findViewById(R.id.iv_icon);
        final LinearLayout ll_dialog = (LinearLayout) view_cart.findViewById(R.id.ll_dialog);
        NearServicerBean nearServicerBean = list1.get(psiton);
        TextUtil.setText(tv_username, nearServicerBean.username);
        TextUtil.setText(tv_address, nearServicerBean.destination);
        // Distance follows the same rule as the provider popup: juli in thousands, multiplied by
        // 1000 before formatting.
        TextUtil.setText(tv_distance, "距离 " + StringUtil.distance(Double.parseDouble(nearServicerBean.juli) * 1000));
        TextUtil.setText(tv_demand, nearServicerBean.name);
        TextUtil.getImagePath(getContext(), nearServicerBean.avatar, iv_icon, 1);

        // type_price "1" takes the order at once through the presenter; any other value asks for a
        // quote first through showPopwindowSendPrice. This popup stays open in both cases.
        tv_get_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(nearServicerBean.type_price)) {
                    presenter.getOrder(nearServicerBean.id);
                } else {
                    showPopwindowSendPrice(getContext(), nearServicerBean.id);
                }
            }
        });

        // Opens GetOrderActivity with the task id through the context passed in, not through the
        // fragment.
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, GetOrderActivity.class).putExtra("id", nearServicerBean.id));
            }
        });
        LinearLayout ll_setting = (LinearLayout) view_cart.findViewById(R.id.ll_setting);
        // PopupWindow取消按钮
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * 更多
     */
    public void showPopwindow(Context context) {
        // Builds the more menu. The two badges come from configBean; a zero count hides its badge,
        // and any other count shows it, so service 4 shows "4".
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view_cart = mLayoutInflater.inflate(R.layout.ui_pop_more, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        PopupWindow window = new PopupWindow(view_cart, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获得焦点
        window.setFocusable(true);
        // 动画效果
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);
        final TextView tv_get_order = (TextView) view_cart.findViewById(R.id.tv_get_order);
        final TextView tv_my_order = (TextView) view_cart.findViewById(R.id.tv_my_order);
        final TextView tv_my_demand = (TextView) view_cart.findViewById(R.id.tv_my_demand);
        final TextView tv_dan_num = (TextView) view_cart.findViewById(R.id.tv_dan_num);
        final TextView tv_need_num = (TextView) view_cart.findViewById(R.id.tv_need_num);
        if (configBean != null) {
            if (configBean.service == 0) {
                tv_dan_num.setVisibility(View.GONE);
            } else {
                tv_dan_num.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_dan_num, configBean.service + "");
            }

            if (configBean.user == 0) {
                tv_need_num.setVisibility(View.GONE);
            } else {
                tv_need_num.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_need_num, configBean.user + "");
            }
        }

        // The take-order and my-order entries are offered only in task mode. Their click handlers
        // still check zhen_state again before opening anything.
        if ("1".equals(UserUtil.getUser().zhen_state)) {
            tv_get_order.setVisibility(View.VISIBLE);
            tv_my_order.setVisibility(View.VISIBLE);
        } else {
            tv_get_order.setVisibility(View.GONE);
            tv_my_order.setVisibility(View.GONE);
        }

        tv_get_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zhen_state = UserUtil.getUser().zhen_state;
                if ("1".equals(UserUtil.getUser().zhen_state)) {
                    startActivity(GetOrderActivity.class);
                } else {
                    ToolsUtils.toast(getContext(), "您还没有进行认证！");
                }
                window.dismiss();
            }
        });

        tv_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(UserUtil.getUser().zhen_state)) {
                    startActivity(MyDemandOrderActivity.class);
                } else {
                    ToolsUtils.toast(getContext(), "您还没有进行认证！");
                }
                window.dismiss();
            }
        });

        // My demands is available in both modes and always closes the menu.
        tv_my_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyDemandActivity.class);
                window.dismiss();
            }
        });

        LinearLayout ll_setting = (LinearLayout) view_cart.findViewById(R.id.ll_setting);
        // PopupWindow取消按钮
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }


    /**
     * 搜索筛选分类
     */
    public void showPopwindowScreening() {
        // A tap before the categories have loaded is ignored, because screenWindow is created only
        // in labelAddData. Both tag listeners are attached again on every show, replacing the
        // earlier ones.
        if (screenWindow == null) {
            return;
        }
        ToolsUtils.showAsDropDown(screenWindow, tvHead, 0, 0, 0);
        label1.setTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void tagClick(int position) {
                // Picking a category resets the subcategory filter to "0" and reloads label2 in
                // the background.
                classOne = arrayList1.get(position).interestclassid;
                classTwo = "0";
                HashMap map = new HashMap();
                map.put("interestclassid", arrayList1.get(position).interestclassid);
                new SubscriberRes<ArrayList<ClassifyTwoBean>>(Net.getService().ClassifyTwo(HttpUtils.getMap(map))) {
                    @Override
                    public void onSuccess(ArrayList<ClassifyTwoBean> beans) {
                        arrayList2 = beans;
                        // dataList2 is emptied first, so the tag list is rebuilt from only the new
                        // category's subcategories.
                        dataList2.clear();
                        for (int t = 0; t < beans.size(); t++) {
                            dataList2.add(beans.get(t).interestclassname);
                        }
                        label2.addTags(dataList2);
                    }

                    @Override
                    public void completeDialog() {
                    }
                };

                // Moves the highlight: the tag at lastChoice1 becomes unselected with black text,
                // and the tapped tag becomes selected with white text.
                label1.getChildAt(lastChoice1).setSelected(false);
                ((TextView) ((LinearLayout) label1.getChildAt(lastChoice1)).getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.black));
                label1.getChildAt(position).setSelected(true);

                ((TextView) ((LinearLayout) label1.getChildAt(position)).getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.white));
                lastChoice1 = position;

                // Runs right away with classTwo "0", before the new subcategories have arrived.
                if ("1".equals(UserUtil.getUser().zhen_state)) {
                    findNearTask();
                } else {
                    findNearService();
                }

            }
        });
        label2.setTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void tagClick(int position) {
                classTwo = arrayList2.get(position).interestclassid;
                // Every subcategory tag is reset to grey before the tapped one is highlighted, so
                // exactly one tag stays selected.
                for (int j = 0; j < label2.getChildCount(); j++) {
                    label2.getChildAt(j).setSelected(false);
                    ((TextView) ((LinearLayout) label2.getChildAt(j)).getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.gray_font_1));
                }
                label2.getChildAt(position).setSelected(true);
                ((TextView) ((LinearLayout) label2.getChildAt(position)).getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.theme_organ1));
                lastChoice2 = position;

                if ("1".equals(UserUtil.getUser().zhen_state)) {
                    findNearTask();
                } else {
                    findNearService();
                }
                // Choosing a subcategory closes the filter; choosing a first-level category leaves
                // it open.
                screenWindow.dismiss();
            }
        });
        screenWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                screenWindow.dismiss();
            }
        });
    }

    /**
     * 查询附近发布任务
     */
    private void findNearTask() {
        // Always asks for page 1 with size 20 in the app's current city. The keyword goes into the
        // request only when non-empty, type carries classOne and class_id carries classTwo.
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("class_id", classTwo);
        map.put("page", 1);
        map.put("size", 20);
        map.put("area_name", BaseApp.getModel().getCity());
        keyword = et_search.getText().toString();
        if (!StringUtil.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("type", classOne);
        ToolsUtils.print("shijian1", "" + System.currentTimeMillis());
        new SubscriberRes<ArrayList<NearServicerBean>>(Net.getService().findNearTask(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<NearServicerBean> nearServicerBeans) {
                // Clearing the map before replacing list1 keeps marker titles in step with list1
                // indexes; an empty result leaves no markers on the map.
                aMap.clear();
                list1 = nearServicerBeans;
                for (int i = 0; i < nearServicerBeans.size(); i++) {
                    NearServicerBean nearServicerBean = nearServicerBeans.get(i);
                    // Task markers use kind 1 with the bean's shang_type. lat_u and lng_u must be
                    // numeric text, or Double.parseDouble throws and the remaining beans get no
                    // marker.
                    makeMarkers(i, nearServicerBean.type, Double.parseDouble(nearServicerBean.lat_u), Double.parseDouble(nearServicerBean.lng_u), nearServicerBean.avatar, 1, nearServicerBean.shang_type);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 查询附近服务
     */
    private void findNearService() {
        // Builds the same request as findNearTask but sends it to the service endpoint.
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("class_id", classTwo);
        map.put("page", 1);
        map.put("size", 20);
        map.put("area_name", BaseApp.getModel().getCity());
        keyword = et_search.getText().toString();
        if (!StringUtil.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("type", classOne);
        new SubscriberRes<ArrayList<NearServicerBean>>(Net.getService().findNearService(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<NearServicerBean> nearServicerBeans) {
                aMap.clear();
                list1 = nearServicerBeans;
                for (int i = 0; i < nearServicerBeans.size(); i++) {
                    NearServicerBean nearServicerBean = nearServicerBeans.get(i);
                    // Service markers use kind 2 and a shang_type of 0, so makeMarkers picks the
                    // icon from the bean's type string.
                    makeMarkers(i, nearServicerBean.type, Double.parseDouble(nearServicerBean.lat_u), Double.parseDouble(nearServicerBean.lng_u), nearServicerBean.avatar, 2, 0);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 标注
     */
    public void makeMarkers(int title, String type, double latitude, double longitude, String icon, int kind, int shang_type) {
        // Inflates a small view for each marker and renders it into the marker icon. The title
        // stores the list1 index and the snippet a type code that the marker handler reads back.
        View localView = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_icon, null);
        ImageView iv_mar = (ImageView) localView.findViewById(R.id.iv_icon);
        // 图片地址补全
        if (icon != null && !icon.startsWith("http")) {
            icon = "http://203.0.113.10/" + icon;
        }
        // Services: type strings "1" to "8" each pick an icon, and any other value keeps the
        // layout's default image. The snippet is the type string itself.
        if (kind == 2) {
            if ("1".equals(type)) {
                iv_mar.setImageResource(R.mipmap.daren);
            } else if ("2".equals(type)) {
                iv_mar.setImageResource(R.mipmap.shangjia);
            } else if ("3".equals(type)) {
                iv_mar.setImageResource(R.mipmap.qishou);
            } else if ("4".equals(type)) {
                iv_mar.setImageResource(R.mipmap.daijia);
            } else if ("5".equals(type)) {
                iv_mar.setImageResource(R.mipmap.huoyun);
            } else if ("6".equals(type)) {
                iv_mar.setImageResource(R.mipmap.shangmen);
            } else if ("7".equals(type)) {
                iv_mar.setImageResource(R.mipmap.fuwu);
            } else if ("8".equals(type)) {
                iv_mar.setImageResource(R.mipmap.menpiao);
            }
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude)).draggable(false)
                    .title(title + "").icon(BitmapDescriptorFactory.fromView(localView)).snippet(type));
        } else {
            // A task with shang_type 0 gets the personal-task icon. Its snippet is "0".
            if (shang_type == 0) {
                iv_mar.setImageResource(R.mipmap.gerenrenwu);
                aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude)).draggable(false)
                        .title(title + "").icon(BitmapDescriptorFactory.fromView(localView)).snippet("0"));
            } else {
                // Tasks with shang_type 1 to 8 reuse the service icons. The snippet holds
                // shang_type as text; for example, 3 gives "3", which the marker handler sends to
                // the provider popup.
                if (shang_type == 1) {
                    iv_mar.setImageResource(R.mipmap.daren);
                } else if (shang_type == 2) {
                    iv_mar.setImageResource(R.mipmap.shangjia);
                } else if (shang_type == 3) {
                    iv_mar.setImageResource(R.mipmap.qishou);
                } else if (shang_type == 4) {
                    iv_mar.setImageResource(R.mipmap.daijia);
                } else if (shang_type == 5) {
                    iv_mar.setImageResource(R.mipmap.huoyun);
                } else if (shang_type == 6) {
                    iv_mar.setImageResource(R.mipmap.shangmen);
                } else if (shang_type == 7) {
                    iv_mar.setImageResource(R.mipmap.fuwu);
                } else if (shang_type == 8) {
                    iv_mar.setImageResource(R.mipmap.menpiao);
                }
                aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude)).draggable(false)
                        .title(title + "").icon(BitmapDescriptorFactory.fromView(localView)).snippet(shang_type + ""));

            }
        }
    }

    /**
     * 发布需求筛选分类
     */
    public void showPopwindowDemand(Context context, int type) {
        // Every call shares one DemandTypeTopAdapter, so the type and window set here apply to
        // every later use. The adapter gets the window so it can close the popup itself.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view_mine = mLayoutInflater.inflate(R.layout.ui_pop_demand, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // The shared window field is replaced on each call, so the dismiss handlers below always
        // act on the newest popup.
        window = new PopupWindow(view_mine, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        RecyclerView recycle_view = (RecyclerView) view_mine.findViewById(R.id.recycle_view);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager2).setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(layoutManager2);
        /**
         * type = 1 表示发布需求
         * type = 2 表示申请入驻
         * */
        adapter.type = type;
        adapter.setWindow(window);
        recycle_view.setAdapter(adapter);
        // 0x38000000 is black with alpha 0x38, which is 56 of 255, so the screen behind the popup
        // is dimmed by about 22%.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);

        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);
        LinearLayout ll_setting = (LinearLayout) view_mine.findViewById(R.id.ll_setting);
        // PopupWindow取消按钮
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * 搜索分类弹窗
     */
    void labelAddData() {
        // Runs when the first-level categories arrive. It builds screenWindow and both tag
        // layouts, which must exist before labelAddData2 or showPopwindowScreening use them.
        if (arrayList1 == null) {
            return;
        }

        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view_cart = mLayoutInflater.inflate(R.layout.ui_pop_screening, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        screenWindow = new PopupWindow(view_cart, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获得焦点
        screenWindow.setFocusable(true);
        // 动画效果
        screenWindow.setAnimationStyle(R.style.Animation_Popup);

        label1 = (FlowTagLayout) view_cart.findViewById(R.id.fl_label1);
        label2 = (FlowTagLayout) view_cart.findViewById(R.id.fl_label2);
        LinearLayout ll_setting = (LinearLayout) view_cart.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenWindow.dismiss();
            }
        });
        // dataList is appended here without being cleared.
        for (int i = 0; i < arrayList1.size(); i++) {
            dataList.add(arrayList1.get(i).interestclassname);
        }
        label1.addTags(dataList);
        // Highlights tag 0 so the screen matches lastChoice1's starting value of 0.
        label1.getChildAt(0).setSelected(true);
        ((TextView) ((LinearLayout) label1.getChildAt(0)).getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.white));
        // subcategories that arrived first are added now that label2 exists
        labelAddData2();
    }


    /**
     * 搜索分类弹窗
     */
    void labelAddData2() {
        // Also requires arrayList1, because label2 exists only after labelAddData has run.
        // Whichever category response arrives second is the one that adds the subcategory tags.
        if (arrayList1 == null || arrayList2 == null) {
            return;
        }
        for (int t = 0; t < arrayList2.size(); t++) {
            dataList2.add(arrayList2.get(t).interestclassname);
        }
        label2.addTags(dataList2);
    }

    /**
     * 报价
     */
    public void showPopwindowSendPrice(Context context, String id) {
        // Asks for a quote on a task. A send leaves the popup open; cancel closes it.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view_cart = mLayoutInflater.inflate(R.layout.ui_pop_send_price, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        PopupWindow window = new PopupWindow(view_cart, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);
        final TextView et_price = (TextView) view_cart.findViewById(R.id.et_price);
        final TextView tv_send = (TextView) view_cart.findViewById(R.id.tv_send);
        final TextView tv_cancel = (TextView) view_cart.findViewById(R.id.tv_cancel);
        // Accepts only a whole number above zero. An empty entry, "12.5" (NumberFormatException),
        // "0" and "-3" each give the same toast and send nothing.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_price.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(context, "请填写有效价格");
                    return;
                }
                int price;
                try {
                    price = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    ToolsUtils.toast(context, "请填写有效价格");
                    return;
                }
                if (price <= 0) {
                    ToolsUtils.toast(context, "请填写有效价格");
                    return;
                }

                // Sends the text as typed, not the parsed number; for example, "007" passes the
                // check as 7 but is sent as "007".
                presenter.SendPrice(id, s);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }

    /**
     * Fetches the service and user counts for the current user, keeps them in configBean for
     * showPopwindow, and shows their sum on tv_counts. onResume calls it on every return to the
     * fragment.
     */
    public void my_num(View view) {
        HashMap params = new HashMap();
        params.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ConfigBean>(view, Net.getService().my_num(HttpUtils.getMap(params))) {

            @Override
            public void onSuccess(ConfigBean configBean) {
                NearFragment.this.configBean = configBean;
                // If both counts are zero, the badge is hidden. Otherwise it shows the sum; for
                // example, service 2 and user 3 show "5".
                if (configBean.service == 0 && configBean.user == 0) {
                    tv_counts.setVisibility(View.GONE);
                } else {
                    tv_counts.setVisibility(View.VISIBLE);
                    TextUtil.setText(tv_counts, (configBean.service + configBean.user) + "");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
