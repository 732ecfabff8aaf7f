package com.ixvafen.callme.dache.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 打车部分用到的时间计算。
 */
public class TimeUtil {

    /**
     * The month monthOffset months from now as "yyyy年MM月": 0 is this month, -1 last month.
     */
    public static String getTimeByMonth(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthOffset);
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Seconds gone since addtime, a Unix time in seconds (or "yyyy-MM-dd HH:mm:ss"); 0 when addtime
     * is missing, unreadable or in the future.
     */
    public static long SecondLeft(String addtime) {
        if (addtime == null || addtime.trim().length() == 0) {
            return 0;
        }
        String text = addtime.trim();
        long startMillis;
        if (text.matches("\\d+")) {
            long value = Long.parseLong(text);
            // 13 digits are milliseconds, 10 digits seconds
            startMillis = text.length() >= 13 ? value : value * 1000L;
        } else {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
                startMillis = date.getTime();
            } catch (ParseException e) {
                return 0;
            }
        }
        long seconds = (System.currentTimeMillis() - startMillis) / 1000L;
        return Math.max(seconds, 0);
    }
}
