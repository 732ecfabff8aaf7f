package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType (the served PictureSelector is androidx-based):
 * which kind of media a gallery lists.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images: jpg, jpeg, png, gif, webp, bmp files. */
    public static int ofImage() {
        return 1;
    }

    /** Videos: mp4, 3gp, mkv, webm, avi, mov, m4v files. */
    public static int ofVideo() {
        return 2;
    }
}
