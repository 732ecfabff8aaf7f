package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5's answer to a page's location request (X5's browser core is a native
 * engine that cannot run here; the stand-in hands pages on to Android's WebView and passes this
 * answer on to its {@code GeolocationPermissions.Callback}).
 */
public interface GeolocationPermissionsCallback {

    void invoke(String origin, boolean allow, boolean retain);
}
