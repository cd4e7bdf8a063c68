/*
 * Chooses how a toast is displayed. When notifications are enabled it reuses one static system
 * Toast, updating its text and duration and showing it right away in the constructor. Otherwise it
 * builds a ToastTow window toast in mToast, using the given context if it is an Activity, or else
 * the activity tracked by ToastOneUtils. The show, cancel and setText methods act only on mToast,
 * so a toast made through the system path is already visible and its ToastRe wrapper does nothing
 * further.
 */
package com.bravonor.lgt.toastutils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bravonor.lgt.utils.SystemOutClass;

public class ToastRe {

    private int intOne = 1;
    private int intTwo = 2;

    /**
     * Holds a ToastTow only on the fallback path; it stays null when the system toast is used or
     * no activity is available.
     */
    private Object mToast;
    //系统提示框
    private static Toast mToastSys;

    private ToastRe(Context context, int resId, int duration) {

        if (ToastOneUtils.isNotificationEnabled(context)) {

            SystemOutClass.syso("通知管理已经打开。。。。", mToast);

            if (mToastSys == null) {

                mToastSys = Toast.makeText(context, resId, duration);

            } else {

                mToastSys.setText(resId);
                mToastSys.setDuration(duration);

            }

            mToastSys.show();

        } else if (context instanceof Activity) {

            // intOne tells ToastTow to place the toast at the bottom centre.
            mToast = ToastTow.makeText(context, resId, duration, intOne);

        } else {

            // A non-activity context cannot host the window toast, so the tracked activity is
            // used; if none is held, mToast stays null and nothing appears.
            if (ToastOneUtils.init().getActivity() != null) {

                mToast = ToastTow.makeText(ToastOneUtils.init().getActivity(), resId, duration, intOne);

            }

        }

    }

    private ToastRe(Context context, CharSequence text, int duration) {

        if (ToastOneUtils.isNotificationEnabled(context)) {

            SystemOutClass.syso("通知管理已经打开，Toast是系统的。。。", "");

            if (mToastSys == null) {

                SystemOutClass.syso("通知管理已经打开，Toast是系统的。。。", text);

                mToastSys = Toast.makeText(context, text, duration);

            } else {

                SystemOutClass.syso("通知管理已经打开，Toast是系统的111111111。。。", text);

                mToastSys.setText(text);
                mToastSys.setDuration(duration);

            }

            SystemOutClass.syso("通知管理已经打开，Toast是系统的2222222222。。。", text);

            mToastSys.show();

        } else if (context instanceof Activity) {

            SystemOutClass.syso("非原生的Toast1111111111111111111111。。。。", "");

            mToast = ToastTow.makeText(context, text, duration, intOne);

        } else {

            SystemOutClass.syso("非原生的Toast222222222222222222222。。。。", "");

            if (ToastOneUtils.init().getActivity() != null) {

                SystemOutClass.syso("非原生的Toast333333333333333333333。。。。", "");

                mToast = ToastTow.makeText(ToastOneUtils.init().getActivity(), text, duration, intOne);

            }

        }

    }

    private ToastRe(Context context, CharSequence text) {
        // Null or empty text returns before anything is created, so show later does nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (ToastOneUtils.isNotificationEnabled(context)) {

            if (mToastSys == null) {

                mToastSys = Toast.makeText(context, text, Toast.LENGTH_SHORT);

            } else {

                mToastSys.setText(text);
                mToastSys.setDuration(Toast.LENGTH_SHORT);

            }

            mToastSys.show();

        } else {

            if (context instanceof Activity) {


                SystemOutClass.syso("道道地地多多多多多多多多多道道地地多多多多多多多多多11111111111111111111111111。。。。。", "");

                // Duration 0 is ToastTow's short duration (2000 ms), and intTwo centres the toast
                // on screen.
                mToast = ToastTow.makeText(context, text, 0, intTwo);

            } else {

                SystemOutClass.syso("道道地地多多多多多多多多多道道地地多多多多多多多多多2222222222222222222222222222222222222。。。。。", "");

                if (ToastOneUtils.init().getActivity() != null) {

                    SystemOutClass.syso("道道地地多多多多多多多多多道道地地多多多多多多多多多33333333333333333333333333333333。。。。。", "");

                    mToast = ToastTow.makeText(ToastOneUtils.init().getActivity(), text, 0, intTwo);

                }

            }

        }

    }

    public static ToastRe makeText(Context context, CharSequence text, int duration) {

        return new ToastRe(context, text, duration);

    }

    public static ToastRe makeText(Context context, int resId, int duration) {

        return new ToastRe(context, resId, duration);

    }

    public static ToastRe makeText(Context context, CharSequence text) {

        return new ToastRe(context, text);

    }

    /**
     * Displays only a ToastTow held in mToast; mToast is never set to a Toast here, so the Toast
     * branch is never taken by this class.
     */
    public void show() {
        if (mToast instanceof ToastTow) {
            ((ToastTow) mToast).show();
        } else if (mToast instanceof Toast) {
            ((Toast) mToast).show();
        }
    }

    public void cancel() {
        if (mToast instanceof ToastTow) {
            ((ToastTow) mToast).cancel();
        } else if (mToast instanceof Toast) {
            ((Toast) mToast).cancel();
        }
    }

    public void setText(CharSequence text) {
        if (mToast instanceof ToastTow) {
            ((ToastTow) mToast).setText(text);
        } else if (mToast instanceof Toast) {
            ((Toast) mToast).setText(text);
        }
    }
}
