/*
 * Shows the user-agreement and privacy prompt, and none of its own handlers dismiss it. Agreeing
 * is reported to an OnDialogProtocolListener, and refusing only shows a toast. Outside touches are
 * ignored, and onKeyDown is overridden to skip the base dialog key handling. The prompt text gets
 * two clickable ranges, and each opens WebWannengActivity on a page under the host stored in
 * preferences.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;

/**
 * 用户协议和隐私政策提示弹窗
 */
public class DialogProtocol extends Dialog {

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


    public DialogProtocol(Context context) {
        super(context, R.style.dialogWechatOrTel);
        this.context = context;

        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        int width = 0;
        width = StaticMethod.getScreenWidth(context) * 310 / 375;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.width = width;
        llProtocol.setLayoutParams(lp);

        setCanceledOnTouchOutside(false);

        tvTitle.setText("用户协议和隐私政策提示");
        tvDisagree.setText(context.getResources().getString(R.string.strDisagree));
        tvIKnow.setText(context.getResources().getString(R.string.strAgree));

        // The listener decides what agreeing does, and the dialog itself stays open.
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onIKnowClick();
                }
            }
        });

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing keeps the dialog open and only shows a toast.
                ToastUtils.showToast("点击右侧同意按钮才可使用任务猪~");
            }
        });


        // The span offsets below are fixed character positions in this resource string, so editing
        // the text means updating them; an end past the string length makes setSpan throw.
        String volume = BaseApplication.context.getResources().getString(R.string.strProtocol);
        SpannableString stringTxt = new SpannableString(volume);
        stringTxt.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //会影响文字颜色
                ds.setColor(Color.parseColor("#FFB21A"));
                //会影响下划线的显示或隐藏
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intentCommon = new Intent(context, WebWannengActivity.class);
                // The URL is the host stored under SpfKey.STR_M_HOST plus a fixed path. It is read
                // at click time, so a changed host is picked up.
                intentCommon.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST)+"/m/contract/index.html");
                context.startActivity(intentCommon);
            }
        }, 122, 132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second range covers characters 133 up to 141, starting one character after the first
        // range ends, and it opens the privacy path.
        stringTxt.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFB21A"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                Intent intentCommon = new Intent(context, WebWannengActivity.class);
                intentCommon.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST)+"/m/contract/privacy");
                context.startActivity(intentCommon);
            }
        }, 133, 141, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped link from flashing a background color.
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        // append adds the spanned text after whatever the view already shows, and keeps its spans.
        tvProtocol.append(stringTxt);
        // Without LinkMovementMethod, the ClickableSpan onClick handlers would never receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Null until set, and in that state taps on agree are ignored.
     */
    private OnDialogProtocolListener dialogClickListener;

    public void setOnDialogProtocolListener(OnDialogProtocolListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface OnDialogProtocolListener {

        void onIKnowClick();

    }

    /**
     * Returning false without calling the base method skips Dialog's own key handling, so the back
     * key does not start the usual cancel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }
}
