/*
 * Checks an 18-character resident ID number in a fixed order: length, digit pattern, two-digit
 * area prefix, eight-digit birth date, then the weighted check character. The first check that
 * fails returns its message. A valid number comes back unchanged, so success shows as the result
 * being equal to the input.
 */
package com.velmemex.educationapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 居民身份证号码校验（18位：地区码、出生日期、顺序码、校验码）
 */
public class IDCardValidate {

    private static final List<String> AREA_CODES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @param idCard 身份证号码
     * @param flag   不用：只校验18位号码
     * @return 有效时原样返回号码，否则返回错误提示
     */
    public static String validate_effective(String idCard, boolean flag) {
        // Null becomes empty and fails the length check. Surrounding spaces are ignored while
        // checking but kept in the returned value.
        String id = idCard == null ? "" : idCard.trim();
        if (id.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        // A lowercase x is accepted as the last character; it is upper-cased for the check
        // comparison.
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码除最后一位外只能是数字";
        }
        if (!AREA_CODES.contains(id.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        // Characters 7 to 14 hold the birth date as yyyyMMdd.
        if (!checkBirthday(id.substring(6, 14))) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its position's weight and added to the
            // sum.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder, 0 to 10, indexes CHECK_CODES. For example, a remainder of 2 expects 'X'.
        if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return "身份证号码校验位错误";
        }
        return idCard;
    }

    /**
     * 出生日期（yyyyMMdd）真实存在、不早于1900年且不晚于今天
     */
    private static boolean checkBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as 20230230 instead of rolling them over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            // Parsing alone would allow future dates and very old years, so both limits are
            // checked here.
            return !date.after(new Date()) && Integer.parseInt(birthday.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
