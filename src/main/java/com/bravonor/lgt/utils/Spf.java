/*
 * Typed get and put wrappers over the private SharedPreferences file lgt, which is separate from
 * SPHelp's lgt_user. Each call reopens the file through BaseApplication.context, and puts are
 * applied asynchronously.
 */
package com.bravonor.lgt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravonor.lgt.base.BaseApplication;

/*
 * 本地设置：键见 SpfKey，没存过的键取回 ""、0 或 false
 * */
public class Spf {

    private static SharedPreferences sp() {
        return BaseApplication.context.getSharedPreferences("lgt", Context.MODE_PRIVATE);
    }

    public static String getStringSpf(String key) {
        return sp().getString(key, "");
    }

    public static void putStringSpf(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getIntSpf(String key) {
        // Reading a key that was stored with another type makes SharedPreferences throw
        // ClassCastException, so each key must keep a single type.
        return sp().getInt(key, 0);
    }

    public static void putIntSpf(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBooleanSpf(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBooleanSpf(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
