package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's time listener (not served): told the chosen date and time
 * when "确定" is tapped. The view is the one given to {@code show(View)}, here always null.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
