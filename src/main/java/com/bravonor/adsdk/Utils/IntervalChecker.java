package com.bravonor.adsdk.Utils;

/**
 * 广告展示的间隔检查。
 */
public class IntervalChecker {

    /** 从 lastTime 到 now（毫秒）是否已经过了 intervalSeconds 秒。 */
    public static boolean isIntervalPassed(long lastTime, long now, int intervalSeconds) {
        return now - lastTime >= intervalSeconds * 1000L;
    }
}
