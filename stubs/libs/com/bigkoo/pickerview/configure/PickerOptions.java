package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's PickerOptions (not served): what a TimePickerBuilder collects
 * for the TimePickerView it builds.
 */
public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which columns show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    /** The date the wheels start on. */
    public Calendar date = Calendar.getInstance();
    public int startYear = 1900;
    public int endYear = 2100;
    public int textColorCenter = 0xFF2A2A2A;
    /** Row text size, in sp. */
    public int textSizeContent = 18;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    /** Title text size, in sp. */
    public int textSizeTitle = 18;
    /** "确定" and "取消" text size, in sp. */
    public int textSizeSubmitCancel = 17;
    public int dividerColor = 0xFFD5D5D5;
}
