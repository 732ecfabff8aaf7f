package com.ixvafen.callme.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.callme.R;
import com.ixvafen.callme.network.Net;

import java.util.regex.Pattern;

/**
 * 文本和图片的显示工具。
 */
public class TextUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Sets text, showing "" for null.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * The full address of an image the server stored by relative path; full URLs stay as they are.
     */
    public static String getImagePaths(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http") || path.startsWith("file:") || path.startsWith("/")) {
            return path;
        }
        return Net.BASE_URL + path;
    }

    /**
     * Loads an image into view. type 1 and 6 crop to a circle (avatars), 2 centre-crops, others
     * load as they are.
     */
    public static void getImagePath(Context context, String path, ImageView view, int type) {
        if (view == null) {
            return;
        }
        if (StringUtil.isEmpty(path)) {
            view.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
        if (type == 1 || type == 6) {
            options = options.circleCrop();
        } else if (type == 2) {
            options = options.centerCrop();
        }
        Glide.with(context).load(getImagePaths(path)).apply(options).into(view);
    }
}
