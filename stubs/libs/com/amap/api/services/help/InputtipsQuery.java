package com.amap.api.services.help;

/**
 * Stand-in for AMap's input tips query (AMap's search library asks AMap's servers, which cannot be
 * reached here): what has been typed so far, and the city to look in.
 */
public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    /** True: only tips in the city (the stand-in's tips all lie in it anyway). */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }
}
