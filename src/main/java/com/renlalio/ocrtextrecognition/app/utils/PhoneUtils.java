package com.renlalio.ocrtextrecognition.app.utils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers typed by the user.
 */
public class PhoneUtils {
    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
