package com.ixvafen.callme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.callme.R;

/**
 * Glide 加载图片的统一入口。It skips loads for a finishing or destroyed activity (Glide refuses
 * those) and, like {@link TextUtil#getImagePath}, shows the app icon while loading and on failure.
 * Local files (a picked picture or video, whose first frame is shown), content: URIs and full URLs
 * load as they are; a server-relative path gets the server's address.
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Loads url into imageView. type 1 centre-crops (thumbnails, video covers), 2 crops to a
     * circle (avatars), 3 and any other value fit the whole picture in.
     */
    public void glideLoad(Context context, String url, ImageView imageView, int type) {
        if (context == null || imageView == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
        if (type == 1) {
            options = options.centerCrop();
        } else if (type == 2) {
            options = options.circleCrop();
        } else {
            options = options.fitCenter();
        }
        if (StringUtil.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        String path = url.startsWith("/") || url.contains("://") ? url : TextUtil.getImagePaths(url);
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
