/*
 * When BaseApplication.isSysOut is true, logs the tag and message, joined with no separator, at
 * info level under the tag lgt.
 */
package com.bravonor.lgt.utils;

import android.util.Log;

import com.bravonor.lgt.base.BaseApplication;

/*
 * 调试输出：BaseApplication.isSysOut 打开时写到 logcat
 * */
public class SystemOutClass {

    public static void syso(String tag, Object msg) {
        if (BaseApplication.isSysOut) {
            Log.i("lgt", tag + String.valueOf(msg));
        }
    }
}
