package com.baidu.mobads;

import android.content.Context;

/**
 * Stand-in for the Baidu mobads SDK's AdView (an ad service that no registry serves): only the
 * app-id registration that BdRewardVideo makes before it loads a reward video.
 */
public class AdView {

    /** The stand-in serves every app id alike, so there is nothing to register. */
    public static void setAppSid(Context context, String sid) {
    }
}
