package com.ixvafen.callme.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 预约时间选择用到的日期和时刻。
 */
public class TimeUtil {

    /**
     * The clock time minute minutes from now as "HH:mm" (hour in characters 0–1, minute in 3–4).
     */
    public static String getTimeByMinute(int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minute);
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDayFormat() {
        return getDayAfterFormat(0);
    }

    /**
     * The day days after today as "yyyy-MM-dd".
     */
    public static String getDayAfterFormat(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
