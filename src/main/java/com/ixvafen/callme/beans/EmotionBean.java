/*
 * Self-nesting record: biao holds child EmotionBean items of this same shape.
 */
package com.ixvafen.callme.beans;

import java.util.ArrayList;

public class EmotionBean {

    public String biaoId;
    public String name;
    public String url;
    public String classId;

    public ArrayList<EmotionBean> biao;

    /////////保存在本地
    public String imagepath;
}
