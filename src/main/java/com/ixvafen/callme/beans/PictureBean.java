/*
 * Pairs image and video path strings with an in-memory android Bitmap, which starts null.
 */
package com.ixvafen.callme.beans;

import android.graphics.Bitmap;

public class PictureBean {
    public String image;
    public String videopath;
    public String imagepath;
    public Bitmap bitmap;
}
