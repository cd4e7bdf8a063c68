package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's common SDK set-up (an analytics service, served by no registry): init only
 * notes the app key and channel in logcat; the MobclickAgent stand-in sends nothing anywhere.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
    }
}
