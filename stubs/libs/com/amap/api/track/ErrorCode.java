package com.amap.api.track;

/**
 * Stand-in for the status codes of AMap's track service (which uploads to AMap's servers, not
 * reachable here) that the stand-in client reports.
 */
public final class ErrorCode {

    private ErrorCode() {
    }

    /** Statuses handed to {@link OnTrackLifecycleListener}. */
    public static final class TrackListen {

        public static final int START_TRACK_SUCEE = 2005;
        public static final int START_TRACK_SUCEE_NO_NETWORK = 2006;
        public static final int START_TRACK_ALREADY_STARTED = 2007;
        public static final int START_GATHER_TRACK_NOT_STARTED = 2008;
        public static final int START_GATHER_ALREADY_STARTED = 2009;
        public static final int START_GATHER_SUCEE = 2010;
        public static final int STOP_GATHER_TRACK_NOT_STARTED = 2011;
        public static final int STOP_GATHER_GATHER_NOT_STARTED = 2012;
        public static final int STOP_GATHER_SUCCE = 2013;
        public static final int STOP_TRACK_SUCCE = 2014;

        private TrackListen() {
        }
    }
}
