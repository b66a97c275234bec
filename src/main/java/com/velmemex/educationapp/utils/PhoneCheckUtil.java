/*
 * Tests whether a string is an eleven-digit mobile number that starts with 1 and has 3 to 9 as its
 * second digit. Null is rejected.
 */
package com.velmemex.educationapp.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneCheckUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 11位、1开头、第二位3-9的手机号码
     */
    public static boolean checkMobilePhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
