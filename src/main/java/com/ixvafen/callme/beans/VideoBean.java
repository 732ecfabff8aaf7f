/*
 * Pairs a video String with a video_img String; both stay null until set.
 */
package com.ixvafen.callme.beans;

public class VideoBean {
    public String video;
    public String video_img;
}
