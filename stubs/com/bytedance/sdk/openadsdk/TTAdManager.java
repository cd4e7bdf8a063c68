package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (bytedance openadsdk) SDK's ad manager (an ad service that no registry
 * serves): makes the loader for a screen.
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
