package com.ixvafen.callme.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的 A–Z 索引条（最后是 "#"）。Touching or sliding over a letter reports it once to the
 * OnChangedListener; while touched the bar turns grey, the letter under the finger is drawn in
 * the theme colour and, when a tip view is set, shown big in it (the tip hides on release).
 */
public class IndexView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChangedListener onChangedListener;
    private TextView tipTv;
    /** The letter under the finger, -1 when not touched. */
    private int choose = -1;

    /**
     * Told the letter picked on the bar.
     */
    public interface OnChangedListener {
        void onChanged(String s);
    }

    public IndexView(Context context) {
        super(context);
        init();
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    /**
     * The view (usually a large letter in the middle of the screen) that shows the letter being
     * touched; it is hidden until then.
     */
    public void setTipTv(TextView tipTv) {
        this.tipTv = tipTv;
        if (tipTv != null) {
            tipTv.setVisibility(GONE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2B9CF2") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float baseline = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#22000000"));
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (tipTv != null) {
                        tipTv.setText(LETTERS[index]);
                        tipTv.setVisibility(VISIBLE);
                    }
                    if (onChangedListener != null) {
                        onChangedListener.onChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (tipTv != null) {
                    tipTv.setVisibility(GONE);
                }
                choose = -1;
                invalidate();
                return true;
        }
    }
}
