package com.mdad.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the Midong ad SDK's AdManager (an ad service, served by no registry): the WeChat
 * task wall can't be had, so opening it tells the user so; init and logging are noted in logcat.
 */
public class AdManager {

    private static AdManager instance;
    private boolean logEnabled;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** For BaseApplication.initMidongAd after a login: the user the wall would be opened for. */
    public void init(Context context, String appId, String userId) {
        if (logEnabled) {
            Log.d("AdManager", "init " + appId + " user " + userId);
        }
    }

    public void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public void openWeChatTaskSetList(Activity activity) {
        if (logEnabled) {
            Log.d("AdManager", "WeChat task wall asked for; not available in this build");
        }
        Toast.makeText(activity, "微信任务暂不可用", Toast.LENGTH_SHORT).show();
    }
}
