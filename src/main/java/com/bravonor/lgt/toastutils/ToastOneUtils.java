/*
 * Keeps one shared instance that, as an activity lifecycle callback, records the most recently
 * created, started or resumed activity. The static show methods use that activity as the context
 * for ToastRe, and they do nothing until init has been called and an activity has been recorded.
 * isNotificationEnabled tells ToastRe whether a plain system toast can be used or whether it must
 * fall back to a window-based toast.
 */
package com.bravonor.lgt.toastutils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.bravonor.lgt.utils.SystemOutClass;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 吐司框
 */

public class ToastOneUtils implements Application.ActivityLifecycleCallbacks {
    private static ToastOneUtils instance;
    private Activity mActivity;
    /**
     * Flag values passed to show: 1 means a timed toast and 2 means the short, centred variant.
     */
    private static int intOne=1;
    private static int intTwo=2;

    private ToastOneUtils() {

    }

    /**
     * 初始化
     *
     * @return ToastOneUtils
     */
    public static ToastOneUtils init() {
        // Creates the instance lazily; there is no locking, so the first call should happen on one
        // thread.
        if (instance == null) {
            instance = new ToastOneUtils();
        }
        return instance;
    }

    /**
     * 获取Activity
     *
     * @return Activity
     */
    public Activity getActivity() {
        return instance != null ? instance.mActivity : null;
    }

    /**
     * 显示
     *
     * @param text
     */
    public static void show(CharSequence text, int flat) {
        if (instance == null || instance.mActivity == null) {
            return;
        }
        // Logs before branching; any flat value other than 1 or 2 is logged and then nothing is
        // shown.
        SystemOutClass.syso("提现的提示。。。",flat);
        if (flat == intOne) {

            ToastRe.makeText(instance.mActivity, text, Toast.LENGTH_SHORT).show();

        } else if (flat == intTwo) {

            // The two-argument ToastRe ignores empty text and always uses the short duration.
            ToastRe.makeText(instance.mActivity, text).show();
        }

    }

    /**
     * 显示
     *
     * @param resId
     */
    public static void show(int resId) {
        Activity activity = instance != null ? instance.mActivity : null;
        if (activity == null) {
            return;
        }
        ToastRe.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (instance != null) {
            // Created, started and resumed each overwrite the stored activity, so it tracks
            // whichever activity last moved toward the foreground.
            instance.mActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (instance != null) {
            instance.mActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (instance != null) {
            instance.mActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        /* not thing */
    }

    @Override
    public void onActivityStopped(Activity activity) {
        /* not thing */
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        /* not thing */
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The stored reference is cleared only when the destroyed activity is the one currently
        // held, so destroying an older activity leaves the newer one in place.
        if (activity == mActivity) mActivity = null;
    }


    public static boolean isNotificationEnabled(Context context) {

        // API 24 and later ask NotificationManager directly.
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return mNotificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= 19) {
            // API 19 to 23 call the hidden checkOpNoThrow method through reflection, passing the
            // OP_POST_NOTIFICATION op, this app's uid and its package name, and compare the result
            // with MODE_ALLOWED.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // Any reflection failure is treated as notifications enabled, so callers keep
                // using the system toast.
                return true;
            }
        } else {
            // Below API 19 there is no way to check, so the method reports enabled.
            return true;
        }

    }
}
