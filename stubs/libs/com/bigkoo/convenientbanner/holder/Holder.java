package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for ConvenientBanner's Holder (com.bigkoo:convenientbanner is not served): makes the
 * view of one banner page and fills it with that page's item.
 *
 * @param <T> the item type
 */
public interface Holder<T> {
    /** Makes the page's view (once per page). */
    View createView(Context context);

    /** Shows {@code data}, the item at {@code position}, in the view made by createView. */
    void UpdateUI(Context context, int position, T data);
}
