/*
 * Shows a dialog of up to five texts given as string resource ids (hint, question, answer, ok and
 * cancel) plus a close icon, and reports choices to an optional OnDialogDoubleListener. Each
 * constructor stores its arguments and calls initalize, which binds the views, scales the panel to
 * the screen and fills only the texts whose id is non-zero. Close, cancel and back all map to
 * onCancelDoubleClick, while ok passes the stored type back through onOkDoubleClick. The dialog
 * never dismisses itself in this code.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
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

public class DialogDoubleChoose extends Dialog {


    private Context context;
    private int hint;
    private int quesition;
    private int anser;
    private int Ok;
    private int cancel;
    /**
     * num defaults to 0, which leaves the answer text to its resource id; only the eight-argument
     * constructor sets it.
     */
    private int num=0;
    /**
     * type is not read here; it is handed back unchanged to onOkDoubleClick when ok is tapped.
     */
    private int type;
    @BindView(R.id.tv_hintReleaseChoose)
    TextView tvHintReleaseChoose;
    @BindView(R.id.iv_closeDoubleChoose)
    ImageView ivCloseDoubleChoose;
    @BindView(R.id.tv_questionDoubleChoose)
    TextView tvQuestionDoubleChoose;
    @BindView(R.id.tv_anwerDoubleChoose)
    TextView tvAnwerDoubleChoose;
    @BindView(R.id.tv_okDoubleChoose)
    TextView tvOkDoubleChoose;
    @BindView(R.id.tv_cancelDoubleChoose)
    TextView tvCancelDoubleChoose;
    @BindView(R.id.ll_releaseChooseBg)
    LinearLayout llReleaseChooseBg;

    private OnDialogDoubleListener dialogClickListener;

    public DialogDoubleChoose(Context context, int hint, int quesition, int anser, int ok, int cancel, int type) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.hint = hint;
        this.quesition = quesition;
        this.anser = anser;
        this.Ok = ok;
        this.cancel = cancel;
        this.type = type;
        initalize();
    }

    public DialogDoubleChoose(Context context, int hint1, int quesition1, int anser1, int ok1, int cancel1, int type1, int num) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.hint = hint1;
        this.quesition = quesition1;
        this.anser = anser1;
        this.Ok = ok1;
        this.cancel = cancel1;
        this.type = type1;
        this.num = num;
        initalize();
    }

    private void initalize() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_double_choose, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Multiplying before dividing keeps integer precision: 1080 * 310 / 375 gives 892 on a
        // 1080 px screen.
        int width = StaticMethod.getScreenWidth(context) * 310 / 375;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        llReleaseChooseBg.setLayoutParams(params);

        // An id of 0 means no text: the view keeps its layout visibility and text, and is made
        // VISIBLE only when an id is given.
        if (hint != 0) {
            tvHintReleaseChoose.setVisibility(View.VISIBLE);
            tvHintReleaseChoose.setText(context.getResources().getString(hint));
        }
        if (quesition != 0) {
            tvQuestionDoubleChoose.setVisibility(View.VISIBLE);
            tvQuestionDoubleChoose.setText(context.getResources().getString(quesition));
        }

        if (anser != 0) {
            tvAnwerDoubleChoose.setVisibility(View.VISIBLE);
            // A positive num replaces the answer resource with strIsCheHuiHintUn, formatted with
            // num as its argument and parsed as HTML, so num 3 puts 3 into that string. This
            // happens only when anser is non-zero.
            if (num > 0) {
                tvAnwerDoubleChoose.setText(Html.fromHtml(context.getResources().getString(R.string.strIsCheHuiHintUn, num)));
            } else {
                tvAnwerDoubleChoose.setText(context.getResources().getString(anser));
            }

        }

        if (Ok != 0) {
            tvOkDoubleChoose.setVisibility(View.VISIBLE);
            tvOkDoubleChoose.setText(context.getResources().getString(Ok));
        }

        if (cancel != 0) {
            tvCancelDoubleChoose.setVisibility(View.VISIBLE);
            tvCancelDoubleChoose.setText(context.getResources().getString(cancel));
        }
        // Outside touches do not cancel, so the close paths all run through the listener callbacks
        // below.
        setCanceledOnTouchOutside(false);

        // The close icon and the cancel text fire the same callback, so the listener cannot tell
        // them apart.
        ivCloseDoubleChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelDoubleClick();
                }
            }
        });
        tvCancelDoubleChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancelDoubleClick();
                }
            }
        });
        tvOkDoubleChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onOkDoubleClick(type);
                }
            }
        });


    }

    public interface OnDialogDoubleListener {

        public void onCancelDoubleClick();
        public void onOkDoubleClick(int number);

    }

    public void setOnDialogDoubleListener(OnDialogDoubleListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // getRepeatCount() == 0 makes a held back key notify the listener once, not on every
        // repeat event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (dialogClickListener != null) {
                dialogClickListener.onCancelDoubleClick();
            }
        }
        // Back is reported as handled, so it never reaches the default dialog handling. Every
        // other key does.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
