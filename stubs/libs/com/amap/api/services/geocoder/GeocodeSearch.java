package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's geocoder (the real one asks AMap's servers, which cannot be reached here).
 * It computes its answers from the query (see {@link StandInPlaces} for the settings it reads) and
 * hands them to the listener later on the main thread, with code 1000 (1901 when the query lacks
 * its point or text):
 * <ul>
 * <li>reverse geocoding: province, city, city code and district of the setting; the full address is
 * the region, the setting's place name when the point lies within the query's range of it, and the
 * coordinates ("北京市东城区天安门附近(39.908823,116.397470)"); one area of interest, named after
 * that place or after the district and the rounded coordinates ("东城区(39.909,116.397)"); no
 * building.</li>
 * <li>geocoding: one address, at a point that is always the same for the same text, 0.5 to 5 km
 * from the setting's point.</li>
 * </ul>
 */
public class GeocodeSearch {

    /** Coordinates of AMap's maps (GCJ-02). */
    public static final String AMAP = "autonavi";
    /** Satellite (WGS-84) coordinates. */
    public static final String GPS = "gps";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocodes the query's point; the result goes to the listener's onRegeocodeSearched. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = query == null || query.getPoint() == null
                ? null : new RegeocodeResult(query, addressOf(query.getPoint(), query.getRadius()));
        StandInPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, result == null
                            ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /** Geocodes the query's text; the result goes to the listener's onGeocodeSearched. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final boolean valid = query != null && query.getLocationName() != null
                && query.getLocationName().trim().length() > 0;
        final GeocodeResult result = valid ? new GeocodeResult(query, geocode(query)) : null;
        StandInPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, valid
                            ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                }
            }
        });
    }

    private static RegeocodeAddress addressOf(LatLonPoint point, float radius) {
        LatLonPoint place = StandInPlaces.settingPoint();
        boolean nearPlace = StandInPlaces.distance(point, place) <= Math.max(radius, 50f);
        String region = StandInPlaces.region(null);
        String placeName = StandInPlaces.placeName();

        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(StandInPlaces.province());
        address.setCity(StandInPlaces.city());
        address.setCityCode(StandInPlaces.cityCode());
        address.setDistrict(StandInPlaces.district());
        address.setFormatAddress(region + (nearPlace ? placeName + "附近" : "")
                + "(" + StandInPlaces.coordinates(point) + ")");
        List<AoiItem> aois = new ArrayList<AoiItem>();
        if (nearPlace) {
            aois.add(new AoiItem("standin-" + Long.toHexString(StandInPlaces.hash(placeName)), placeName, place));
        } else {
            String name = String.format(Locale.US, "%s(%.3f,%.3f)",
                    StandInPlaces.district(), point.getLatitude(), point.getLongitude());
            aois.add(new AoiItem("standin-" + Long.toHexString(StandInPlaces.hash(name)), name, point.copy()));
        }
        address.setAois(aois);
        return address;
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        String name = query.getLocationName().trim();
        String region = StandInPlaces.region(query.getCity());
        List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
        addresses.add(new GeocodeAddress(name.startsWith(region) ? name : region + name,
                StandInPlaces.province(), StandInPlaces.city(), StandInPlaces.district(),
                StandInPlaces.pointOf(name)));
        return addresses;
    }

    /** Hears the results of both kinds of search, with their result codes. */
    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
