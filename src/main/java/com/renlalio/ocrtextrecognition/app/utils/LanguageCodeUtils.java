package com.renlalio.ocrtextrecognition.app.utils;

/**
 * Maps between the language names the language lists show ("英文"), the language codes a WordModel
 * carries ("en", as TextTranslationBean.gsl_type) and the codes of Baidu translate ("jp", "kor").
 */
public class LanguageCodeUtils {
    private static final String[][] LANGUAGES = {
            {"自动检测", "auto", "auto"},
            {"中文", "zh", "zh"},
            {"英文", "en", "en"},
            {"德语", "de", "de"},
            {"法语", "fr", "fra"},
            {"葡萄牙语", "pt", "pt"},
            {"意大利语", "it", "it"},
            {"西班牙语", "es", "spa"},
            {"俄语", "ru", "ru"},
            {"日语", "ja", "jp"},
            {"韩语", "ko", "kor"}};

    /** A language name to its code: "英文" gives "en", "自动检测" gives "auto"; an unknown name is kept. */
    public static String toLanguageCode(String name) {
        for (String[] language : LANGUAGES) {
            if (language[0].equals(name)) {
                return language[1];
            }
        }
        return name;
    }

    /** A language code to its name, the form toLanguageCode reads back: "en" gives "英文". */
    public static String toLanguageName(String code) {
        for (String[] language : LANGUAGES) {
            if (language[1].equals(code)) {
                return language[0];
            }
        }
        return "自动检测";
    }

    /** A language code to Baidu translate's: "ja" gives "jp", "fr" gives "fra"; an unknown code is kept. */
    public static String toBaiduLanguageCode(String code) {
        for (String[] language : LANGUAGES) {
            if (language[1].equals(code)) {
                return language[2];
            }
        }
        return code;
    }
}
