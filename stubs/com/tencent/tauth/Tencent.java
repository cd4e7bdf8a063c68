package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for QQ Connect's Tencent entry point (a sign-in/share service, served by no registry).
 * No QQ client can be reached through it: a share reports an error to its listener at once, and
 * no activity result is ever a QQ result.
 */
public class Tencent {

    public static final int ERROR_UNAVAILABLE = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ分享不可用", "stand-in for the QQ SDK, app id " + appId));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ空间分享不可用", "stand-in for the QQ SDK, app id " + appId));
    }

    /** Returns whether data was a QQ result handed to listener; with no QQ client it never is. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
