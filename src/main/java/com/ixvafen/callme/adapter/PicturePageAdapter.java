/*
 * Builds one full-size ImageView per path when the pager asks for it. instantiateItem creates the
 * view, starts a Glide load of the resolved path into it, adds it to the container and returns the
 * view itself as the page key. destroyItem removes that same view, and isViewFromObject matches by
 * identity, which works because the key and the view are the same object. The path list is fixed
 * at construction.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.callme.R;
import com.ixvafen.callme.utils.TextUtil;

import java.util.ArrayList;

/**
 * 全屏看图的 ViewPager 适配器：一页一张图（服务器相对路径或完整地址都可以），整图居中显示。
 * A tap on a picture calls the OnPictureClickListener (the callers close the viewer).
 */
public class PicturePageAdapter extends PagerAdapter {
    private final ArrayList<String> paths;
    private final Context context;
    private OnPictureClickListener onPictureClickListener;

    /**
     * Told that a picture was tapped.
     */
    public interface OnPictureClickListener {
        void OnClick();
    }

    /**
     * @param paths the pictures in page order; null shows no page
     */
    public PicturePageAdapter(ArrayList<String> paths, Context context) {
        // Falling back to an empty list lets getCount return 0 instead of failing on a null list.
        this.paths = paths == null ? new ArrayList<String>() : paths;
        this.context = context;
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The launcher icon stands in while the picture loads and stays if the load fails.
        RequestOptions options = new RequestOptions().fitCenter().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
        Glide.with(context).load(TextUtil.getImagePaths(paths.get(position))).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the picture is tapped, not when the page is built, so
                // a listener set after the pages exist still applies; with none set, the tap does
                // nothing.
                if (onPictureClickListener != null) {
                    onPictureClickListener.OnClick();
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
