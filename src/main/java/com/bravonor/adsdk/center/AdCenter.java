/*
 * Process-wide singleton for the ad SDK: getInstance creates it lazily under synchronization and
 * ignores its context argument. The app id is not held in the object; it is read from and written
 * to preferences on each call. It therefore survives restarts, and getAppID returns "" until
 * setAppID has run. buildConfig only builds the bytedance config without initialising that SDK,
 * while initKSSDK does initialise the kwad SDK.
 */
package com.bravonor.adsdk.center;

import android.content.Context;

import com.bravonor.adsdk.Utils.PrefsHelper;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * 广告 SDK 的入口：保存应用在广告服务器上的 appID（每个请求都带上），初始化各家广告 SDK。
 * App 在 BaseApplication 里建一个，用之前 setAppID；设置存在本地，所以各处取到的是同一个。
 */
public class AdCenter {

    private static final String KEY_APP_ID = "adAppID";
    private static AdCenter instance;

    public static synchronized AdCenter getInstance(Context context) {
        if (instance == null) {
            instance = new AdCenter();
        }
        return instance;
    }

    public void setAppID(Context context, String appID) {
        PrefsHelper.putString(context, KEY_APP_ID, appID);
    }

    public String getAppID(Context context) {
        return PrefsHelper.getString(context, KEY_APP_ID);
    }

    /** 穿山甲初始化用的配置。 */
    public TTAdConfig buildConfig(Context context, String appID) {
        return new TTAdConfig.Builder().appId(appID).build();
    }

    /** 初始化快手广告 SDK。 */
    public void initKSSDK(Context context, String appID) {
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appID).build());
    }
}
