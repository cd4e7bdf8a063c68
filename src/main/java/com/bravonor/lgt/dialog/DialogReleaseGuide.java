/*
 * Shows a full-screen four-step guide in which tapping a step's image slides that step's panel out
 * and the next panel in. initalize inflates the layout, binds the views, sizes all four panels to
 * the screen and wires the taps. The fourth tap writes a value under SpfKey.RELEASE_GUIDE in
 * preferences and closes the dialog. Outside touches are ignored and onKeyDown consumes the back
 * key, so that final tap is the only close path in this class.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.Spf;

public class DialogReleaseGuide   extends Dialog  {
    @BindView(R.id.iv_fouthStep)
    ImageView ivFouthStep;
    @BindView(R.id.rv_fouthStep)
    RelativeLayout rvFouthStep;
    @BindView(R.id.iv_thirdStep)
    ImageView ivThirdStep;
    @BindView(R.id.rv_thirdStep)
    RelativeLayout rvThirdStep;
    @BindView(R.id.iv_secondStep)
    ImageView ivSecondStep;
    @BindView(R.id.rv_secondStep)
    RelativeLayout rvSecondStep;
    @BindView(R.id.iv_firstStep)
    ImageView ivFirstStep;
    @BindView(R.id.rv_firstStep)
    RelativeLayout rvFirstStep;
    private Activity context;

    public DialogReleaseGuide(Activity context) {
        super(context, R.style.dialogWechatOrTel);
        // context is set before initalize runs, because initalize inflates the layout and reads
        // screen size from it.
        this.context = context;
        initalize();
    }

    private void initalize() {
        View v = LayoutInflater.from(context).inflate(R.layout.release_guide, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        int w = StaticMethod.getScreenWidth(context);
        int h = StaticMethod.getScreenHeight(context);
        // Every step panel is given the full screen width and height in pixels, as returned by
        // StaticMethod.
        setLayoutWh(rvFirstStep, w, h);
        setLayoutWh(rvSecondStep, w, h);
        setLayoutWh(rvThirdStep, w, h);
        setLayoutWh(rvFouthStep, w, h);
        setCanceledOnTouchOutside(false);
        // Both animations are loaded once and shared by all three transitions, and their duration
        // is forced to 240 ms whatever the resource sets.
        final Animation animOut=AnimationUtils.loadAnimation(context,R.anim.bottom_out);
        animOut.setDuration(240);
        final Animation animIn=AnimationUtils.loadAnimation(context,R.anim.bottom_in);
        animIn.setDuration(240);
        ivFirstStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvFirstStep.startAnimation(animOut);
                rvSecondStep.startAnimation(animIn);
                // Only the current panel is set to GONE; the next panel's visibility is not
                // changed here.
                rvFirstStep.setVisibility(View.GONE);
            }
        });
        ivSecondStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvSecondStep.startAnimation(animOut);
                rvThirdStep.startAnimation(animIn);
                rvSecondStep.setVisibility(View.GONE);
            }
        });
        ivThirdStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvThirdStep.startAnimation(animOut);
                rvFouthStep.startAnimation(animIn);
                rvThirdStep.setVisibility(View.GONE);
            }
        });
        ivFouthStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The completion value is written before dismiss, and this handler is the only
                // place in the class that writes it.
                Spf.putStringSpf(SpfKey.RELEASE_GUIDE, GlobalConstants.RELEASE_GUIDE_VALUE);
                dismiss();
            }
        });
    }

    private void setLayoutWh(RelativeLayout rl, int w, int h) {
        // The MATCH_PARENT values are replaced just below by explicit pixel sizes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        params.width = w;
        params.height = h;
        rl.setLayoutParams(params);
    }
    /**
     * super is never called for Back, so Dialog's own back-key cancel never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        // 返回键被消费，引导页无法通过返回键关闭；其他按键照常处理
        switch (keyCode) {
            // Returning true for every back press, repeats included, consumes the event so Dialog
            // never sees it and the guide stays open.
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                }
                return true;
            default:
                break;
        }

        // Keys other than back fall through to Dialog's default handling.
        return super.onKeyDown(keyCode, event);
    }
}
