package com.ixvafen.callme.dache.beans;

/**
 * 一个可选的地点（输入提示的一条结果）：坐标、所在区、地址和名称，坐标都是字符串。
 */
public class Didian {

    private String lat;
    private String lng;
    private String adname;
    private String address;
    private String poiname;
    private String title;

    /**
     * adname is the district shown as the second line, address the first line, poiname the name
     * handed back to the caller; title is the tip's own name.
     */
    public Didian(String lat, String lng, String adname, String address, String poiname, String title) {
        this.lat = lat;
        this.lng = lng;
        this.adname = adname;
        this.address = address;
        this.poiname = poiname;
        this.title = title;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAdname() {
        return adname;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiname() {
        return poiname;
    }
}
