/*
 * Feeds a list of year integers to a wheel picker, giving its count and the item at each index
 * straight from the list supplied at construction.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class YearAdapter implements WheelAdapter<Integer> {
    Context context;
    List<Integer> yearBeans;

    public YearAdapter(Context context, List<Integer> yearBeans) {
        this.context = context;
        // The list is kept by reference, so later changes to it show in the next count and lookup.
        this.yearBeans = yearBeans;
    }

    @Override
    public int getItemsCount() {
        return yearBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        // An index outside the list throws from List.get.
        return yearBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
