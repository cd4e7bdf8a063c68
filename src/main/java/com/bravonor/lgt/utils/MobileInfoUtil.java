/*
 * Reads device facts: brand, model and OS release come straight from android.os.Build, while
 * getIMEI goes through TelephonyManager. getIMEI never returns null; a missing permission, a null
 * service, a SecurityException or a null id all end in an empty string.
 */
package com.bravonor.lgt.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/*
 * 手机信息：品牌、型号、系统版本、IMEI
 * */
public class MobileInfoUtil {

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }

    //IMEI：没有读取手机状态的权限、系统不再给（Android 10 起）或没有时返回 ""
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // Checked at run time because the user can deny this permission; @SuppressLint only
        // silences the lint warnings.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // The exception is logged and swallowed, so imei stays null and the method returns the
            // empty string.
            SystemOutClass.syso("获取IMEI失败。。。", e.getMessage());
        }
        return imei == null ? "" : imei;
    }
}
