package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Stand-in for the contrarywind WheelView (Android-PickerView's wheel, not served): instead of a
 * drawn, flung wheel it is a short list of the adapter's items, one row each, with the current
 * item centred and marked (the centre text colour, bold, a tint of the divider colour). Tapping a
 * row makes it current and calls the {@link com.contrarywind.listener.OnItemSelectedListener}
 * with its index (as the wheel does when it comes to rest on an item); {@link #setCurrentItem}
 * moves the mark without calling it. Being a ListView, a host can tap row N of it as of any list.
 * <p>
 * The look options (cyclic, x offset, scroll position) are kept only; the visible count and line
 * spacing set the height when the layout does not fix it.
 */
public class WheelView extends ListView {

    private WheelAdapter adapter;
    private int currentItem;
    private com.contrarywind.listener.OnItemSelectedListener onItemSelectedListener;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float textSizeSp = 18;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    private boolean cyclic;
    private String label;
    private final Rows rows = new Rows();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        super.setAdapter(rows);
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        rows.notifyDataSetChanged();
        scrollToCurrent();
    }

    /**
     * Makes the item at {@code currentItem} current (an index past the end marks the last item)
     * and scrolls it to the middle; the listener is not called.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        rows.notifyDataSetChanged();
        scrollToCurrent();
    }

    /** The current item's index, within the adapter's items. */
    public int getCurrentItem() {
        return shownItem();
    }

    public void setOnItemSelectedListener(com.contrarywind.listener.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Kept only: the list does not wrap around. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        rows.notifyDataSetChanged();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        rows.notifyDataSetChanged();
    }

    /** Text size of the rows, in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSizeSp = size;
            rows.notifyDataSetChanged();
            requestLayout();
        }
    }

    /** How many rows show when the layout leaves the height open. */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount > 0) {
            itemsVisibleCount = visibleCount;
            requestLayout();
        }
    }

    /** Row height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            rows.notifyDataSetChanged();
            requestLayout();
        }
    }

    /** Kept only. */
    public void setTextXOffset(int textXOffset) {
    }

    /** Kept only: the list keeps its own scroll position. */
    public void setTotalScrollY(float totalScrollY) {
    }

    /** A unit shown after every item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        rows.notifyDataSetChanged();
    }

    private int shownItem() {
        int count = rows.getCount();
        return count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
    }

    private int rowHeight() {
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics());
        return Math.round(textPx * (1 + lineSpacingMultiplier));
    }

    private void scrollToCurrent() {
        int visible = getHeight() > 0 ? getHeight() : rowHeight() * itemsVisibleCount;
        setSelectionFromTop(shownItem(), (visible - rowHeight()) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int height = rowHeight() * itemsVisibleCount;
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void layoutChildren() {
        // The adapter's list may have changed without notice (the app's adapters hold a list it
        // edits); catch up before laying out, as the wheel reads its adapter on every draw.
        if (rows.getCount() != getCount()) {
            rows.notifyDataSetChanged();
        }
        super.layoutChildren();
    }

    /** The rows: one TextView per adapter item. */
    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getItemsCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight()));
            row.setGravity(Gravity.CENTER);
            row.setMaxLines(1);
            row.setEllipsize(TextUtils.TruncateAt.END);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            Object item = adapter.getItem(position);
            row.setText(String.valueOf(item) + (label == null ? "" : label));
            boolean current = position == shownItem();
            row.setTextColor(current ? textColorCenter : textColorOut);
            row.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setBackground(current ? new ColorDrawable((dividerColor & 0x00FFFFFF) | 0x33000000)
                    : new ColorDrawable(Color.TRANSPARENT));
            return row;
        }
    }
}
