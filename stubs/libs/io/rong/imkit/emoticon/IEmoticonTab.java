package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for RongCloud IMKit's IEmoticonTab (the real kit needs native libraries and RongCloud's
 * servers): one tab of the emoticon area: its icon, its page, and the selection callback.
 */
public interface IEmoticonTab {

    /** The tab's icon (null: the kit shows a label). */
    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context);

    void onTableSelected(int position);
}
