package com.xuexiang.xui.widget.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's MarqueeTextView (XUI is only on JitPack): a one-line text that shows the
 * entries given to {@link #startSimpleRoll(List)} one after another, the current one always in
 * full in its text (scrolling sideways, as a marquee, when it is too long). With several entries
 * the next one comes every {@link #ROLL_INTERVAL_MS} ms while the view is on screen.
 */
public class MarqueeTextView extends TextView {

    /** How long each entry shows before the next. */
    public static final long ROLL_INTERVAL_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> entries = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (entries.size() > 1) {
                index = (index + 1) % entries.size();
                setText(entries.get(index));
                handler.postDelayed(this, ROLL_INTERVAL_MS);
            }
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /**
     * Shows the entries, from the first, replacing any earlier ones; an empty list clears the
     * text.
     */
    public void startSimpleRoll(List<String> entries) {
        handler.removeCallbacks(next);
        this.entries.clear();
        if (entries != null) {
            this.entries.addAll(entries);
        }
        index = 0;
        setText(this.entries.isEmpty() ? "" : this.entries.get(0));
        if (this.entries.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, ROLL_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(next);
        if (entries.size() > 1) {
            handler.postDelayed(next, ROLL_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
