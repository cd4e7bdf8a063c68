/*
 * Reads and writes values in the app-private preferences file "adsdk". The getters read through
 * getAll() plus an instanceof check instead of the typed getters. A key stored under another type
 * therefore yields the default rather than throwing ClassCastException.
 */
package com.bravonor.adsdk.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告 SDK 的本地设置。取值按存入的类型：键不存在或存的是别的类型时取回 0（字符串取回 ""）。
 */
public class PrefsHelper {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("adsdk", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk asynchronously, but the in-memory value is visible to the getters
        // at once.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        return value instanceof String ? (String) value : "";
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        // A value stored with putLong is a Long, so reading it through getInt returns 0.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static long getLong(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        return value instanceof Long ? (Long) value : 0L;
    }
}
