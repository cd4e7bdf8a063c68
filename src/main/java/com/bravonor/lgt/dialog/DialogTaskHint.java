/*
 * Builds a configurable confirmation dialog with an optional title, an HTML hint, OK and cancel
 * buttons, a close icon and a "don't show again" check icon. The constructor stores the resource
 * ids, hint text and a type code, then calls initalize to inflate, bind, size the card and fill
 * the texts. Taps go to an OnDialogTaskListener set afterward through setOnDialogTaskListener.
 * None of the handlers dismisses the dialog, so the listener has to. The OK tap also records the
 * check state in preferences before passing the type back.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.Spf;

public class DialogTaskHint extends Dialog {

    @BindView(R.id.tv_titleTaskHint)
    TextView tvTitleTaskHint;
    @BindView(R.id.tv_hintTaskHint)
    TextView tvHintTaskHint;
    @BindView(R.id.iv_noHint)
    ImageView ivNoHint;
    @BindView(R.id.tv_okTaskHint)
    TextView tvOkTaskHint;
    @BindView(R.id.tv_cancelTaskHint)
    TextView tvCancelTaskHint;
    @BindView(R.id.iv_closeTaskHint)
    ImageView ivCloseTaskHint;
    @BindView(R.id.ll_releaseChooseBg)
    LinearLayout llReleaseChooseBg;
    private Context context;
    /**
     * Title, Ok and cancel hold string resource ids. A value of 0 skips that view, so it keeps the
     * visibility set in the layout.
     */
    private int title;
    private String hint;
    private int Ok;
    private int cancel;
    /**
     * Passed unchanged to onOkTaskClick, so the caller can tell which action was confirmed.
     */
    private int type;
    private OnDialogTaskListener dialogClickListener;
    /**
     * Starts false for each new dialog. The check therefore carries over between instances only
     * through the preference written on OK.
     */
    private boolean isCheck=false;

    public DialogTaskHint(Context context, int title, String hint, int ok, int cancel, int type) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.Ok = ok;
        this.cancel = cancel;
        this.type = type;
        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_hint, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Scales 310 of 375 units to the screen, multiplying before dividing to limit truncation.
        // For example, a 1080 screen gives 334800 / 375 = 892.
        int widthScreen = (StaticMethod.getScreenWidth(context) * 310) / 375;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //定义布局
        layoutParams.width = widthScreen;
        llReleaseChooseBg.setLayoutParams(layoutParams);
        if (title != 0) {
            tvTitleTaskHint.setVisibility(View.VISIBLE);
            tvTitleTaskHint.setText(context.getResources().getString(title));
        }
        if (hint != null) {
            tvHintTaskHint.setVisibility(View.VISIBLE);
            // The hint is parsed as HTML, so markup in it is rendered and literal angle brackets
            // must be escaped.
            Spanned spanned = Html.fromHtml(hint);
            tvHintTaskHint.setText(spanned);
        }
        if (Ok != 0) {
            tvOkTaskHint.setVisibility(View.VISIBLE);
            tvOkTaskHint.setText(context.getResources().getString(Ok));
        }
        if (cancel != 0) {
            tvCancelTaskHint.setVisibility(View.VISIBLE);
            tvCancelTaskHint.setText(context.getResources().getString(cancel));
        }
       // isCheck is still false here, so this always picks the unchecked icon.
       if (isCheck){
           ivNoHint.setImageResource(R.mipmap.yuanyuan_ok);
       }else {
           ivNoHint.setImageResource(R.mipmap.yuanyuan_icon);
       }

        setCanceledOnTouchOutside(false);

        ivNoHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the icon to the opposite state and then flips the flag, which keeps icon
                // and flag in step.
                if (isCheck){
                    ivNoHint.setImageResource(R.mipmap.yuanyuan_icon);
                }else {
                    ivNoHint.setImageResource(R.mipmap.yuanyuan_ok);
                }
                isCheck=!isCheck;
            }
        });

        // The close icon and the cancel button both report onCancelTaskClick. With no listener
        // set, they do nothing.
        ivCloseTaskHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelTaskClick();
                }
            }
        });

        tvCancelTaskHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelTaskClick();
                }
            }
        });

        tvOkTaskHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the preference is not written either. With one, a checked
                // box stores IS_TIP_DO_GONE under SpfKey.IS_TIP_DO before the callback runs.
                if (dialogClickListener != null) {
                    if (isCheck){
                        Spf.putStringSpf(SpfKey.IS_TIP_DO,"IS_TIP_DO_GONE");
                    }
                    dialogClickListener.onOkTaskClick(type);
                }
            }
        });

    }

    //点击事件处理
    public void setOnDialogTaskListener(OnDialogTaskListener dialogClickListener) {
        // Can be called after construction, because the handlers read this field at click time. A
        // later call replaces the earlier listener.
        this.dialogClickListener = dialogClickListener;
    }

    public interface OnDialogTaskListener {
        void onCancelTaskClick();

        void onOkTaskClick(int state);
    }

}
