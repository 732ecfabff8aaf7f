package com.ixvafen.callme.base;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.ixvafen.callme.R;

/**
 * A screen with a map (the view with id map): aMap is ready as soon as the layout is set, before
 * initAllMembersView runs, and the map view follows the screen's lifecycle.
 */
public abstract class BaseMapActivity<P extends BasePresenter> extends ToolBarActivity<P> {

    public MapView mMapView;
    public AMap aMap;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentLayout() {
        super.setContentLayout();
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedState);
        aMap = mMapView.getMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
