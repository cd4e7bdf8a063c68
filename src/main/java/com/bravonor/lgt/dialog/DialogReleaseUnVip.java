/*
 * Shows a width-scaled dialog with a caller-supplied hint, a close icon and two buttons whose
 * actions are left to an OnDialogVipListener. Only the close icon dismisses the dialog itself. The
 * cancel and contact buttons just call onCancelVipClick and onOKConfirmVipClick, so the listener
 * decides whether to dismiss; with no listener set, they do nothing.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

public class DialogReleaseUnVip extends Dialog {

    private Context context;
    private String hint;

    public DialogReleaseUnVip(Context context,String hint) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.hint = hint;
        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_release_vipun, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Uses the same 310/375 width ratio as the release step dialog; multiplying first keeps
        // integer division from giving 0.
        int dialogWidth = StaticMethod.getScreenWidth(context)*310/375;
        LinearLayout.LayoutParams paramsOut = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsOut.width = dialogWidth;
        llVipBg.setLayoutParams(paramsOut);

        tvUnVipHint.setText(hint);
        // Outside taps are ignored, while the back key still gets the default handling below.
        setCanceledOnTouchOutside(false);

        tvCancelVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener!= null) {
                    dialogClickListener.onCancelVipClick();
                }
            }
        });

        ivCloseVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvContactCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener!= null) {
                    dialogClickListener.onOKConfirmVipClick();
                }
            }
        });
    }

    @BindView(R.id.ll_vipBg)
    LinearLayout llVipBg;
    @BindView(R.id.tv_unVipHint)
    TextView tvUnVipHint;
    @BindView(R.id.tv_cancelVip)
    TextView tvCancelVip;
    @BindView(R.id.iv_closeVip)
    ImageView ivCloseVip;
    @BindView(R.id.tv_contactCustomerService)
    TextView tvContactCustomerService;

    private OnDialogVipListener dialogClickListener;

    public void setOnDialogVipListener(OnDialogVipListener dialogVipListener) {
        this.dialogClickListener = dialogVipListener;
    }

    public interface OnDialogVipListener {
        void onOKConfirmVipClick();
        void onCancelVipClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
