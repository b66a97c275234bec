// Replacement doing the real work: checks a mainland China mobile number (11 digits, 1 then 3-9).
package com.yzx.tools;

import java.util.regex.Pattern;

public class PhoneNumberTools {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobilePhoneNumber(String phoneNumber) {
        return phoneNumber != null && MOBILE.matcher(phoneNumber).matches();
    }
}
