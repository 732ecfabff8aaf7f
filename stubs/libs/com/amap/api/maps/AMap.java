package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MapOverlayHost;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's map controller (the real one drives AMap's native OpenGL map library, which
 * cannot run here). It belongs to a {@link MapView} or {@link TextureMapView}, keeps the camera,
 * the markers, lines and circles and the "my location" point, has the view draw them, and fires
 * the listeners the app sets:
 * <ul>
 * <li>camera: {@link #moveCamera}/{@link #animateCamera} set the camera at once; onCameraChange and
 * onCameraChangeFinish follow, posted to the main thread. Dragging the view pans the camera the
 * same way (onCameraChange while dragging, onCameraChangeFinish on release).</li>
 * <li>clicks: a tap on the view clicks the marker under it, or the map; the host can click
 * without touch through {@link #clickMarker(Marker)} and {@link #clickMap(LatLng)}.</li>
 * <li>my location: {@link #setMyLocationEnabled}(true) with a {@link LocationSource} set calls its
 * activate with a listener; each position handed to that listener moves the "my location" point
 * ({@link #getMyLocation()}).</li>
 * <li>loaded: onMapLoaded is posted once the view has been laid out with a size.</li>
 * </ul>
 * Before the first position the camera shows Beijing (天安门, 39.908823, 116.397470) at zoom 10.
 */
public class AMap implements MapOverlayHost {

    /** My-location type: the first position after the layer is switched on centres the camera. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    /** Size used for the projection while the view has not been laid out yet. */
    private static final int NOMINAL_WIDTH = 720;
    private static final int NOMINAL_HEIGHT = 1280;

    private final StandInMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final List<Circle> circles = new ArrayList<Circle>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.397470), 10f, 0f, 0f);

    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private boolean loaded;
    private boolean destroyed;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private boolean locatedOnce;
    private int myLocationType;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    updateMyLocation(location);
                }
            };

    AMap(StandInMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Sets the camera at once; the camera listener hears of it on the main thread. */
    public void moveCamera(CameraUpdate update) {
        if (update == null || destroyed) {
            return;
        }
        camera = update.apply(camera, width(), height());
        view.invalidate();
        postCameraChange(camera);
    }

    /** Like {@link #moveCamera}: the stand-in has no animation to play. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    /** Removes every marker, line and circle (the "my location" point stays). */
    public void clear() {
        for (Marker marker : new ArrayList<Marker>(markers)) {
            marker.destroy();
        }
        for (Polyline polyline : new ArrayList<Polyline>(polylines)) {
            polyline.remove();
        }
        for (Circle circle : new ArrayList<Circle>(circles)) {
            circle.remove();
        }
        markers.clear();
        polylines.clear();
        circles.clear();
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** Posts onMapLoaded at once when the map has loaded already, else when it does. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
        if (loaded && listener != null) {
            postMapLoaded();
        }
    }

    /**
     * Sets where "my location" comes from. While the layer is on, the old source is deactivated
     * and the new one activated.
     */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        deactivateSource();
        locationSource = source;
        if (myLocationEnabled) {
            activateSource();
        }
    }

    /**
     * Switches the "my location" layer: on activates the location source (if one is set), off
     * deactivates it and hides the point.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateSource();
        } else {
            deactivateSource();
        }
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** {@link #LOCATION_TYPE_LOCATE} centres the camera on the first position; other types do not. */
    public void setMyLocationType(int type) {
        this.myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            this.myLocationStyle = style;
            view.invalidate();
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** The last position the location source reported, or null before the first. */
    public Location getMyLocation() {
        return myLocation;
    }

    // ---- for the host and tests (not in AMap's API) ----

    /**
     * Clicks a marker as a tap on it would: the marker click listener is asked; when there is
     * none or it returns false, the marker's info window opens. Returns whether the listener
     * consumed the click.
     */
    public boolean clickMarker(Marker marker) {
        if (marker == null || marker.isDestroyed()) {
            return false;
        }
        OnMarkerClickListener listener = markerClickListener;
        if (listener != null && listener.onMarkerClick(marker)) {
            return true;
        }
        if (marker.getTitle() != null && marker.getTitle().length() > 0) {
            marker.showInfoWindow();
        }
        return false;
    }

    /** Clicks the map at a coordinate, as a tap off the markers would. */
    public void clickMap(LatLng latLng) {
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(latLng);
        }
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<Marker>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<Polyline>(polylines));
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<Circle>(circles));
    }

    /** Whether the location source is activated now. */
    public boolean isLocationSourceActive() {
        return locationActive;
    }

    // ---- MapOverlayHost ----

    @Override
    public void overlayChanged() {
        view.invalidate();
    }

    @Override
    public void overlayRemoved(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        circles.remove(overlay);
        view.invalidate();
    }

    @Override
    public Point toScreenLocation(LatLng latLng) {
        double world = Mercator.worldSize(camera.zoom);
        double x = (Mercator.x(latLng.longitude) - Mercator.x(camera.target.longitude)) * world + width() / 2.0;
        double y = (Mercator.y(latLng.latitude) - Mercator.y(camera.target.latitude)) * world + height() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    @Override
    public LatLng fromScreenLocation(Point point) {
        double world = Mercator.worldSize(camera.zoom);
        double x = Mercator.x(camera.target.longitude) + (point.x - width() / 2.0) / world;
        double y = Mercator.y(camera.target.latitude) + (point.y - height() / 2.0) / world;
        return Mercator.latLng(x, Math.max(0.0, Math.min(1.0, y)));
    }

    // ---- used by the map view ----

    List<Marker> markersForDrawing() {
        return markers;
    }

    List<Polyline> polylinesForDrawing() {
        return polylines;
    }

    List<Circle> circlesForDrawing() {
        return circles;
    }

    /** The "my location" point to draw, or null when the layer is off or has no position. */
    Location myLocationForDrawing() {
        return myLocationEnabled ? myLocation : null;
    }

    /** Moves the camera by a drag of the view; the listener hears onCameraChange at once. */
    void panBy(float dx, float dy) {
        double world = Mercator.worldSize(camera.zoom);
        double x = Mercator.x(camera.target.longitude) - dx / world;
        double y = Mercator.y(camera.target.latitude) - dy / world;
        camera = new CameraPosition(Mercator.latLng(x, Math.max(0.0, Math.min(1.0, y))),
                camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /** The end of a drag: the listener hears onCameraChangeFinish at once. */
    void panFinished() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Called by the view once it has a size. */
    void markLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (mapLoadedListener != null) {
            postMapLoaded();
        }
    }

    void saveState(Bundle outState) {
        outState.putDoubleArray("com.amap.api.maps.camera", new double[] {
                camera.target.latitude, camera.target.longitude, camera.zoom, camera.tilt, camera.bearing});
    }

    void restoreState(Bundle savedState) {
        double[] saved = savedState.getDoubleArray("com.amap.api.maps.camera");
        if (saved != null && saved.length == 5) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]),
                    (float) saved[2], (float) saved[3], (float) saved[4]);
        }
    }

    /** The view is destroyed: the location source is deactivated, overlays go, nothing more fires. */
    void destroy() {
        deactivateSource();
        clear();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : NOMINAL_WIDTH;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : NOMINAL_HEIGHT;
    }

    private void postCameraChange(final CameraPosition position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = cameraChangeListener;
                if (listener != null && !destroyed) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    private void postMapLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedListener listener = mapLoadedListener;
                if (listener != null && !destroyed) {
                    listener.onMapLoaded();
                }
            }
        });
    }

    private void activateSource() {
        if (locationSource != null && !locationActive && !destroyed) {
            locationActive = true;
            locatedOnce = false;
            locationSource.activate(locationListener);
        }
    }

    private void deactivateSource() {
        if (locationSource != null && locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void updateMyLocation(Location location) {
        if (location == null || destroyed) {
            return;
        }
        myLocation = location;
        view.invalidate();
        if (myLocationType == LOCATION_TYPE_LOCATE && !locatedOnce) {
            locatedOnce = true;
            moveCamera(CameraUpdateFactory.changeLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    /** Hears camera moves: each move (or drag) reports its camera, then the camera it rests at. */
    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Hears taps on the map off the markers. */
    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }

    /** Hears marker clicks; returning true stops the default (opening the info window). */
    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    /** Hears that the map has loaded (the view was laid out). */
    public interface OnMapLoadedListener {

        void onMapLoaded();
    }
}
