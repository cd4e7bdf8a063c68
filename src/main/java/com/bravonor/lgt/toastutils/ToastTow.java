/*
 * Shows a Toast's view directly through WindowManager as a fallback when notifications are
 * disabled. The displayed view, the live toast, the timer and the handler are static, so a call to
 * show while a toast is on screen only swaps in the new text and restarts the timer instead of
 * stacking windows. When the timer fires it posts to the handler, which calls cancel to remove the
 * view and reset all the static state, so the next show starts fresh. show must run before cancel,
 * because cancel uses the timer and toast that show sets.
 */
package com.bravonor.lgt.toastutils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bravonor.lgt.toastutils.toastpermission.ToastOpenPermission;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * 防止Toast不断弹出,只需更新文字
 */
public class ToastTow {
        /**
         * Duration codes map to display times: 0 gives 2000 ms, 1 gives 3500 ms, and any other
         * value keeps the 2000 ms default.
         */
        public static final int LENGTH_SHORT = 0;
        public static final int LENGTH_LONG = 1;

        private static View contentView;
        private WindowManager manger;
        private Toast toast;
        private Long time = 2000L;
        private static Timer timer;
        private CharSequence text;
        private static Toast oldToast;
        private static Handler handler;
        private WindowManager.LayoutParams params;

        private int intOne=1;
        private int intTwo=2;


        private ToastTow(Context context, CharSequence text, int duration,int flat) {
            manger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.text = text;
            if (duration == LENGTH_SHORT) {
                time = 2000L;
            } else if (duration == LENGTH_LONG) {
                time = 3500L;
            }

            // Window parameters and the content view are built only when no toast is showing; a
            // later instance leaves params null but then takes the update-text branch in show,
            // which never uses them.
            if (oldToast == null) {
                toast = Toast.makeText(context,text,Toast.LENGTH_SHORT);

                contentView = toast.getView();
                params = new WindowManager.LayoutParams();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.format = PixelFormat.TRANSLUCENT;
                // Setting -1 turns off window animations.
                params.windowAnimations = -1;
                params.setTitle("ToastTow");
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                // Flat 1 places the toast at the bottom centre, 200 pixels up; flat 2 centres it;
                // other values leave the gravity at its default.
                if (flat == intOne) {
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    params.y = 200;
                } else if (flat == intTwo) {
                    params.gravity = Gravity.CENTER;
                }
                // Above API 23 an overlay type is set only when the permission check passes, using
                // TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE before that; without
                // permission the type keeps its default. API 23 and below use TYPE_TOAST.
                if (Build.VERSION.SDK_INT > 23) {
                    if (ToastOpenPermission.checkPermission(context)) {//检测权限
                        if (android.os.Build.VERSION.SDK_INT >= 26) {
                            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                        } else {
                            params.type = WindowManager.LayoutParams.TYPE_PHONE;
                        }
                    }
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }

            if (handler == null) {
                // The no-argument Handler binds to the looper of the thread that builds it, so the
                // first ToastTow must be created on a thread with a looper, normally the main
                // thread. The handler is made once per display cycle, so the cancel it calls
                // belongs to the instance that created it.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        cancel();
                    }
                };
            }
        }


        public static ToastTow makeText(Context context, CharSequence text, int duration,int flat) {
            ToastTow result = new ToastTow(context, text, duration,flat);
            return result;
        }

        public static ToastTow makeText(Context context, int resId, int duration,int flat) {
            // Resolves the resource to text first, so both overloads share one constructor path.
            return makeText(context, context.getText(resId).toString(), duration,flat);
        }

        public void show() {
            if (oldToast == null) {
                oldToast = toast;
                manger.addView(contentView, params);
            } else {
                // Stops the pending dismissal so the new timer below gives the updated text its
                // full display time.
                timer.cancel();
                oldToast.setText(text);
            }
            timer = new Timer();
            // The timer runs on its own thread, so it posts to the handler to do the removal on
            // the handler's thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            }, time);
        }

        public void cancel() {
            try {
                // removeView throws IllegalArgumentException if the view is no longer attached;
                // that error is swallowed so the static state below is still reset.
                manger.removeView(contentView);
            } catch (IllegalArgumentException e) {
            }
            timer.cancel();
            oldToast.cancel();
            timer = null;
            toast = null;
            oldToast = null;
            contentView = null;
            handler = null;
        }

        public void setText(CharSequence s) {
            toast.setText(s);
        }
}
