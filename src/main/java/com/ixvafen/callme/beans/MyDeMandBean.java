/*
 * Gson-mapped record for one entry of the sample's data array. Most values are strings, and
 * statusd is an int. user and service are UserInfoBean values read through the nested
 * EmptyArrayAsNull adapter: Gson consults the @JsonAdapter annotation on each of those two fields,
 * so a JSON array there becomes null, while an object is deserialized as usual.
 */
package com.ixvafen.callme.beans;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

public class MyDeMandBean {
    /**
     * {"err":1,"message":"","status":1,"count":8,"data":[{"id":"17","userid":"136","user_ping":"0","service_ping":"0","service_count":"0","bao_price":"0.00","name":"婚庆策划","content":"了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了了","type":"1","class_id":"1","class_two_id":"4","class_name":"搬家","class_two_name":"搬场","key_name":"东东","destination_lat":"10.100000","destination_lng":"100.100000","destination":"翠花","house_number":"111.00","count":"123","unit":"海里","price":"111.00","service_id":"0","pid":["1","1"],"mobile":"110","addtime":"1545102993","yuyuetime":"2018-12-18 15:29:53","starttime":"2018-12-18","endtime":"2018-12-19","slowtime":null,"state":"0","share_id":"0","finishtime":"0","share_url":null,"img":[],"img2":[],"labelid":"0","top_labelid":null,"self_labelid":"0","user":[],"service":[],"bao_price_count":0}]}
     */

    public String id;
    public String userid;
    public String user_ping;
    public String service_ping;
    public String service_count;
    public String class_name;

    public String type;
    public String class_two_name;
    public String name;
    public String content;
    public String destination_lat;
    public String destination_lng;
    public String destination;
    public String house_number;
    public String unit;
    public String price;
    public String mobile;
    public String addtime;
    public String yuyuetime;
    public String starttime;
    public String endtime;
    public String state;
    /**
     * Needed because the sample sends "user":[], and Gson's default mapping cannot read an array
     * into an object type.
     */
    @JsonAdapter(EmptyArrayAsNull.class)
    public UserInfoBean user;

    public String bao_price_count;

    public int statusd; //3 过期
    /**
     * Uses the same adapter as user, so an array sent for service also reads as null.
     */
    @JsonAdapter(EmptyArrayAsNull.class)
    public UserInfoBean service;

    /**
     * The server sends a missing user or service as an empty array, as in the sample; that reads
     * as null.
     */
    static class EmptyArrayAsNull implements JsonDeserializer<UserInfoBean> {
        @Override
        public UserInfoBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Any JSON array, empty or not, gives null. Any other element goes back to the context
            // for the normal UserInfoBean mapping.
            return json.isJsonArray() ? null : context.<UserInfoBean>deserialize(json, typeOfT);
        }
    }
}
