/*
 * Supplies a list of integers to a wheel picker: the item count and each item come straight from
 * the list, which setDayBeans can replace.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class DayAdapter implements WheelAdapter<Integer> {

    Context context;
    List<Integer> dayBeans;

    public DayAdapter(Context context, List<Integer> dayBeans) {
        this.context = context;
        this.dayBeans = dayBeans;
    }

    /**
     * Swaps the list reference; getItemsCount and getItem read the new list from then on.
     */
    public void setDayBeans(List<Integer> dayBeans){
        this.dayBeans = dayBeans;
    }

    @Override
    public int getItemsCount() {
        return dayBeans.size();
    }

    @Override
    public Integer getItem(int index) {
        // index must be in 0..size-1, or List.get throws IndexOutOfBoundsException.
        return dayBeans.get(index);
    }

    @Override
    public int indexOf(Integer o) {
        return 0;
    }
}
