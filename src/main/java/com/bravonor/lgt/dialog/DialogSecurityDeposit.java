/*
 * Offers a choice between two options in a modal dialog and reports which one the user tapped. The
 * constructor inflates and binds the layout, sizes the card from the screen width and marks the
 * option passed in as selected. A tap on either row hands 0 or 1 to the registered listener and
 * closes the dialog.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

public class DialogSecurityDeposit extends Dialog {

    private Activity context;
    private OnDialogSecurityDeposit dialogClickListener;
    /**
     * 0 highlights the first option; any other value highlights the second.
     */
    private int selection = 0;

    @BindView(R.id.ll_security_deposit)
    LinearLayout llSecurityDeposit;
    @BindView(R.id.ll_return_off)
    LinearLayout llReturnOff;
    @BindView(R.id.ll_return_end)
    LinearLayout llReturnEnd;
    @BindView(R.id.iv_return_off)
    ImageView ivReturnOff;
    @BindView(R.id.iv_return_end)
    ImageView ivReturnEnd;

    public DialogSecurityDeposit(@NonNull Activity context, int selection) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.selection = selection;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_release_security_deposit, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Scales the card to 310/375 of the screen width with integer math, e.g. a 1080 px wide
        // screen gives 1080 * 310 / 375 = 892 px.
        int specialOrNormal = StaticMethod.getScreenWidth(context) * 310 / 375;
        LinearLayout.LayoutParams specialDwParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        specialDwParams.width = specialOrNormal;
        llSecurityDeposit.setLayoutParams(specialDwParams);
        // With outside taps disabled, the dialog closes through a row tap, and a row tap closes it
        // only when a listener is set.
        setCanceledOnTouchOutside(false);
        if (selection == 0) {
            ivReturnOff.setImageResource(R.mipmap.selectiondeposit);
            ivReturnEnd.setImageResource(R.mipmap.unselectiondeposit);
        }else {
            ivReturnOff.setImageResource(R.mipmap.unselectiondeposit);
            ivReturnEnd.setImageResource(R.mipmap.selectiondeposit);
        }
        llReturnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the dialog stays open; the listener
                // can be set after construction because it is read at click time.
                if (dialogClickListener != null) {
                    dialogClickListener.onSelectionClick(0);
                    dismiss();
                }
            }
        });
        llReturnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onSelectionClick(1);
                    dismiss();
                }
            }
        });
    }

    public void setDialogClickListener(OnDialogSecurityDeposit dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface OnDialogSecurityDeposit {
        void onSelectionClick(int code);
    }
}
