package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.LocationAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.BaseMapActivity;
import com.ixvafen.callme.base.WeiZhiBean;
import com.ixvafen.callme.presenter.MapPresenter;
import com.ixvafen.callme.utils.LocateOnceSource;
import com.ixvafen.callme.utils.StringUtil;

import java.util.ArrayList;

/**
 * 地图选点：地图中心的针指向要选的位置，拖动地图后按中心点逆地理编码，并列出附近的地点，第一行是中心点本身。
 * "确定" (or a second tap on the chosen row) returns RESULT_OK with the extras "address" (String),
 * "lat" and "lng" (double) of the chosen row. Started for a result by the forms that need an
 * address (ChangeInfo, StarIdentity, SendDemand, SendDemandSingle, ReleaseDynamic).
 */
public class MapActivity extends BaseMapActivity<MapPresenter> implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener,
        BaseAdapter.OnItemClickListener {

    private TextView tv_address;
    private RecyclerView recyclerView;
    private LocationAdapter adapter;
    private GeocodeSearch geocoderSearch;
    private LocateOnceSource locationSource;
    /**
     * The map centre the pin points at; answers about an older centre are dropped.
     */
    private LatLonPoint centre;
    /**
     * The centre's own row, filled by the reverse geocode.
     */
    private WeiZhiBean centreBean;
    private final ArrayList<WeiZhiBean> nearby = new ArrayList<WeiZhiBean>();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map_select;
    }

    @Override
    protected String provideTitle() {
        return "选择位置";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_address = findViewById(R.id.tv_address);
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setOnCameraChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // setting the source first: enabling the layer is what calls activate()
        locationSource = new LocateOnceSource(this, aMap, "定位失败，请拖动地图选择位置");
        aMap.setLocationSource(locationSource);
        aMap.setMyLocationEnabled(true);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiZhiBean chosen = selected();
                if (chosen == null) {
                    toast("正在获取位置，请稍候");
                    return;
                }
                back(chosen);
            }
        });
    }

    /**
     * The row with the tick, or null while nothing has been found yet.
     */
    private WeiZhiBean selected() {
        for (WeiZhiBean bean : adapter.mData) {
            if (bean.isSelect) {
                return bean;
            }
        }
        return null;
    }

    private void back(WeiZhiBean bean) {
        Intent intent = new Intent();
        intent.putExtra("address", bean.address);
        intent.putExtra("lat", bean.lat);
        intent.putExtra("lng", bean.lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A tap moves the tick to the row; a tap on the ticked row chooses it.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= adapter.mData.size()) {
            return;
        }
        WeiZhiBean bean = adapter.mData.get(position);
        if (bean.isSelect) {
            back(bean);
            return;
        }
        for (WeiZhiBean other : adapter.mData) {
            other.isSelect = other == bean;
        }
        tv_address.setText(bean.address);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Each time the map comes to rest: name the centre and list the places around it.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        centre = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        centreBean = null;
        nearby.clear();
        showRows();
        tv_address.setText("正在获取地址…");
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(centre, 200, GeocodeSearch.AMAP));
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(centre, 1000, true));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            tv_address.setText("未能获取地址，请拖动地图重试");
            return;
        }
        if (centre == null || !centre.equals(result.getRegeocodeQuery().getPoint())) {
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        WeiZhiBean bean = new WeiZhiBean();
        bean.name = StringUtil.isEmpty(address.getBuilding()) ? "[位置]" : address.getBuilding();
        bean.address = address.getFormatAddress();
        bean.lat = centre.getLatitude();
        bean.lng = centre.getLongitude();
        bean.province = address.getProvince();
        bean.city = address.getCity();
        bean.district = address.getDistrict();
        centreBean = bean;
        showRows();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        if (centre == null || poiResult.getBound() == null || !centre.equals(poiResult.getBound().getCenter())) {
            return;
        }
        nearby.clear();
        for (PoiItem item : poiResult.getPois()) {
            WeiZhiBean bean = new WeiZhiBean();
            bean.name = item.getTitle();
            bean.address = item.getSnippet();
            bean.lat = item.getLatLonPoint().getLatitude();
            bean.lng = item.getLatLonPoint().getLongitude();
            bean.province = item.getProvinceName();
            bean.city = item.getCityName();
            bean.district = item.getAdName();
            nearby.add(bean);
        }
        showRows();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * The centre first (ticked), then the nearby places.
     */
    private void showRows() {
        ArrayList<WeiZhiBean> rows = new ArrayList<WeiZhiBean>();
        if (centreBean != null) {
            centreBean.isSelect = true;
            rows.add(centreBean);
            tv_address.setText(centreBean.address);
        }
        for (WeiZhiBean bean : nearby) {
            bean.isSelect = false;
            rows.add(bean);
        }
        if (centreBean == null && !rows.isEmpty()) {
            rows.get(0).isSelect = true;
        }
        adapter.addDatas(rows, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationSource.deactivate();
    }
}
