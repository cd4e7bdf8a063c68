/*
 * Gives subclasses a bottom-anchored, full-width AlertDialog plus a separate centred loading
 * dialog. A subclass supplies its view through getContentView and wires it up in initView, and
 * onCreate calls them in that order before setting the view and positioning the window. The
 * loading dialog is built only at the end of onCreate, so showLoadingDialog and
 * dismissLoadingDialog do nothing until the dialog has been created.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bravonor.lgt.R;

public abstract class BaseAnimDialog extends AlertDialog {


    protected Context mContext;
    private View loadView;
    private android.app.AlertDialog loadDialog;

    protected abstract View getContentView(LayoutInflater inflater);

    protected abstract void initView(View view);

    protected BaseAnimDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    protected BaseAnimDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView(LayoutInflater.from(mContext));
        initView(view);
        setContentView(view);
        Window window = getWindow();
        // Gravity BOTTOM|LEFT with x and y at 0 pins the window to the bottom-left corner, and the
        // MATCH_PARENT width then stretches it across the screen.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.x = 0;
        wlp.y = 0;
        wlp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        loadView = View.inflate(mContext, R.layout.progressbar_pop, null);
        loadDialog = new android.app.AlertDialog.Builder(mContext, R.style.full_dialog_comment).create();
        loadDialog.getWindow().setGravity(Gravity.CENTER);
        loadDialog.setCancelable(true);
    }

    public void showLoadingDialog() {
        if (loadDialog != null) {
            // show() comes first because it runs AlertDialog's own creation, which installs its
            // layout; setting loadView afterwards replaces that layout.
            loadDialog.show();
            loadDialog.setContentView(loadView);
        }
    }

    public void dismissLoadingDialog() {
        if (loadDialog != null) {
            // cancel() rather than dismiss() closes it the same way a user cancel would, which
            // setCancelable(true) also allows through the back key.
            loadDialog.cancel();
        }
    }
}
