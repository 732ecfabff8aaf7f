package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for RongCloud IMKit's EmojiTab (the real kit needs native libraries and RongCloud's
 * servers): a page of emoji; a tap hands the emoji to the listener (the input area inserts it).
 */
public class EmojiTab implements IEmoticonTab {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE2D", "\uD83D\uDE21",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83C\uDF89", "\u2764", "\uD83C\uDF39"};
    private static final int PER_ROW = 6;

    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        // This stub always returns null, so the tab has no icon; the kit's EmojiTab returns its
        // emoji tab icon.
        return null;
    }

    @Override
    public View obtainTabPager(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < EMOJI.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                page.addView(row);
            }
            final String emoji = EMOJI[i];
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(24);
            item.setPadding(12, 12, 12, 12);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            });
            row.addView(item);
        }
        return page;
    }

    @Override
    public void onTableSelected(int position) {
    }
}
