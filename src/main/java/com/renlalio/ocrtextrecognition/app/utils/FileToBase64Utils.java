package com.renlalio.ocrtextrecognition.app.utils;

import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Base64 of image files for the OCR request, and the checks the OCR service puts on the image:
 * jpg/jpeg/png/bmp, at most 4 MB once encoded, sides between 15 and 4096 pixels.
 */
public class FileToBase64Utils {
    public static final long MAX_BASE64_BYTES = 4L * 1024 * 1024;
    public static final int MIN_SIDE = 15;
    public static final int MAX_SIDE = 4096;

    /**
     * The file's bytes as Base64 without line breaks; null when the file cannot be read.
     */
    public static String encode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * True for an existing file whose name ends in jpg, jpeg, png or bmp.
     */
    public static boolean isFormatValid(String path) {
        if (path == null || !new File(path).isFile()) return false;
        String name = path.toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".bmp");
    }

    /**
     * True when the Base64 text fits in 4 MB and both sides of the image are within 15..4096 pixels.
     */
    public static boolean isSizeValid(String path) {
        if (path == null) return false;
        File file = new File(path);
        if (!file.isFile() || (file.length() + 2) / 3 * 4 > MAX_BASE64_BYTES) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int longSide = Math.max(options.outWidth, options.outHeight);
        return shortSide >= MIN_SIDE && longSide <= MAX_SIDE;
    }
}
