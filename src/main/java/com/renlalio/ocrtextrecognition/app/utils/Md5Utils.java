package com.renlalio.ocrtextrecognition.app.utils;

/**
 * MD5 of a UTF-8 string as 32 lowercase hex digits.
 */
public class Md5Utils {
    public static String md5(String text) {
        return Md5Utils2.md5(text, "UTF-8");
    }
}
