/*
 * A six-digit PIN box built on an EditText whose own text is never shown. Two input filters keep
 * the text to digits and at most six characters. onSelectionChanged pins the caret to the end, and
 * onDraw paints a rounded frame split into six cells, with one filled dot for each character
 * typed. When the layout does not fix the height, onMeasure derives it from the width.
 */
package com.ixvafen.callme.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 6 位数字支付密码输入框：一排 6 个格子，每输入一位在格子里画一个黑点，不显示数字。
 * It is an EditText, so callers listen with addTextChangedListener and read getText(): the
 * payment popups submit when the text reaches 6 characters. Only digits are accepted, at most 6.
 */
public class NumPswView extends AppCompatEditText {
    /** 密码位数。 */
    public static final int LENGTH = 6;

    /** Drops everything but the digits 0–9 from what is typed or set. */
    private static final InputFilter DIGITS_ONLY = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder digits = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                }
            }
            // Returning null keeps the input as typed; otherwise the digits alone replace it, so
            // pasting "12a3" inserts "123".
            return digits.length() == end - start ? null : digits.toString();
        }
    };

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public NumPswView(Context context) {
        super(context);
        init();
    }

    public NumPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Filters run in array order, each on the previous one's output, so the length limit
        // counts only digits: pasting "1a2b3c4d5e6f7" becomes "1234567", then "123456".
        setFilters(new InputFilter[]{DIGITS_ONLY, new InputFilter.LengthFilter(LENGTH)});
        // With no cursor and no long-press menu, the user cannot select text in the middle of the
        // box, and no copy menu appears.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#BDBDBD"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    /**
     * Without an exact height the view is one box high: a sixth of its width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            // A width of 600 px gives a height of 100; if the parent allows at most 80, the height
            // becomes 80.
            int height = width / LENGTH;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // The suggested minimum height, for example from a background or minHeight, still wins
            // over a smaller computed height.
            setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
        }
    }

    /**
     * Keeps the caret at the end, so digits are only added or removed at the end.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            // setSelection calls back into this method, but by then both ends equal the length, so
            // the check stops the recursion.
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn.
        float half = borderPaint.getStrokeWidth() / 2;
        // The frame is inset by half the stroke width so the edge lines are not clipped; at
        // density 2 the stroke is 2 px and the inset is 1 px.
        float width = getWidth() - 2 * half;
        float height = getHeight() - 2 * half;
        float cell = width / LENGTH;
        canvas.save();
        // An EditText can scroll its content; this shift keeps the drawing fixed in the view's
        // visible area.
        canvas.translate(getScrollX(), getScrollY());
        rect.set(half, half, half + width, half + height);
        canvas.drawRoundRect(rect, 4 * getResources().getDisplayMetrics().density, 4 * getResources().getDisplayMetrics().density, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, half + height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller of the cell width and the height; cells of
        // 100 by 100 give dots of radius 12.5.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length && i < LENGTH; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, half + height / 2, radius, dotPaint);
        }
        canvas.restore();
    }
}
