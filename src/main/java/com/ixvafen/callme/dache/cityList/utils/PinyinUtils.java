/*
 * Maps a string to a group title by its first character. A letter gives that letter in upper case
 * (for example "shanghai" gives "S"), "1" gives 热门, and anything else gives 定位, including an empty
 * or null string.
 */
package com.ixvafen.callme.dache.cityList.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

	/**
	 * 获取分组标题：首字符为字母时返回其大写，"1" 返回热门，其余返回定位
	 */
	public static String getFirstLetter(String str) {

		if (TextUtils.isEmpty(str)) {
			return "定位";
		}
		String c = str.substring(0, 1);// 截取第一个字符

		// 用正则表达式判断c是否为字母
		if (Pattern.compile("^[A-Za-z]+$").matcher(c).matches()) {
			return c.toUpperCase();// 直接将c转换为大写并返回
		}
		if ("0".equals(c))
		{
			return "定位";
		}
		
		if ("1".equals(c))
		{
			return "热门";
		}
		
		return "定位";
	}
	

}
