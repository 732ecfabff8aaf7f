/*
 * Integer constants for the three location states: locating, success and failed.
 */
package com.ixvafen.callme.dache.cityList.model;

//定位状态
public class LocateState {
	public final static int LOCATING = 111;
	public final static int SUCCESS = 888;
	public final static int FAILED = 666;
}
