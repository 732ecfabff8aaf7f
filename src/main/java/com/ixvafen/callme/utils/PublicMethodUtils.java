package com.ixvafen.callme.utils;

/**
 * 通用方法。
 */
public class PublicMethodUtils {

    /**
     * The file name at the end of a URL, without query or fragment: ".../a/7.gif?x=1" gives "7.gif".
     */
    public static String regGetFileFormat(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
