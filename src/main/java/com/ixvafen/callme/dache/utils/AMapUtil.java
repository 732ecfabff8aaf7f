package com.ixvafen.callme.dache.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 高德地图的小工具：搜索结果的坐标转成地图坐标，路线的时长和距离转成给人看的文字。
 */
public class AMapUtil {

    /**
     * A search point as a map coordinate; null stays null.
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * The points of a route step as map coordinates, in the same order.
     */
    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        ArrayList<LatLng> lineShapes = new ArrayList<LatLng>();
        if (shapes == null) {
            return lineShapes;
        }
        for (LatLonPoint point : shapes) {
            lineShapes.add(convertToLatLng(point));
        }
        return lineShapes;
    }

    /**
     * A duration in seconds as text: 45 → "1分钟", 3900 → "1小时5分钟".
     */
    public static String getFriendlyTime(int second) {
        if (second > 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            return hour + "小时" + minute + "分钟";
        }
        if (second >= 60) {
            return (second / 60) + "分钟";
        }
        return "1分钟";
    }

    /**
     * A length in metres as text: 800 → "800米", 12345 → "12.3公里".
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter >= 1000) {
            return String.format(Locale.CHINA, "%.1f公里", lenMeter / 1000.0);
        }
        return Math.max(lenMeter, 0) + "米";
    }
}
