/*
 * Keeps every block value as a string. blockImageSpanObtainObject has the same type, so one block
 * can nest another.
 */
package com.ixvafen.callme.beans;

public class AdvsBean {

    /**
     * content : 页脚加用户
     * width : 350
     * height : 123
     * id : 4
     * type : 2
     */

    public String content;
    public String width;
    public String height;
    public String path;
    public String id;
    public String type;
    public AdvsBean blockImageSpanObtainObject;
}
