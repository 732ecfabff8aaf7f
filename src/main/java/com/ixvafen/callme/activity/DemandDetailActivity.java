/*
 * Shows one order's detail screen over an AMap map. initAllMembersView() reads the id and type
 * extras, requests the detail from the presenter and sets up the map, the location layer and the
 * reverse geocoder. model() then toggles the action views by order state and fills the text
 * fields; for one category in state 1 it also marks bean.belong's position with a rider icon. The
 * map drives location through activate(), deactivate() and onLocationChanged(), and every finished
 * camera move starts an asynchronous reverse geocode whose answer lands in onRegeocodeSearched().
 * id, type, tel and avatar stay in fields so the click handler can reuse them.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseMapActivity;
import com.ixvafen.callme.beans.DemandDetailBean;
import com.ixvafen.callme.presenter.DemandDetailPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

public class DemandDetailActivity extends BaseMapActivity<DemandDetailPresenter> implements EntityView<DemandDetailBean>, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Created lazily in activate() and destroyed and nulled in deactivate(), so it is null
     * whenever the map's location source is inactive.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.tv_data)
    LinearLayout tvData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_demand_detail)
    TextView tvDemandDetail;
    @BindView(R.id.tv_appraise)
    TextView tvAppraise;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    private LatLng latLng;
    private AMapLocation location;
    /**
     * Set by activate() and cleared by deactivate(); onLocationChanged() hands a fix to the map
     * only while this is non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private GeocodeSearch geocoderSearch;
    /**
     * Filled only by model(). Until a detail arrives it is null, so the dial button shows the
     * no-phone toast.
     */
    private String tel;
    private String id;
    private String type;
    /**
     * Set only for states 1 and 3 in model(), and forwarded to AppraiseActivity.
     */
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_demand_detail;
    }

    @Override
    protected void initAllMembersView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Both values stay in fields because the finish, cancel and appraise actions reuse them.
        presenter.DemandDetail(id,type);
        // Created before the camera listener is attached, since onCameraChangeFinish() hands every
        // camera stop to it.
        geocoderSearch = new GeocodeSearch(getContext());
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Starts at zoom 13; the first good location fix later recentres the map at zoom 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location));
        // Alpha 0 in both colours makes the accuracy circle invisible, leaving only the custom
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        TextUtil.setText(tv_head, "详情");
        // The inherited toolbar action text is hidden, matching provideButton() returning null.
        tv_edit.setVisibility(View.GONE);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.tv_finish, R.id.tv_cancel, R.id.iv_tel, R.id.tv_appraise, R.id.iv_back})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finishActivity();
                break;
            case R.id.tv_finish://确认完成
                presenter.confirmFinish(id,type);
                break;
            case R.id.tv_cancel://取消订单
                presenter.CancelOrder(id);
                break;
            case R.id.tv_appraise://评价
                // Passes the name and count text as currently shown, which model() writes only in
                // states 1 and 3; the appraise view is made visible only in state 3.
                startActivity(new Intent(getContext(), AppraiseActivity.class)
                        .putExtra("id", id)
                        .putExtra("username", tvUsername.getText())
                        .putExtra("number", tvTimes.getText())
                        .putExtra("avatar", avatar)
                );
                break;
            case R.id.iv_tel://拨打电话
                if (!StringUtil.isEmpty(tel)) {
                    // ACTION_DIAL opens the dialer prefilled without placing the call; for
                    // example, mobile 123 gives the URI tel:123.
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tel)));
                } else {
                    ToolsUtils.toast(getContext(), "该用户没有绑定手机号");
                }
                break;
        }
    }

    @Override
    public DemandDetailPresenter createPresenter() {
        return new DemandDetailPresenter();
    }

    @Override
    public void model(DemandDetailBean bean) {
        // Each listed state sets all four action views explicitly. A state string not listed
        // leaves them as they were, and -1 shares the layout of 0.
        switch (bean.state) {
            case "-1"://-1已经取消
            case "0"://0接单中
                tvData.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                tvAppraise.setVisibility(View.GONE);
                break;
            case "1"://1 服务中
                tvData.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvFinish.setVisibility(View.VISIBLE);
                tvAppraise.setVisibility(View.GONE);
                // bean.belong is read only in states 1 and 3 in this switch.
                TextUtil.setText(tvUsername,bean.belong.username);
                TextUtil.getImagePath(getContext(),bean.belong.avatar,ivIcon,1);
                avatar = bean.belong.avatar;
                TextUtil.setText(tvTimes,"服务次数："+bean.count+"次");
                break;
            case "3"://3 待评价
                tvData.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvFinish.setVisibility(View.GONE);
                tvAppraise.setVisibility(View.VISIBLE);
                TextUtil.setText(tvUsername,bean.belong.username);
                TextUtil.getImagePath(getContext(),bean.belong.avatar,ivIcon,1);
                avatar = bean.belong.avatar;
                TextUtil.setText(tvTimes,"服务次数："+bean.count+"次");
                break;
            case "4"://4 已评价
                tvData.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvFinish.setVisibility(View.GONE);
                tvAppraise.setVisibility(View.GONE);
                break;
        }
        // The map replaces the spacer only for the one category name checked here, and only in
        // state 1. For that category in any other state, the map and spacer visibility are left
        // untouched. Double.parseDouble throws if belong.lat or lng is null or not numeric.
        if ("跑腿".equals(bean.class_name)) {
            if (bean.state.equals("1") ){
                mMapView.setVisibility(View.VISIBLE);
                space.setVisibility(View.GONE);
                makeMarker(Double.parseDouble(bean.belong.lat),Double.parseDouble(bean.belong.lng));
            }
        } else {
            mMapView.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
        }
        TextUtil.setText(tvTitle,bean.name);
        // Destination and house number are joined with no separator.
        TextUtil.setText(tvAddress,bean.destination+bean.house_number);
        // Example: price 30 with unit h shows 30/h, while an empty unit shows just 30.
        if (StringUtil.isEmpty(bean.unit)){
            TextUtil.setText(tvPrice,bean.price);
        }else {
            TextUtil.setText(tvPrice,bean.price+"/"+bean.unit);
        }
        // A statusd of 1 counts as an immediate order and hides the time row; any other value
        // shows the booking time in tvEndTime.
        if (bean.statusd==1){
            TextUtil.setText(tvStartTime,"即时订单");
            ll_time.setVisibility(View.GONE);
        }else {
            TextUtil.setText(tvStartTime,"预约订单");
            ll_time.setVisibility(View.VISIBLE);
            TextUtil.setText(tvEndTime,bean.yuyuetime);
        }
        TextUtil.setText(tvType,bean.class_two_name);
        TextUtil.setText(tvDemandDetail,bean.content);
        // Kept for the dial action in button().
        tel = bean.mobile;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        location = amapLocation;

        if (mListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                // 移动地图中心到当前位置，并设置放大、缩小级别
                mListener.onLocationChanged(location);// 显示系统小蓝点
                LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 17));
                // Stops the client after the first good fix, alongside the once-only option set in
                // activate().
                mLocationClient.stopLocation();
            }
        } else {
            ToolsUtils.toast(getContext(), "定位失败");
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        latLng = cameraPosition.target;
        double latitude1 = latLng.latitude;
        double longitude1 = latLng.longitude;
        Log.e("latitude", latitude1 + "");
        Log.e("longitude", longitude1 + "");
        getAddress(new LatLonPoint(latitude1, longitude1));
    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // Searches within 500 metres of the point in AMap coordinates. The call returns at once,
        // and the answer arrives in onRegeocodeSearched().
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }


    // 定位
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored even when a client already exists, so a repeat activate() only
        // swaps the listener.
        mListener = onLocationChangedListener;
        // A client is created when none is live; deactivate() drops it.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位信息
            mLocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location is torn down on every pause, so the next activate() call builds a new client.
        deactivate();
    }

    @Override
    public void deactivate() {
        // With the listener cleared, any location callback arriving after this shows the failure
        // toast instead of touching the map.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Log.e("TAG", "位置信息1" + result);
        String msg = "";
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // 解析result获取地址描述信息
            if(result==null||result.getRegeocodeAddress()==null||result.getRegeocodeAddress().getFormatAddress()==null){
                return;
            }
            msg = result.getRegeocodeAddress().getCity()+"·"+(result.getRegeocodeAddress().getAois().isEmpty() ? "" : result.getRegeocodeAddress().getAois().get(0).getAoiName());
            Log.e("TAG", "逆地理编码回调  得到的地址：" + msg);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {
        Log.e("TAG", "位置信息2" + result.toString());
    }

    //添加单个marker
    public void makeMarker(double la, double lg) {
        View view = LayoutInflater.from(this).inflate(R.layout.ui_view_icon, null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(R.mipmap.rider);
        MarkerOptions markerOption = new MarkerOptions()
                .position(new LatLng(la, lg)).draggable(false).icon(BitmapDescriptorFactory.fromView(view));
        aMap.addMarker(markerOption);
    }
}
