/*
 * Holds two int ids defaulting to 0, plus name, video path and url Strings.
 */
package com.ixvafen.callme.beans;

public class WebBean {
    public int Id;
    public int UserId;
    public String RealName;
    public String VideoPath;
    public String url;
}
