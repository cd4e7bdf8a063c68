package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT (Tencent ads) SDK's manager (an ad service that no registry serves): the
 * SDK start with the app id, which KjRewardVideoAD makes before a GDT reward video.
 */
public class GDTADManager {

    private static GDTADManager instance;

    public static synchronized GDTADManager getInstance() {
        if (instance == null) {
            instance = new GDTADManager();
        }
        return instance;
    }

    /** The stand-in serves every app id alike: the start always succeeds. */
    public boolean initWith(Context context, String appId) {
        return true;
    }
}
