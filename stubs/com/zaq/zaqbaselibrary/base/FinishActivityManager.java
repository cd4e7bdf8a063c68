package com.zaq.zaqbaselibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for zaqbaselibrary's FinishActivityManager (the library is served by no registry):
 * the open activities, in the order they were added, to finish by class or all at once.
 */
public class FinishActivityManager {

    private static FinishActivityManager manager;
    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static synchronized FinishActivityManager getManager() {
        if (manager == null) {
            manager = new FinishActivityManager();
        }
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        // Nothing removes an activity when it closes, so destroyed ones are dropped here.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public synchronized void finishActivity(Class<?> cls) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                activity.finish();
                it.remove();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
