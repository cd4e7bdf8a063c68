/*
 * Shows and hides the soft keyboard for an EditText through the system InputMethodManager. Opening
 * focuses the field first and then defers the show request to the view's message queue.
 */
package com.bravonor.lgt.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/*
 * 软键盘的打开与关闭
 * */
public class KeyBoardUtils {

    //打开软键盘：输入框还没显示在窗口上（如对话框 onCreate 里）时，等它显示后再打开
    public static void openKeybord(final EditText mEditText, Context mContext) {
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus must be on the field before the show request runs, because showSoftInput acts on
        // the focused view.
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    //关闭软键盘
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from the field, so the keyboard is hidden for the whole
            // window the field sits in.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
