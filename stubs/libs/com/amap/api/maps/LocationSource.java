package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's "my location" source (part of AMap's map library, which needs its native
 * renderer): the map calls {@link #activate} when its location layer is switched on (see {@link
 * AMap#setMyLocationEnabled}) and {@link #deactivate} when it is switched off or the map is
 * destroyed; the source hands each position to the listener it got.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Given by the map; each position handed to it moves the map's "my location" point. */
    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
