/*
 * Builds a signed OkHttp form body from a parameter map. Entries are sorted by key, each non-null
 * value is Base64-encoded, and the pairs are joined as key=value with the signing key appended
 * last. The lowercase hex SHA-1 of that string is sent as the sign field. digest and params are
 * instance fields rewritten on every buildRequestBody call, so concurrent calls on one instance
 * interfere with each other.
 */
package com.renlalio.ocrtextrecognition.app.signing;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RequestSigner {
    private Map<String, String> params;

    private String signKey = "YOUR_SIGN_KEY";
    private MessageDigest digest;

    public RequestBody buildRequestBody(Map<String, String> originParams) {
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // A null sign entry reserves a slot in the sorted map, so the form loop emits it while the
        // signing loop skips it; this also changes the caller's map.
        originParams.put("sign", null);
        // The TreeMap orders keys by String.compareTo, so uppercase keys come before lowercase
        // ones.
        params = sortParams(originParams);//参数排序
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }

            if (first) {
                sb.append(entry.getKey());
                sb.append("=");
                // Base64.DEFAULT output ends with a newline, and lines are wrapped after 76
                // characters; trim drops the trailing newline, and any inner newlines are stripped
                // after the loop.
                sb.append(Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT).trim());
                first = false;
            } else {

                sb = new StringBuilder(sb.toString().trim());

                sb.append("&");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT).trim());
            }
        }
        // The secret enters the hashed string as a final key=signKey pair but is never added to
        // the form.
        sb.append("&").append("key").append("=").append(signKey);
        sb = new StringBuilder(sb.toString().replace("\n", ""));
        sb = new StringBuilder(sb.toString().replace("\\s", ""));
        sb = new StringBuilder(sb.toString().replace("&sign=", ""));
        // Calling digest() discards any bytes left from earlier use before the new string is fed
        // in.
        resetDigest();
        digest.update(sb.toString().getBytes());

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }

            if (key.equals("sign")) {

                // The hash is finished only when the loop reaches sign, after the full string was
                // fed to the digest above.
                byte[] hash = digest.digest();
                value = toHex(hash);
            } else if (key.equals("key")) {
                // A caller parameter named key is signed but not sent.
                continue;
            }
            builder.add(key, value);
            Log.e("DEF默认请求参数：", "key:" + key + "--value:" + value);

        }
        return builder.build();
    }

    /**
     * Replaces the digest with a new SHA-1 instance; buildRequestBody does this itself, so calling
     * it beforehand is optional.
     */
    public void initDigest() {
        try {

            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 参数排序
     */
    private static Map<String, String> sortParams(Map<String, String> params) {
        // Returns null for a null or empty map; buildRequestBody always adds sign first, so it
        // never gets null back.
        if (params == null || params.isEmpty()) {
            return null;
        }
        Map<String, String> sort = new TreeMap<>((s, t1) -> s.compareTo(t1));
        sort.putAll(params);
        return sort;
    }

    public void resetDigest() {
        if (digest != null) {
            digest.digest();
        }
    }


    /**
     * Converts a byte array to a hex string
     */
    public static String toHex(byte[] bytes) {
        StringBuilder buildString = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 maps the signed byte to 0–255, so -1 gives ff rather than ffffffff.
            // A single-digit result gets a leading zero, so 10 becomes 0a and every byte takes two
            // characters.
            String oneByte = Integer.toHexString(bytes[i] & 255);
            if (oneByte.length() == 1) {
                buildString.append("0");
                buildString.append(oneByte);
            } else {
                buildString.append(oneByte);
            }
        }
        return buildString.toString();
    }


}
