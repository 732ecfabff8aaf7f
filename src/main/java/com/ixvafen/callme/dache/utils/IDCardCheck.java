/*
 * Checks a Chinese ID number. An 18-digit number is checked directly, and a 15-digit one is
 * widened to 17 digits by putting "19" before its year. The checks cover the region code, a real
 * birth date from 1900 up to now, and, for 18 digits, the final check character. The method
 * returns the input unchanged on success, or a message for the first check that fails.
 */
package com.ixvafen.callme.dache.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验（18 位，含出生日期和校验码；15 位旧号按规则补成 18 位再校验）。
 */
public class IDCardCheck {

    /**
     * The weight for each of the 17 digits, in order; the weighted sum decides the check
     * character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Looked up by the weighted sum modulo 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns idCard itself when it is a valid ID number, otherwise a message saying what is
     * wrong; callers compare the result with the input.
     */
    public static String validate_effective(String idCard) {
        if (idCard == null || idCard.trim().length() == 0) {
            return "身份证号码不能为空";
        }
        // Upper-casing lets a final lower-case x pass as X.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String id17;
        if (id.length() == 15) {
            if (!id.matches("\\d{15}")) {
                return "身份证号码应为数字";
            }
            // For example, 110105491231002 becomes 11010519491231002, whose date part is 19491231.
            id17 = id.substring(0, 6) + "19" + id.substring(6);
        } else if (id.length() == 18) {
            if (!id.matches("\\d{17}[0-9X]")) {
                return "身份证号码格式错误";
            }
            id17 = id.substring(0, 17);
        } else {
            return "身份证号码长度应为15位或18位";
        }
        int province = Integer.parseInt(id17.substring(0, 2));
        if (province < 11 || province > 91) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19490230 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id17.substring(6, 14));
            Calendar earliest = Calendar.getInstance();
            earliest.set(1900, Calendar.JANUARY, 1);
            if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a weighted sum of 255 gives 255 % 11 = 2, so the check character is X.
        char check = CHECK_CODES[sum % 11];
        // A 15-digit number has no check character, so for it only the other checks apply.
        if (id.length() == 18 && id.charAt(17) != check) {
            return "身份证无效，不是合法的身份证号码";
        }
        // Returns the original argument, spaces and case included, so that a caller's equality
        // test against its input succeeds.
        return idCard;
    }
}
