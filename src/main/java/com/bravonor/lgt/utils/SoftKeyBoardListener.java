/*
 * Detects the soft keyboard opening and closing by watching the activity's visible window height.
 * A global-layout listener on the decor view compares each new height with the last settled one.
 * setListener creates an instance, which registers that listener, and then attaches the callback.
 */
package com.bravonor.lgt.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/*
 * 软键盘弹出与收起的监听：窗口可见高度变小超过 200 像素算弹出，传回键盘高度
 * */
public class SoftKeyBoardListener {

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline, so nothing is reported until a
                // height is known.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Changes of 200 px or less are ignored and leave the baseline unchanged. Example:
                // with a baseline of 1920, a keyboard that leaves 1100 visible gives
                // keyBoardShow(820) and a new baseline of 1100; returning to 1920 then gives
                // keyBoardHide(820).
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    //键盘弹出
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    //键盘收起
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // Each call registers another global-layout listener. The callback is assigned after
        // construction, which is why onGlobalLayout checks it for null.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }
}
