/*
 * Draws a driving route from an AMap DrivePath. addToMap joins the start point, every step's
 * polyline points and the end point into one polyline. It also adds optional per-step markers, one
 * marker per waypoint, and start and end markers, recording each map object it creates in markers
 * and polylines. removeFromMap removes exactly those recorded objects and empties the lists, so it
 * belongs before any repeat of addToMap; otherwise the old objects stay and new ones pile up
 * beside them. zoomToSpan builds its bounds separately from the same path, ends and waypoints.
 */
package com.ixvafen.callme.dache.gaode;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起点和终点的标记、途经点标记、可选的每段路口标记，以及整条路线的折线。
 * Call removeFromMap() and addToMap() to (re)draw it, zoomToSpan() to fit the camera to it.
 */
public class DrivingRouteOverlay {

    /**
     * The second colour is used while isColorfulline is true, which is the default; otherwise the
     * first one is used.
     */
    private static final int LINE_COLOR = Color.parseColor("#537EDC");
    private static final int LINE_COLOR_COLORFUL = Color.parseColor("#1AAD19");
    private static final float LINE_WIDTH = 18f;

    /**
     * Only used for the display density that turns the zoom padding into pixels.
     */
    private Context mContext;
    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    /**
     * Every marker and line that addToMap adds goes in here, so removeFromMap can undo exactly
     * those. The lists are final and are reused across redraws.
     */
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();

    /**
     * path is drawn from start to target; throughPointList (may be null) are the waypoints asked
     * for.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint target, List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = path;
        // convertToLatLng keeps null as null, so either end may be null: addToMap then skips that
        // end, and zoomToSpan does nothing.
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(target);
        this.throughPointList = throughPointList;
    }

    /**
     * Whether each step of the route gets a marker with its instruction.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * Whether the line is drawn in the traffic colour rather than the plain route colour.
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    /**
     * Draws the markers and the line on the map.
     */
    public void addToMap() {
        // Without a map or a path nothing at all is drawn, not even the start and end markers.
        if (mAMap == null || drivePath == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        List<DriveStep> steps = drivePath.getSteps();
        if (steps != null) {
            for (DriveStep step : steps) {
                // A step with a null polyline converts to an empty list, so it gets no marker and
                // adds no points, and the loop goes on.
                List<LatLng> stepPoints = AMapUtil.convertArrList(step.getPolyline());
                // The marker goes on the step's first point, where its instruction starts.
                if (nodeIconVisible && !stepPoints.isEmpty()) {
                    markers.add(mAMap.addMarker(new MarkerOptions()
                            .position(stepPoints.get(0))
                            .title(step.getInstruction())
                            .snippet(step.getRoad())
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location))));
                }
                // Points are added in step order. For example, a start, two steps of three points
                // each and an end give one line of 8 points.
                points.addAll(stepPoints);
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        // A line needs at least two points; with only a start point, or nothing, no line is added.
        if (points.size() > 1) {
            polylines.add(mAMap.addPolyline(new PolylineOptions()
                    .addAll(points)
                    .width(LINE_WIDTH)
                    .color(isColorfulline ? LINE_COLOR_COLORFUL : LINE_COLOR)));
        }
        // Waypoints get markers whatever nodeIconVisible says.
        if (throughPointList != null) {
            for (LatLonPoint through : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(through))
                        .title("途经点")
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location))));
            }
        }
        if (startPoint != null) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .title("起点")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start))));
        }
        if (endPoint != null) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end))));
        }
    }

    /**
     * Takes what addToMap drew off the map again.
     */
    public void removeFromMap() {
        // Each list is emptied after its objects are removed, so a second call finds nothing and
        // does no harm.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * Moves the camera so the whole route (start, end, every point of the line) is in view.
     */
    public void zoomToSpan() {
        // Both ends are needed, because the bounds always start from them.
        if (mAMap == null || startPoint == null || endPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                for (LatLng point : AMapUtil.convertArrList(step.getPolyline())) {
                    builder.include(point);
                }
            }
        }
        if (throughPointList != null) {
            for (LatLonPoint through : throughPointList) {
                builder.include(AMapUtil.convertToLatLng(through));
            }
        }
        // The padding is 50 dp in pixels; at a density of 2.0 that is 100 px kept clear around the
        // route.
        int padding = Math.round(50 * mContext.getResources().getDisplayMetrics().density);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }
}
