package com.ixvafen.callme.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的 A–Z 侧边栏（最后是 "#"）。Touching or sliding over a letter reports it once to the
 * OnSelectIndexItemListener; while touched, the letter is shown enlarged in a bubble to the left
 * of the bar and drawn in the theme colour on the bar.
 */
public class WaveSideBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int THEME = Color.parseColor("#2B9CF2");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnSelectIndexItemListener onSelectIndexItemListener;
    /** The letter under the finger, -1 when not touched. */
    private int current = -1;
    private float touchY;

    /**
     * Told the letter picked on the bar.
     */
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        init();
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        bubblePaint.setColor(THEME);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    /** The bar's letters sit in a strip this wide at the right edge; the rest holds the bubble. */
    private float barWidth() {
        return Math.min(getWidth(), 24 * density);
    }

    private float cellHeight() {
        return getHeight() / (float) INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        float x = getWidth() - barWidth() / 2;
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            textPaint.setColor(i == current ? THEME : Color.parseColor("#666666"));
            textPaint.setFakeBoldText(i == current);
            float baseline = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(INDEX_ITEMS[i], x, baseline, textPaint);
        }
        if (current >= 0) {
            float radius = 24 * density;
            float cx = getWidth() - barWidth() - radius - 8 * density;
            if (cx - radius >= 0) {
                canvas.drawCircle(cx, touchY, radius, bubblePaint);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
                Paint.FontMetrics big = textPaint.getFontMetrics();
                canvas.drawText(INDEX_ITEMS[current], cx, touchY - (big.ascent + big.descent) / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the letters themselves starts a selection.
                if (event.getX() < getWidth() - barWidth()) {
                    return false;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchY = Math.max(0, Math.min(getHeight(), event.getY()));
                int index = Math.min(INDEX_ITEMS.length - 1, (int) (touchY / cellHeight()));
                if (index != current) {
                    current = index;
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                current = -1;
                invalidate();
                return true;
        }
    }
}
