package com.jet.flowtaglayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for FlowTagLayout (com.jet.flowtaglayout is not served): a ViewGroup that shows a list
 * of text tags in rows, starting a new row where a tag no longer fits. Each tag is a
 * {@link LinearLayout} whose only child is the tag's {@link TextView} (callers reach the text as
 * {@code ((LinearLayout) getChildAt(i)).getChildAt(0)}). A tap on a tag goes to the
 * {@link OnTagClickListener} with its position; which tags are selected is up to the caller
 * ({@code getChildAt(i).setSelected(..)}), as is the text colour.
 * <p>
 * A tag is drawn as a rounded box: light grey when not selected; when selected, solid orange if
 * its text is light, else pale orange with an orange border, so the caller's text colour stays
 * readable either way.
 */
public class FlowTagLayout extends ViewGroup {
    private static final int ACCENT = Color.rgb(0xFF, 0x8A, 0x2B);
    private static final int ACCENT_PALE = Color.rgb(0xFF, 0xF0, 0xE3);
    private static final int IDLE = Color.rgb(0xF0, 0xF0, 0xF0);

    private final int spacing;
    private OnTagClickListener tagClickListener;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(8);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Shows these tags, replacing any shown before, none selected.
     */
    public void addTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            addView(makeTag(tags.get(i), i));
        }
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    private View makeTag(String label, final int position) {
        TagView tag = new TagView(getContext());
        tag.setGravity(Gravity.CENTER);
        tag.setPadding(dp(12), dp(6), dp(12), dp(6));
        TextView text = new TextView(getContext());
        text.setText(label);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(Color.BLACK);
        text.setSingleLine(true);
        tag.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tag.setClickable(true);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagClickListener != null) {
                    tagClickListener.tagClick(position);
                }
            }
        });
        return tag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec);
        int innerMax = maxWidth == Integer.MAX_VALUE ? maxWidth : maxWidth - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, innerMax == Integer.MAX_VALUE ? 0 : innerMax),
                innerMax == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowWidth > 0 && rowWidth + spacing + w > innerMax) {
                widest = Math.max(widest, rowWidth);
                height += rowHeight + spacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? spacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        widest = Math.max(widest, rowWidth);
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * Told the position of a tapped tag.
     */
    public interface OnTagClickListener {
        void tagClick(int position);
    }

    /**
     * One tag: a LinearLayout that draws its own rounded box by its selected state and its text's
     * colour.
     */
    private static class TagView extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF box = new RectF();

        TagView(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float density = getResources().getDisplayMetrics().density;
            float radius = 4 * density;
            float stroke = Math.max(1, density);
            box.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
            paint.setStyle(Paint.Style.FILL);
            if (!isSelected()) {
                paint.setColor(IDLE);
                canvas.drawRoundRect(box, radius, radius, paint);
            } else if (textIsLight()) {
                paint.setColor(ACCENT);
                canvas.drawRoundRect(box, radius, radius, paint);
            } else {
                paint.setColor(ACCENT_PALE);
                canvas.drawRoundRect(box, radius, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(ACCENT);
                canvas.drawRoundRect(box, radius, radius, paint);
            }
            super.onDraw(canvas);
        }

        private boolean textIsLight() {
            if (getChildCount() == 0 || !(getChildAt(0) instanceof TextView)) {
                return false;
            }
            int c = ((TextView) getChildAt(0)).getCurrentTextColor();
            double luminance = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
            return luminance > 0.7;
        }
    }
}
