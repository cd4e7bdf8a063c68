/*
 * Stores user strings in the private SharedPreferences file lgt_user, opened through
 * BaseApplication.context on every call. Writes use apply(), so the value is visible in memory at
 * once and reaches disk asynchronously.
 */
package com.bravonor.lgt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravonor.lgt.base.BaseApplication;

/*
 * 用户信息的本地存储：UserManager 把登录用户的 JSON 存在这里
 * */
public class SPHelp {

    private static final String FILE_USER = "lgt_user";

    private static SharedPreferences sp() {
        return BaseApplication.context.getSharedPreferences(FILE_USER, Context.MODE_PRIVATE);
    }

    public static void setUserParam(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getUserParam(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }
}
