/*
 * Serializable image record. Both paths default to empty strings, and the three-argument
 * constructor sets Id, ImagePath and BigImage in one call.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class GroupPicture implements Serializable {

    public String ImagePath = ""; //群头像
    public String BigImage = ""; // 群头像
    public int Id;

    public GroupPicture() {
    }

    public GroupPicture(int id, String image, String bigImage) {
        this.Id = id;
        this.ImagePath = image;
        this.BigImage = bigImage;
    }


}
