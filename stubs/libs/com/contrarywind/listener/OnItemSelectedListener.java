package com.contrarywind.listener;

/**
 * Stand-in for the contrarywind WheelView's selection listener (not served): told the index of
 * the item the user picked on the wheel. Setting the current item in code does not call it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
