package cn.qqtheme.framework.util;

import java.util.Locale;

/**
 * Stand-in for AndroidPicker's DateUtils (not served): the date helper the app calls.
 */
public class DateUtils {

    /** The number with at least two digits: 5 gives "05", 12 gives "12". */
    public static String fillZero(int number) {
        return String.format(Locale.ROOT, "%02d", number);
    }
}
