package com.amap.api.track;

/**
 * Stand-in for the listener of AMap's track service (猎鹰/鹰眼; the real service uploads positions
 * to AMap's servers, which cannot be reached here). Each method gets a status from
 * {@link ErrorCode.TrackListen} and a message.
 */
public interface OnTrackLifecycleListener {

    void onBindServiceCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
