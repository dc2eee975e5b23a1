/*
 * Wraps Android SharedPreferences as typed put and get calls, where each call names both the
 * preferences file and the key inside it. Primitive and string writes use commit, so they reach
 * disk before returning. Lists and objects go through SerializeUtils to become Base64 strings on
 * write and are decoded back on read, with any failure turned into null. Getters return fixed
 * defaults for missing keys: false, "", 0 or null.
 */
package com.renlalio.ocrtextrecognition.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PrefsHelper {

    /**
     * Lazily created single instance; it holds no other state, so every call goes straight to
     * SharedPreferences.
     */
    private static PrefsHelper instance;

    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    /**
     * boolean 存储
     */
    public void putBoolean2(Context context, String fileName, String key, boolean value) {
        // commit writes synchronously and blocks the calling thread until the file is saved; its
        // boolean result is discarded here.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * boolean 获取
     */
    public boolean getBoolean2(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * string 存储
     */
    public void putString2(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * string 获取
     */
    public String getString2(Context context, String fileName, String key) {
        // Missing keys read as "", not null.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    public long getLong2(Context context, String fileName, String key) {
        // Missing keys read as 0.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * int 存储
     */
    public void putInt2(Context context, String fileName, String key, int value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }


    /**
     * int 获取
     */
    public int getInt2(Context context, String fileName, String key) {
        // Delegates with 0 as the default, so an unset count reads as 0.
        return getIntOrDefault(context, fileName, key, 0);
    }

    public int getIntOrDefault(Context context, String fileName, String key, int defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }


    /**
     * long 存储
     */
    public void putLong2(Context context, String fileName, String key, long value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * list 存储
     */
    public boolean putList(Context context, String fileName, String key, List lists) {
        // Null is refused with false and leaves any stored value untouched.
        if (lists == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // encodeList yields "" if serialization fails, and that "" is stored as is, so a later
        // getList returns null.
        String string = SerializeUtils.encodeList(lists);

        // Unlike the primitive setters, this returns commit's result so callers can see whether
        // the write succeeded.
        return sharedPreferences.edit().putString(key, string).commit();
    }

    /**
     * object 存储
     */
    public boolean putObject(Context context, String fileName, String key, Object object) {
        if (object == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String string = SerializeUtils.encodeObject(object);
        return sharedPreferences.edit().putString(key, string).commit();
    }

    /**
     * list 获取
     */
    public ArrayList getList(Context context, String fileName, String key) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // A missing key gives "", which fails to decode, so the result is null.
            String string = sharedPreferences.getString(key, "");
            ArrayList arrayList = SerializeUtils.decodeList(string);

            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * object 获取
     */
    public Object getObject(Context context, String fileName, String key) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            String string = sharedPreferences.getString(key, "");
            // The result is untyped; callers cast it to the type they expect.
            Object object = SerializeUtils.decodeObject(string);

            return object;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

}
