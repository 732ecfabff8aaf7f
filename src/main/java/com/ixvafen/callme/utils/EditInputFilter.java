package com.ixvafen.callme.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 红包金额输入过滤：只收数字和一个小数点，小数最多两位，整数部分不以多余的 0 开头，金额不超过
 * {@link #MAX_VALUE}。An edit that would break these rules is refused (the text stays as it was);
 * deleting is always allowed. The screens still check the amount (empty, 0, below 0.01) on submit.
 */
public class EditInputFilter implements InputFilter {
    /** 最大金额。 */
    public static final BigDecimal MAX_VALUE = new BigDecimal("100000");
    /** "0", "12", "12.", "12.5", "12.34"; not "012", ".5" or "1.234". */
    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!AMOUNT.matcher(result).matches()) {
            return dest.subSequence(dstart, dend);
        }
        String number = result.endsWith(".") ? result.substring(0, result.length() - 1) : result;
        if (new BigDecimal(number).compareTo(MAX_VALUE) > 0) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
