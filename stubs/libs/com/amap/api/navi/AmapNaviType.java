package com.amap.api.navi;

/** Stand-in for AMap's navigation kinds (AMap's navigation library needs its native engine). */
public enum AmapNaviType {
    DRIVER,
    WALK,
    RIDE
}
