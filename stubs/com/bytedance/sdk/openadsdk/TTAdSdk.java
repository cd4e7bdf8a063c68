package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (bytedance openadsdk) SDK's entry (an ad service that no registry
 * serves): the start with a configuration, and the ad manager that loads ads.
 */
public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    /** The stand-in serves every app id alike: there is nothing to start. */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
