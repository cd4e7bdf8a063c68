/*
 * Shows a confirmation dialog whose message comes from an HTML-formatted string resource filled
 * with the app name and the maximum price. It has a back button that only closes the dialog and a
 * submit button that reports to a registered listener. The constructor stores its arguments and
 * then runs init, which inflates the layout, binds the views through ButterKnife, sizes the
 * content panel and wires both buttons. Callers register the listener with setDialogClickListener
 * before the user taps submit.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

public class DialogReleaseCheckPrice extends Dialog {

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    @BindView(R.id.tv_Back)
    TextView tvBack;
    @BindView(R.id.ll_check_prices)
    LinearLayout llCheckPrices;
    private Activity context;
    private String appName;
    private double maxPrices;
    public DialogReleaseCheckPrice(@NonNull Activity context, String appName, Double maxPrices) {
        super(context, R.style.dialogWechatOrTel);
        this.context=context;
        this.appName = appName;
        // The Double argument is unboxed here, so passing null throws a NullPointerException
        // inside the constructor.
        this.maxPrices = maxPrices;
        // init runs only after the fields above are set, because it reads appName and maxPrices to
        // build the message text.
        init();
    }

    private  void  init()
    {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_release_check_prices,null);
        setContentView(v);
        ButterKnife.bind(this, v);
        int w = StaticMethod.getScreenWidth(context);
        // Scales the panel to 310/375 of the screen width with integer division; on a
        // 1080-pixel-wide screen that is 1080*310/375 = 892.
        int width= w * 310 / 375;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.width=width;
        llCheckPrices.setLayoutParams(params);
        setCanceledOnTouchOutside(false);
        // maxPrices is formatted with String.valueOf, so a value of 12 appears as "12.0" in the
        // message.
        tvPoint.setText(Html.fromHtml(context.getResources().getString(R.string.strTipsCheckRelease, appName,String.valueOf(maxPrices))));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a submit tap does nothing and the dialog stays open; with
                // one, the callback runs before the dialog is dismissed.
                if (dialogClickListener != null)
                {
                    dialogClickListener.onSubmitClick();
                    dismiss();
                }
            }
        });
    }

    private  OnDialogReleaseCheckPrice dialogClickListener;

    public  void setDialogClickListener( OnDialogReleaseCheckPrice dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }


    public   interface  OnDialogReleaseCheckPrice
    {
        void  onSubmitClick();
    }
}
