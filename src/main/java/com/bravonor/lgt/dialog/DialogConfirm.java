/*
 * Builds a confirmation dialog with an optional title, an optional message and two buttons whose
 * labels can be overridden, and forwards button taps to an optional OnDialogConfirmClickListener.
 * Every constructor stores its texts and then calls initalize, which inflates the layout and
 * applies them. The constructor taking themeResId sets no button labels, so the layout's own
 * labels remain. Taps do not dismiss the dialog here, and touches outside it do not cancel it.
 */
package com.bravonor.lgt.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravonor.lgt.R;

@SuppressLint("InflateParams")
public class DialogConfirm extends Dialog {

    private TextView contentTv;
    private Button btn_cancel;
    private Button btn_ok;
    private String content;
    private String cancel;
    private String ok;
    private Context context;
    private OnDialogConfirmClickListener dialogClickListener;
    private String title;

    public DialogConfirm(Context context, String title, String content, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.content = content;
        initalize();
    }

    public DialogConfirm(Context context, String title, String content, String dalogCancel, String dialogOk, String theme) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.title = title;
        this.content = content;
        this.ok = dialogOk;
        this.cancel = dalogCancel;
        initalize();
    }

    public DialogConfirm(Context context, String title, String content, String dalogCancel, String dialogOk) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.title = title;
        this.content = content;
        this.ok = dialogOk;
        this.cancel = dalogCancel;
        initalize();
    }

    /**
     * Resource ids are resolved to strings at once, so each must name an existing string resource
     * or getString throws.
     */
    public DialogConfirm(Context context, int titleId, int contentId, int dalogCancelId, int dialogOkId) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.title = context.getResources().getString(titleId);
        this.content = context.getResources().getString(contentId);
        this.ok = context.getResources().getString(dialogOkId);
        this.cancel = context.getResources().getString(dalogCancelId);
        initalize();
    }

    /**
     * No content is passed here, so the message view ends up hidden.
     */
    public DialogConfirm(Context context, String title, String dalogCancel, String dialogOk) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.title = title;
        this.ok = dialogOk;
        this.cancel = dalogCancel;
        initalize();
    }

    private TextView titleTv;

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
                setContentView(view);
        // findViewById works straight after setContentView because the inflated view is already
        // the dialog content.
        titleTv = (TextView) findViewById(R.id.title_name);
        contentTv = (TextView) findViewById(R.id.content_name);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        // A null button label keeps the layout's text, while a null title or content hides that
        // view with GONE so it takes no space.
        if (ok != null) {
            btn_ok.setText(ok);
        }
        if (cancel != null) {
            btn_cancel.setText(cancel);
        }
        if (content != null) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        if (title != null) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // Buttons only notify the listener; without one set, a tap does nothing and the dialog
        // stays open.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onOKConfirmClick();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelConfirmClick();
                }
            }
        });
        // Touches outside are ignored, so the dialog closes only through the back key or whatever
        // the listener does.
        setCanceledOnTouchOutside(false);
    }

    public interface OnDialogConfirmClickListener {

        void onOKConfirmClick();

        void onCancelConfirmClick();

    }

    public void setOnDialogConfirmClickListener(OnDialogConfirmClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

}
