package com.amap.api.services.core;

/**
 * Stand-in for AMap's search error (AMap's search library asks AMap's servers, which cannot be
 * reached here), with the result codes the stand-in searches hand to their listeners: {@link
 * #CODE_AMAP_SUCCESS} (1000) for a result, {@link #CODE_AMAP_CLIENT_INVALID_PARAMETER} (1901) for a
 * query without what it needs.
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String message) {
        this(message, CODE_AMAP_CLIENT_INVALID_PARAMETER);
    }

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
