package com.amap.api.track;

import android.app.Notification;

/**
 * Stand-in for the parameters of AMap's track service: the service id and terminal id on AMap's
 * servers, and the notification shown while the service runs.
 */
public class TrackParam {

    private final long sid;
    private final long tid;
    private long trackId = -1;
    private Notification notification;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public long getSId() {
        return sid;
    }

    public long getTId() {
        return tid;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
