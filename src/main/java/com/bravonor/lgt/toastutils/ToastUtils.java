/*
 * Static entry points for showing toasts. The text and resource-id versions go through
 * ToastOneUtils, using the tracked activity. GoldToast asks for the short, centred variant. The
 * layout version shows a long system toast whose content is the inflated layout.
 */
package com.bravonor.lgt.toastutils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * 吐司
 */

public class ToastUtils {

    private static Toast mToast;
    private static int intOne=1;
    private static int intTwo=2;

    public static void showToast(String string) {
        // Flag 1 routes to a short toast with the fallback positioned at the bottom.
        ToastOneUtils.show(string,intOne);
    }

    public static void showToast(Context context, int layoutId) {
        //创建我们自定义显示内容
        View rootView = LayoutInflater.from(context).inflate(layoutId, null);
        Toast toast = new Toast(context);// 建立一个toast提示
        // The offsets shift the toast 1 pixel left and 2 pixels down from the bottom position.
        toast.setGravity(Gravity.BOTTOM, -1, -2);// setGravity用来设置Toast显示的位置，相当于xml中的android:gravity或android:layout_gravity
        toast.setDuration(Toast.LENGTH_LONG);// 设置持续时间
        toast.setView(rootView);// 添加视图文件
        toast.show();
    }

    public static void showToast(int message) {
        ToastOneUtils.show(message);
    }

    public static void showToast(CharSequence message) {
        ToastOneUtils.show(message,intOne);
    }

    public static void GoldToast(CharSequence message) {
        // Flag 2 ignores empty text and centres the fallback toast.
        ToastOneUtils.show(message,intTwo);
    }

}
