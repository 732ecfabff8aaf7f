package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's route planning (the real one asks AMap's servers, which cannot be reached
 * here). A drive route is one path of straight legs: start, the query's pass-by points, end. Its
 * length is the great-circle distance, its time that length at 40 km/h, its taxi
 * fare 13 yuan for the first 3 km and 2.3 yuan for every further km, rounded to the yuan. The
 * result reaches the listener later on the main thread, with code 1000 (1901 when the query lacks
 * a start or an end).
 */
public class RouteSearch {

    /** Drive strategy: AMap's default (fastest). */
    public static final int DrivingDefault = 0;

    /** The fixed driving speed of the stand-in's routes. */
    private static final int SPEED_KMH = 40;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final DriveRouteResult result = drive(query);
        StandInPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, result == null
                            ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static DriveRouteResult drive(DriveRouteQuery query) {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null
                || query.getFromAndTo().getTo() == null) {
            return null;
        }
        List<LatLonPoint> stops = new ArrayList<LatLonPoint>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            for (LatLonPoint point : query.getPassedByPoints()) {
                if (point != null) {
                    stops.add(point);
                }
            }
        }
        stops.add(query.getFromAndTo().getTo());

        List<DriveStep> steps = new ArrayList<DriveStep>();
        double total = 0;
        for (int i = 0; i + 1 < stops.size(); i++) {
            double metres = StandInPlaces.distance(stops.get(i), stops.get(i + 1));
            DriveStep step = new DriveStep();
            List<LatLonPoint> line = new ArrayList<LatLonPoint>();
            line.add(stops.get(i).copy());
            line.add(stops.get(i + 1).copy());
            step.setPolyline(line);
            step.setDistance((float) metres);
            step.setDuration((float) seconds(metres));
            step.setInstruction(String.format(Locale.US, "直行%d米", Math.round(metres)));
            steps.add(step);
            total += metres;
        }
        DrivePath path = new DrivePath();
        path.setSteps(steps);
        path.setDistance((float) total);
        path.setDuration(Math.round(seconds(total)));
        path.setStrategy("速度最快");

        List<DrivePath> paths = new ArrayList<DrivePath>();
        paths.add(path);
        DriveRouteResult result = new DriveRouteResult();
        result.setPaths(paths);
        result.setStartPos(query.getFromAndTo().getFrom().copy());
        result.setTargetPos(query.getFromAndTo().getTo().copy());
        result.setTaxiCost(fare(total));
        result.setDriveQuery(query);
        return result;
    }

    private static double seconds(double metres) {
        return metres / (SPEED_KMH / 3.6);
    }

    private static float fare(double metres) {
        double km = metres / 1000.0;
        return Math.round(13 + Math.max(0, km - 3) * 2.3);
    }

    /** Where a route starts and ends. */
    public static class FromAndTo {

        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /**
     * A drive route query: start and end, strategy ({@link #DrivingDefault}...), points to pass
     * by, areas and a road to avoid (the stand-in avoids nothing).
     */
    public static class DriveRouteQuery {

        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidpolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }

    /** Hears route results, with their result codes. */
    public interface OnRouteSearchListener {

        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
