/*
 * Plain data holder for a city entry with a display name, a pinyin string and an id. Only the name
 * and pinyin have accessors, but all three public fields can be read or set directly.
 */
package com.ixvafen.callme.dache.cityList.model;

public class City {
    /**
     * area_name : 上海
     * pinyin : s
     */
    public String area_name;
    public String pinyin;//拼音
    public String area_id ;
    public City() {
    }

    public City(String name, String pinyin, String id) {
        this.area_name = name;
        this.pinyin = pinyin;
        this.area_id = id ;
    }

    public String getName() {
        return area_name;
    }


	public void setName(String name) {
		this.area_name = name;
	}
	
	public String getPinyin() {
		return pinyin;
	}


	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	

}
