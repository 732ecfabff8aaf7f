package com.ixvafen.callme.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地保存的表情图片。
 */
public class saveUtils {

    /**
     * The downloaded emoticon icons (named classId + extension), or null when there are none yet.
     */
    public static List<File> getFileImage(Context context) {
        File[] files = FileUtils.imageDir(context).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(files));
    }
}
