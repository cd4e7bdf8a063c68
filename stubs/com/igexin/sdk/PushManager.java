package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Getui's PushManager (a push service, served by no registry): the calls the app
 * makes (push on/off, alias, its push service) are written to logcat; no push server is reached
 * and no push message arrives.
 */
public class PushManager {

    private static final String TAG = "PushManager";
    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** For BaseApplication's start-up. */
    public void initialize(Context context) {
        Log.d(TAG, "initialize");
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        Log.d(TAG, "intent service " + service.getName());
    }

    public void turnOnPush(Context context) {
        Log.d(TAG, "push on");
    }

    public void turnOffPush(Context context) {
        Log.d(TAG, "push off");
    }

    public void bindAlias(Context context, String alias) {
        Log.d(TAG, "bind alias " + alias);
    }

    public void unBindAlias(Context context, String alias, boolean isSelf) {
        Log.d(TAG, "unbind alias " + alias);
    }
}
