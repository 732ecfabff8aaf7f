/*
 * Shows on a map a location handed over through the launching Intent and offers a navigation popup
 * for it. `initAllMembersView` reads the `lat`, `lng` and `address` extras into fields. It wires
 * the back and navigate buttons, then, when a latitude is present, animates the camera to that
 * point and drops a fixed marker there. The same fields feed both the popup and the marker, so
 * they must be read before either is used.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseMapActivity;
import com.ixvafen.callme.base.WeiZhiBean;
import com.ixvafen.callme.presenter.MapPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

public class SendLocationActivity extends BaseMapActivity<MapPresenter> implements EntityView<WeiZhiBean> {
    public Intent intent;

    public TextView tv_edit;
    public ImageView iv_back;

    public double lat;
    public double lng;
    public String address;
    public String title;
    private Marker locationMarker;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map_location;
    }

    @Override
    protected String provideTitle() {
        return "位置";
    }

    @Override
    protected String provideButton() {
        return "导航";
    }


    @Override
    protected void initAllMembersView()
    {
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        TextUtil.setText(tv_edit,"导航");
        // A missing extra yields 0 rather than an error, and the zero latitude is what later skips
        // the camera and marker setup.
        lat = getIntent().getDoubleExtra("lat",0);
        lng = getIntent().getDoubleExtra("lng",0);
        // getStringExtra returns null when the extra is absent, so the popup may receive a null
        // address.
        address = getIntent().getStringExtra("address");
        tv_edit.setVisibility(View.VISIBLE);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishActivity();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates are turned into strings by concatenation and passed longitude
                // first, then latitude, for example 116.4 becomes "116.4".
                ToolsUtils.showPopwindow(getContext(),tv_head,address,lng+"",lat+"");
            }
        });
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // The device's own location layer stays off, so the map shows only the passed-in point.
        aMap.setMyLocationEnabled(false);
        // Only latitude is tested, so a point with latitude exactly 0 is treated as no location
        // and the map keeps its default view.
        if (lat!= 0) {
            //创建位置
            LatLng mapCenter = new LatLng(lat, lng);
            // Zoom 17, tilt 0 and bearing 0 give a close, flat, north-up view centred on the
            // point.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    mapCenter, 17, 0, 0));
            aMap.animateCamera(update);
            addMarkerInScreenCenter();

        }
    }

    /**
     * 在传入的位置添加一个Marker
     */
    private void addMarkerInScreenCenter() {

        // The marker is placed at the stored coordinates, not at whatever the camera currently
        // centres on, and it cannot be dragged.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat,lng))
                .draggable(false)
                .title("")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.zero_qidian)));


    }

    @Override
    public MapPresenter createPresenter()
    {
        return new MapPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void model(WeiZhiBean model) {

    }
}
