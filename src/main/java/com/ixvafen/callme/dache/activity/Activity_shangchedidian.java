/*
 * Lets the user pick a pickup point by moving the map under a fixed pin, or by tapping a nearby
 * place. Each time the camera settles, onCameraChangeFinish records the centre, clears the old
 * name and starts two async lookups. The reverse geocode's callback fills shangchedian and the
 * address line; the place search's callback rebuilds the list. The confirm button reads centre and
 * shangchedian, so it stays blocked until the geocode for the current centre has answered. back()
 * returns either kind of choice to the caller.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.ixvafen.callme.base.BaseMapActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.dache.adapter.DizhiAdapter;
import com.ixvafen.callme.dache.beans.Didian;
import com.ixvafen.callme.utils.LocateOnceSource;
import com.ixvafen.callme.utils.StringUtil;

import java.util.ArrayList;

/**
 * 选择上车地点（顺风车）：地图中心的针就是上车点，拖动地图后按中心点逆地理编码出地名，下面列出附近的地点。
 * "确认上车点" or a tap on a nearby place hands it back with result code 3 and the String extras
 * "shangchedian", "shangchelat", "shangchelng". The extra "citycz" (the current city) limits
 * the nearby search.
 */
public class Activity_shangchedidian extends BaseMapActivity<BasePresenter> implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener {

    /**
     * The result code ShunfengFragment waits for.
     */
    public static final int RESULT_SHANGCHE = 3;

    private TextView tv_address;
    private ListView lv_dizhi;
    private TextView tv_sure;
    private String city = "";
    private GeocodeSearch geocoderSearch;
    private LocateOnceSource locationSource;
    /**
     * The map centre the pin points at, and its name once the reverse geocode answered.
     */
    private LatLonPoint centre;
    /**
     * Empty means the current centre has no name yet. It is cleared on each camera stop and set
     * only by a matching geocode answer.
     */
    private String shangchedian = "";
    /**
     * Backs the nearby list. The same list object is handed to every adapter, so a row position
     * indexes it directly.
     */
    private final ArrayList<Didian> didianArrayList = new ArrayList<Didian>();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pickup_point;
    }

    @Override
    protected String provideTitle() {
        return "上车地点";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        city = StringUtil.toString(getIntent().getStringExtra("citycz"));
        tv_address = findViewById(R.id.tv_address);
        lv_dizhi = findViewById(R.id.lv_dizhi);
        tv_sure = findViewById(R.id.tv_sure);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setOnCameraChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // setting the source first: enabling the layer is what calls activate()
        locationSource = new LocateOnceSource(this, aMap, "定位失败，请拖动地图选择上车地点");
        aMap.setLocationSource(locationSource);
        aMap.setMyLocationEnabled(true);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the gap between a camera stop and its geocode answer, as well as the time
                // before the first stop.
                if (centre == null || StringUtil.isEmpty(shangchedian)) {
                    toast("正在获取上车地点，请稍候");
                    return;
                }
                // Coordinates go back as strings by concatenation, e.g. latitude 30.5 becomes
                // "30.5", matching the String extras a tapped place returns.
                back(shangchedian, centre.getLatitude() + "", centre.getLongitude() + "");
            }
        });
        lv_dizhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Didian didian = didianArrayList.get(position);
                back(didian.getPoiname(), didian.getLat(), didian.getLng());
            }
        });
    }

    private void back(String name, String lat, String lng) {
        Intent intent = new Intent();
        intent.putExtra("shangchedian", name);
        intent.putExtra("shangchelat", lat);
        intent.putExtra("shangchelng", lng);
        setResult(RESULT_SHANGCHE, intent);
        finish();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Each time the map comes to rest: name the centre, and list the places around it.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        centre = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Clearing the name first keeps confirm from sending the old name with the new
        // coordinates.
        shangchedian = "";
        tv_address.setText("正在获取地址…");
        // Asks for the address within 200 metres of the centre, in the AMap coordinate system.
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(centre, 200, GeocodeSearch.AMAP));
        // An empty keyword and type, with the city set, means any kind of place; the search asks
        // for page 1 with 10 results.
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Limits the search to a 500-metre circle around the centre, nearest first.
        poiSearch.setBound(new PoiSearch.SearchBound(centre, 500, true));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            tv_address.setText("未能获取地址，请拖动地图重试");
            return;
        }
        // the answer of an older position is of no use once the map moved on
        LatLonPoint asked = result.getRegeocodeQuery().getPoint();
        if (centre == null || !centre.equals(asked)) {
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        // A named building is preferred; otherwise the full formatted address becomes the pickup
        // name.
        shangchedian = StringUtil.isEmpty(address.getBuilding()) ? address.getFormatAddress() : address.getBuilding();
        tv_address.setText(shangchedian);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // The list is emptied even when the search fails, so places from an old position never
        // stay under the new pin.
        didianArrayList.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            for (PoiItem item : poiResult.getPois()) {
                LatLonPoint point = item.getLatLonPoint();
                // The place's title fills address, poiname and title, and its snippet goes into
                // adname. A tap later returns poiname together with these coordinate strings.
                didianArrayList.add(new Didian("" + point.getLatitude(), "" + point.getLongitude(),
                        item.getSnippet(), item.getTitle(), item.getTitle(), item.getTitle()));
            }
        }
        lv_dizhi.setAdapter(new DizhiAdapter(this, didianArrayList, "kaishi"));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the location source whenever the screen leaves the foreground.
        locationSource.deactivate();
    }
}
