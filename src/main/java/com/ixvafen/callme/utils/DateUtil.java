/*
 * Reads today's date and its parts in the default time zone, and counts the days in a month or
 * between two dates.
 */
package com.ixvafen.callme.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。
 */
public class DateUtil {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String nowDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1-12.
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Days in month (1-12) of year.
     */
    public static int calculateDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 is set so a current day such as 31 can't roll a 30-day month into the next; month
        // 2 of a leap year gives 29.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whole days from start to end (negative when end is earlier), counted by calendar day.
     */
    public static int getGapCount(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        for (Calendar c : new Calendar[]{from, to}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Both ends sit at midnight, so any remainder comes from a 23- or 25-hour day; rounding
        // absorbs it, e.g. 23:00 to 01:00 the next day gives 1.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (24.0 * 3600 * 1000));
    }
}
