/*
 * A modal notice dialog that shows caller-supplied text under a fixed title. It closes only
 * through its button, since outside touches are ignored and onKeyDown returns false. The
 * constructor inflates, binds and sizes the content.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;

public class DialogNotice extends Dialog {
    private final Context context;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_IKnow)
    TextView tvIKnow;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    private final String content;

    public DialogNotice(@NonNull Context context, String content) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;
        this.content = content;
        initalize();
    }


    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        int screenWidth = StaticMethod.getScreenWidth(context);
        // Scales a 375-unit design width down to 310 units with integer division. For example, a
        // 1080 px screen gives 1080*310/375 = 892.
        int dialogWidth = screenWidth * 310 / 375;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = dialogWidth;
        llProtocol.setLayoutParams(layoutParams);
        setCanceledOnTouchOutside(false);
        tvProtocol.setText(content);
        tvTitle.setText("官方公告");
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so Dialog's own key handling
        // is skipped.
        return false;
    }
}
