/*
 * Feeds a list of Integer values to a wheel picker. Count and item lookups read monthBeans
 * directly, and setMonthBeans swaps in a new list by reference without copying it.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class MonthAdapter implements WheelAdapter<Integer> {
    Context context;
    List<Integer> monthBeans;

    public MonthAdapter(Context context, List<Integer> monthBeans) {
        this.context = context;
        this.monthBeans = monthBeans;
    }

    public void setMonthBeans(List<Integer> monthBeans) {
        this.monthBeans = monthBeans;
    }

    @Override
    public int getItemsCount() {
        // monthBeans must be set and non-null before the wheel asks for its size or items.
        return monthBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        return monthBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
