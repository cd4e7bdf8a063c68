package com.igexin.sdk;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for Getui's push intent service base class (a push service, served by no registry).
 * The app's push service extends it and is registered with PushManager; with no push server
 * behind the stand-in, no client id or message ever reaches it.
 */
public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
