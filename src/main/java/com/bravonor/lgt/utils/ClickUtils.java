/*
 * Throttles clicks using static timestamps shared by every caller in the app, so a tap anywhere
 * blocks the next one within the window.
 */
package com.bravonor.lgt.utils;

/*
 * 防止重复点击：返回 true 表示这次点击有效，调用处在 false 时直接 return
 * */
public class ClickUtils {

    private static final int DEFAULT_DELAY = 1000;

    //上一次有效点击的时间（isFastClick 两种写法共用）
    private static long lastClickTime;
    //上一次点击的时间，不论是否有效（isFastClickLast 用）
    private static long lastTouchTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_DELAY);
    }

    //距上一次有效点击已过 delayTime 毫秒才有效
    public static boolean isFastClick(int delayTime) {
        long now = System.currentTimeMillis();
        // Example with 1000 ms: taps at 0, 400 and 1100 ms give true, false, true, because the
        // blocked tap does not move lastClickTime.
        if (now - lastClickTime >= delayTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    //距上一次点击（含被挡掉的点击）已过 delayTime 毫秒才有效，连点期间一直无效
    public static boolean isFastClickLast(int delayTime) {
        long now = System.currentTimeMillis();
        boolean valid = now - lastTouchTime >= delayTime;
        lastTouchTime = now;
        return valid;
    }
}
