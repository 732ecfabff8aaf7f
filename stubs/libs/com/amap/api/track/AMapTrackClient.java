package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's track client (猎鹰/鹰眼: the real one runs a service that gathers positions
 * and uploads them to AMap's servers, which cannot be reached here). It accepts and reports: each
 * call is recorded ({@link #getRecordedCalls()}) and its listener hears the status a running
 * service would give, on the main thread:
 * startTrack 2005 (2007 when started already), startGather 2010 (2009 when gathering already, 2008
 * without a started track), stopGather 2013 (2012 when not gathering), stopTrack 2014. No
 * position is gathered or sent.
 */
public class AMapTrackClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> calls = new ArrayList<String>();
    private int cacheSize;
    private int gatherInterval = 2;
    private int packInterval = 20;
    private long trackId = -1;
    private boolean trackStarted;
    private boolean gathering;

    public AMapTrackClient(Context context) {
    }

    /** Size of the offline cache, in MB. */
    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
        calls.add("setCacheSize " + cacheSize);
    }

    /** Seconds between two gathered positions and between two uploads. */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
        calls.add("setInterval " + gatherInterval + " " + packInterval);
    }

    /** The track the gathered positions belong to. */
    public void setTrackId(long trackId) {
        this.trackId = trackId;
        calls.add("setTrackId " + trackId);
    }

    public long getTrackId() {
        return trackId;
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        calls.add("startTrack " + (param == null ? "null" : param.getSId() + " " + param.getTId()));
        final int status = trackStarted
                ? ErrorCode.TrackListen.START_TRACK_ALREADY_STARTED : ErrorCode.TrackListen.START_TRACK_SUCEE;
        trackStarted = true;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onStartTrackCallback(status, status == ErrorCode.TrackListen.START_TRACK_SUCEE
                        ? "启动服务成功" : "服务已经启动");
            }
        }, listener);
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        calls.add("startGather");
        final int status;
        final String msg;
        if (!trackStarted) {
            status = ErrorCode.TrackListen.START_GATHER_TRACK_NOT_STARTED;
            msg = "服务未启动";
        } else if (gathering) {
            status = ErrorCode.TrackListen.START_GATHER_ALREADY_STARTED;
            msg = "定位采集已经开启";
        } else {
            status = ErrorCode.TrackListen.START_GATHER_SUCEE;
            msg = "定位采集开启成功";
            gathering = true;
        }
        report(new Runnable() {
            @Override
            public void run() {
                listener.onStartGatherCallback(status, msg);
            }
        }, listener);
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        calls.add("stopGather");
        final int status = gathering
                ? ErrorCode.TrackListen.STOP_GATHER_SUCCE : ErrorCode.TrackListen.STOP_GATHER_GATHER_NOT_STARTED;
        gathering = false;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onStopGatherCallback(status, status == ErrorCode.TrackListen.STOP_GATHER_SUCCE
                        ? "定位采集停止成功" : "定位采集未开启");
            }
        }, listener);
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        calls.add("stopTrack " + (param == null ? "null" : param.getSId() + " " + param.getTId()));
        trackStarted = false;
        gathering = false;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onStopTrackCallback(ErrorCode.TrackListen.STOP_TRACK_SUCCE, "停止服务成功");
            }
        }, listener);
    }

    // ---- for the host and tests (not in AMap's API) ----

    /** The calls made on this client, oldest first, e.g. "startTrack 1 2", "setTrackId 3". */
    public List<String> getRecordedCalls() {
        return Collections.unmodifiableList(new ArrayList<String>(calls));
    }

    public boolean isGathering() {
        return gathering;
    }

    private void report(Runnable callback, OnTrackLifecycleListener listener) {
        if (listener != null) {
            handler.post(callback);
        }
    }
}
