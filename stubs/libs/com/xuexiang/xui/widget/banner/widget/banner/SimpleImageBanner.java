package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's SimpleImageBanner (XUI is only on JitPack): shows the images of its
 * {@link BannerItem}s one page at a time (loaded with Glide, as XUI does), with the page number
 * ("1/3") in a corner. After {@link #startScroll()} the next page comes every
 * {@link #SCROLL_INTERVAL_MS} ms while the banner is on screen (a single page only when one-page
 * loop is on); a tap shows the next page.
 */
public class SimpleImageBanner extends FrameLayout {

    /** How long each page shows before the next. */
    public static final long SCROLL_INTERVAL_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BannerItem> items = new ArrayList<>();
    private final ImageView image;
    private final TextView indicator;
    private int page;
    private boolean onePageLoop = true;
    private boolean scrolling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (canScroll()) {
                showPage(page + 1);
                handler.postDelayed(this, SCROLL_INTERVAL_MS);
            }
        }
    };

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFDDDDDD);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad * 2, pad, pad * 2, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!items.isEmpty()) {
                    showPage(page + 1);
                }
            }
        });
    }

    /** The pages to show, from the first. */
    public SimpleImageBanner setSource(List<BannerItem> source) {
        items.clear();
        if (source != null) {
            items.addAll(source);
        }
        showPage(0);
        return this;
    }

    /** Whether a banner of one page still "scrolls" (to itself). */
    public SimpleImageBanner setIsOnePageLoop(boolean isOnePageLoop) {
        this.onePageLoop = isOnePageLoop;
        return this;
    }

    /** Starts turning the pages. */
    public void startScroll() {
        scrolling = true;
        handler.removeCallbacks(next);
        if (canScroll() && isAttachedToWindow()) {
            handler.postDelayed(next, SCROLL_INTERVAL_MS);
        }
    }

    private boolean canScroll() {
        return scrolling && (items.size() > 1 || (items.size() == 1 && onePageLoop));
    }

    private void showPage(int index) {
        if (items.isEmpty()) {
            page = 0;
            image.setImageDrawable(null);
            image.setContentDescription(null);
            indicator.setText("");
            return;
        }
        page = index % items.size();
        String url = items.get(page).imgUrl;
        image.setContentDescription(url);
        indicator.setText((page + 1) + "/" + items.size());
        if (url == null || url.isEmpty()) {
            image.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).into(image);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(next);
        if (canScroll()) {
            handler.postDelayed(next, SCROLL_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
