/*
 * Builds a device identifier that is the same on every call: the ANDROID_ID string and a
 * concatenation of seven Build fields are each reduced to a 32-bit hashCode, and the two become
 * the high and low halves of a UUID. A null ANDROID_ID is treated as an empty string.
 */
package com.bravonor.lgt.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.bravonor.lgt.base.BaseApplication;

import java.util.UUID;

/*
 * 设备唯一标识（客户端码）：Android 9 以后拿不到 IMEI，用 ANDROID_ID 和设备信息生成，
 * 同一台设备上每次得到的都一样
 * */
public class OnlyID {

    @SuppressLint("HardwareIds")
    public static String MoreNine() {
        String androidId = Settings.Secure.getString(BaseApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        String devInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(androidId.hashCode(), devInfo.hashCode()).toString();
    }
}
