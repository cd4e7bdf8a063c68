/*
 * Returns whether the app may draw overlay windows: it asks Settings.canDrawOverlays on Android
 * 6.0 and later and answers true below that.
 */
package com.bravonor.lgt.toastutils.toastpermission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/*
 * 悬浮窗权限检测：通知被关掉时 ToastTow 用悬浮窗显示提示，需要这个权限
 * */
public class ToastOpenPermission {

    //Android 6.0 起要用户在设置里打开；之前安装即有
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
