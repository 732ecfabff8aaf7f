package com.contrarywind.adapter;

/**
 * Stand-in for the contrarywind WheelView's adapter interface (Android-PickerView's wheel, not
 * served): the items a {@link com.contrarywind.view.WheelView} shows. The wheel reads the count
 * and items afresh whenever it lays out, so an adapter over a changing list needs no notice.
 *
 * @param <T> the item type; a row shows the item's {@code toString()}
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
