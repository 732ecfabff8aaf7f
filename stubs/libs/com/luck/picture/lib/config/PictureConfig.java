package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig (the served PictureSelector is androidx-based):
 * the request code and selection modes the app names.
 */
public final class PictureConfig {

    /** The request code the app's screens use for the gallery by default. */
    public static final int CHOOSE_REQUEST = 188;

    /** One file: a tap on a row returns at once. */
    public static final int SINGLE = 1;

    /** Several files, up to maxSelectNum, returned by "完成". */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
