package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar is not served): a row of five
 * drawn stars showing a rating in whole stars, 0 to 5. A touch sets the rating to the star under
 * the finger (left of the first star is 0) and then counts as a click; a click that comes without
 * a touch (keyboard, accessibility, {@code performClick()}) raises the rating by one star, from
 * five back to one.
 */
public class SimpleRatingBar extends View {
    private static final int NUMBER_OF_STARS = 5;
    private static final int FILL = Color.rgb(0xFF, 0xB3, 0x00);
    private static final int BORDER = Color.rgb(0xBD, 0xBD, 0xBD);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private boolean touchClick;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    /** The rating in stars, 0 to 5. */
    public float getRating() {
        return rating;
    }

    /** Sets the rating, rounded to whole stars and kept within 0 to 5. */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUMBER_OF_STARS, Math.round(rating)));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = Math.round(32 * density);
        int gap = Math.round(4 * density);
        int width = getPaddingLeft() + getPaddingRight() + NUMBER_OF_STARS * starSize + (NUMBER_OF_STARS - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The width of one star's cell. */
    private float cellWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / NUMBER_OF_STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(cell * 0.88f, height);
        if (size <= 0) {
            return;
        }
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, size / 2);
            if (i < rating) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(FILL);
                canvas.drawPath(star, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1, size / 16));
            paint.setColor(i < rating ? FILL : BORDER);
            canvas.drawPath(star, paint);
        }
    }

    /** A five-pointed star of outer radius {@code r} around (cx, cy), point up. */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        float inner = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRatingFromX(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                setRatingFromX(event.getX());
                touchClick = true;
                performClick();
                touchClick = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setRatingFromX(float x) {
        float cell = cellWidth();
        if (cell <= 0) {
            return;
        }
        setRating((float) Math.ceil((x - getPaddingLeft()) / cell));
    }

    @Override
    public boolean performClick() {
        if (!touchClick) {
            setRating(rating >= NUMBER_OF_STARS ? 1 : rating + 1);
        }
        return super.performClick();
    }
}
