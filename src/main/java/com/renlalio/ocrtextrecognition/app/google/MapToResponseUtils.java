/*
 * Builds signed form bodies for backend requests: parameters are sorted by key, each value is
 * Base64-encoded into a key=value string joined by '&', the signing key is appended and the SHA-1
 * of the result is sent as the "sign" field. It also holds hex and MD5 helpers used for random
 * ids.
 */
package com.renlalio.ocrtextrecognition.app.google;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class MapToResponseUtils {
      /**
       * Appended to the signed string only and never sent as a form field.
       */
      private  String key = "YOUR_SIGN_KEY";
    private MessageDigest messageDigest;
    private Map<String, String> resultMap;

    public MapToResponseUtils() {
        init();
    }

    /**
     * Gives two lowercase hex digits per byte; "& 255" maps a negative byte into 0-255, e.g. -1
     * gives "ff" and 10 gives "0a".
     */
    public static String byte2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                sb.append("0");
                sb.append(hexString);
            } else {
                sb.append(hexString);
            }
        }
        return sb.toString();
    }

    /**
     * Same padding as byte2hex; upperCase selects upper case.
     */
    private static String bytesToHex(byte[] bytes, boolean upperCase) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Adding 256 turns a signed byte into its unsigned value, e.g. -16 becomes 240, which
            // prints as "f0".
            int i = b;
            if (i < 0) {
                i += 256;
            }
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        if (upperCase) {
            return sb.toString().toUpperCase();
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Returns an empty string if the digest cannot be computed.
     */
    private static String getMD5(String str, boolean upperCase) {
        String hex;
        try {
            hex = bytesToHex(MessageDigest.getInstance("MD5").digest(str.getBytes()), upperCase);
        } catch (Exception e) {
            e.printStackTrace();
            hex = "";
        }
        return hex;
    }

    /**
     * Gives 32 lowercase hex characters, the MD5 of a random UUID with its dashes removed.
     */
    public static String getUUID() {
        return getMD5(UUID.randomUUID().toString().replace("-", ""), false);
    }

    /**
     * Returns null for a null or empty map; getRequestBody never passes an empty map because it
     * adds "sign" first.
     */
    private static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public final int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        treeMap.putAll(map);
        return treeMap;
    }


    // Resets the digest
    public void changeDigest() {
        // Calling digest() with no input finishes and resets the digest, discarding any bytes fed
        // earlier.
        if (messageDigest != null) {
            messageDigest.digest();
        }
    }

    // Builds the form body; the "sign" field is the SHA-1 of the sorted, Base64-encoded parameters plus the key
    public RequestBody getRequestBody(Map<String, String> map) {
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The null placeholder gives "sign" its sorted slot; null values are left out of the
        // signed string, and the slot is filled with the digest in the second loop.
        map.put("sign", null);
        this.resultMap = sortMapByKey(map);
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // For example {b:"x", a:"y"} yields "a=eQ==&b=eA=="; flag 0 is Base64.DEFAULT, which adds
        // line breaks, so trim removes the trailing one and the later replace of "\n" removes any
        // inner ones.
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            if (entry.getValue() != null) {
                if (first) {
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(Base64.encodeToString(entry.getValue().getBytes(), 0).trim());
                    first = false;
                } else {
                    sb = new StringBuilder(sb.toString().trim());
                    sb.append("&");
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(Base64.encodeToString(entry.getValue().getBytes(), 0).trim());
                }
            }
        }
        StringBuilder sb2 = new StringBuilder(sb.append("&").append("key").append("=").append(this.key).toString().replace("\n", ""));
        sb2 = new StringBuilder(sb2.toString().replace("\\s", ""));
        sb2 = new StringBuilder(sb2.toString().replace("&sign=", ""));
        changeDigest();
        this.messageDigest.update(sb2.toString().getBytes());
        FormBody.Builder requestBodyBuild = new FormBody.Builder();
        // The second pass sends every sorted entry, null values becoming "", and replaces the
        // "sign" value with the hex SHA-1 of the signed string.
        for (Map.Entry<String, String> entry2 : resultMap.entrySet()) {
            String key = entry2.getKey();
            String value = entry2.getValue();
            if (value == null) {
                value = "";
            }
            if (key.equals("sign")) {
                // digest() returns the hash and resets the digest, so it is read exactly once, for
                // the single "sign" key.
                value = byte2hex(this.messageDigest.digest());
            } else if (key.equals("key")) {
                // A caller-supplied "key" entry is part of the signed string but is not sent as a
                // form field.
                continue;
            }
            requestBodyBuild.add(key, value);
            Log.e("request：", "key:" + key + "--value:" + value);
        }
        return requestBodyBuild.build();
    }

    void init() {
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
