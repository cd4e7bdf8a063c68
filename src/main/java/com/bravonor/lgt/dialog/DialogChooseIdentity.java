/*
 * Shows a prompt with fixed resource texts and two choices, stay and go back, and forwards each
 * tap to an optional DialogChooseIdentListener. The layout is inflated and bound in the
 * constructor, its panel width is scaled to the screen, and the title and button texts come from
 * string resources. Neither button dismisses the dialog in this code.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

public class DialogChooseIdentity extends Dialog {

    private Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_IKnow)
    TextView tvIKnow;
    @BindView(R.id.tv_Disagree)
    TextView tvDisagree;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;

    private DialogChooseIdentListener dialogClickListener;
    public DialogChooseIdentity(@NonNull Context context) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null);
        setContentView(view);
        // Binding must follow the inflation and come before any use of the annotated fields below,
        // which stay null until then.
        ButterKnife.bind(this, view);
        // Multiplying before dividing keeps the integer result precise: a 1080 px screen gives
        // 1080 * 310 = 334800, and / 375 = 892.
        int width = StaticMethod.getScreenWidth(context) * 310 / 375;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        llProtocol.setLayoutParams(params);
        setCanceledOnTouchOutside(true);
        tvTitle.setText(context.getResources().getString(R.string.strHint));
        tvDisagree.setText(context.getResources().getString(R.string.strGoBack));
        tvIKnow.setText(context.getResources().getString(R.string.strStaySend));
        // Without a listener set, both buttons do nothing.
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogClickListener!=null){
                    dialogClickListener.onStay();
                }
            }
        });
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogClickListener!=null){
                    dialogClickListener.onBack();
                }
            }
        });

        // LinkMovementMethod lets clickable spans in the text respond to taps, and a highlight
        // color of 0 stops a tapped span from being tinted.
        tvProtocol.setHighlightColor(0);
        tvProtocol.setText(context.getResources().getString(R.string.strVipChooseIdent));
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }
    public interface DialogChooseIdentListener {

        void onStay();
        void onBack();

    }

    public void setOnDialogChooseIdentlListener(DialogChooseIdentListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Returns false without calling super, so the Dialog key handling in onKeyDown is skipped for
     * every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}
