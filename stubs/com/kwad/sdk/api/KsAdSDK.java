package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK's entry (an ad service that no registry serves): the start
 * with a configuration, and the manager that loads ads.
 */
public class KsAdSDK {

    private static final KsLoadManager loadManager = new KsLoadManager();

    /** The stand-in serves every app id alike: there is nothing to start. */
    public static void init(Context context, SdkConfig config) {
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
