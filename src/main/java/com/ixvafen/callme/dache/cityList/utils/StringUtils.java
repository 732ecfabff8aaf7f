/*
 * When location contains 县 anywhere, returns location without its last character, so "昌平县" gives
 * "昌平"; otherwise returns defaultName unchanged.
 */
package com.ixvafen.callme.dache.cityList.utils;

public class StringUtils {
	


	/**
	 * 地址含有"县"时去掉最后一个字符返回，否则返回默认名称
	 */
    public static String extractLocation(String defaultName, String location) {
		if(location.contains("县")){
			int indexXian = location.length()-1;
			defaultName=location.substring(0,indexXian);
		}
		return defaultName;
    }
}
