/*
 * Ties a TextureMapView to the fragment's lifecycle. The state saved in onCreate is replayed to
 * the map each time the layout is built, resume, pause and save are forwarded, and the map is torn
 * down only in onDestroy.
 */
package com.ixvafen.callme.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.ixvafen.callme.R;

/**
 * A page with a map (the TextureMapView with id map): aMap is ready as soon as the layout is made,
 * before initAllMembersView runs, and the map view follows the page's lifecycle.
 */
public abstract class BaseMapFragment<P extends BasePresenter> extends ToolBarFragment<P> {

    public TextureMapView mMapView;
    public AMap aMap;
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored before super because onCreate runs before onCreateView, so createLayout can hand
        // this state to the map.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = super.createLayout(inflater, container);
        // createLayout runs again whenever the view is rebuilt while the fragment lives, so the
        // previous map is destroyed before the new one replaces it.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = view.findViewById(R.id.map);
        mMapView.onCreate(savedState);
        aMap = mMapView.getMap();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
            // Nulled so a later save or a second teardown skips the destroyed view.
            mMapView = null;
        }
        super.onDestroy();
    }
}
