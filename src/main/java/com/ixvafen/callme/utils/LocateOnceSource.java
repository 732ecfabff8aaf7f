/*
 * Serves a single AMap location fix to a map as its my-location source. The map calls activate,
 * which starts one high-accuracy fix, and deactivate, which stops and destroys the client.
 * onLocationChanged then hands a good fix to the map's listener and moves the camera, or toasts
 * the failure text. mListener and mLocationClient are the state these calls share.
 */
package com.ixvafen.callme.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;

/**
 * The "my location" source of the pick-a-place maps: one fix, which shows the blue dot and centres
 * the map on it (zoom 16); a failed fix only tells the user to drag the map instead.
 */
public class LocateOnceSource implements LocationSource, AMapLocationListener {
    private final Context context;
    private final AMap aMap;
    private final String failure;
    private AMapLocationClient mLocationClient;
    private OnLocationChangedListener mListener;

    /**
     * @param failure the message shown when no fix can be had
     */
    public LocateOnceSource(Context context, AMap aMap, String failure) {
        this.context = context;
        this.aMap = aMap;
        this.failure = failure;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A repeat activate only swaps the listener; the fix already requested still arrives.
        if (mLocationClient == null) {
            // The application context keeps the client from holding on to the screen.
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Cleared so the next activate builds a fresh client and asks for a new fix.
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix that lands after deactivate finds no listener and is dropped.
        if (mListener == null || aMapLocation == null) {
            return;
        }
        // AMap reports success as error code 0.
        if (aMapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(aMapLocation);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 16));
        } else {
            ToolsUtils.toast(context, failure);
        }
    }
}
