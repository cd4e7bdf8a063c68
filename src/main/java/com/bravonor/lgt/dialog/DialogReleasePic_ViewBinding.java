/*
 * Connects DialogReleasePic's @BindView fields to views found by id; this is the class
 * ButterKnife.bind(this, view) looks up by name. The constructor fills every field from the given
 * source view and unbind clears them again; both are marked for the UI thread, and unbind may be
 * called only once.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogReleasePic_ViewBinding implements Unbinder {
  private DialogReleasePic target;

  @UiThread
  public DialogReleasePic_ViewBinding(DialogReleasePic target) {
    // Without a source view, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReleasePic_ViewBinding(DialogReleasePic target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the given class;
    // the field name is used in that error.
    target.tvTitlePic = Utils.findRequiredViewAsType(source, R.id.tv_titlePic, "field 'tvTitlePic'", TextView.class);
    target.ivClosePic = Utils.findRequiredViewAsType(source, R.id.iv_closePic, "field 'ivClosePic'", ImageView.class);
    target.tvStepDes = Utils.findRequiredViewAsType(source, R.id.tv_stepDes, "field 'tvStepDes'", TextView.class);
    target.etStepDesHint = Utils.findRequiredViewAsType(source, R.id.et_stepDesHint, "field 'etStepDesHint'", EditText.class);
    target.tvStepDesNum = Utils.findRequiredViewAsType(source, R.id.tv_stepDesNum, "field 'tvStepDesNum'", TextView.class);
    target.tvPicChoose = Utils.findRequiredViewAsType(source, R.id.tv_picChoose, "field 'tvPicChoose'", TextView.class);
    target.rvImagepaker = Utils.findRequiredViewAsType(source, R.id.rv_imagepaker, "field 'rvImagepaker'", RecyclerView.class);
    target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_addPic, "field 'tvAddPic'", TextView.class);
    target.tvCancelPic = Utils.findRequiredViewAsType(source, R.id.tv_cancelPic, "field 'tvCancelPic'", TextView.class);
    target.llPicBg = Utils.findRequiredViewAsType(source, R.id.ll_picBg, "field 'llPicBg'", LinearLayout.class);
    target.etReleaseMsg = Utils.findRequiredViewAsType(source, R.id.et_releaseMsg, "field 'etReleaseMsg'", EditText.class);
    target.flPicOrInputBg = Utils.findRequiredViewAsType(source, R.id.fl_picOrInputBg, "field 'flPicOrInputBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReleasePic target = this.target;
    // A second unbind throws, so the owner must call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any repeat call hits the check above.
    this.target = null;

    target.tvTitlePic = null;
    target.ivClosePic = null;
    target.tvStepDes = null;
    target.etStepDesHint = null;
    target.tvStepDesNum = null;
    target.tvPicChoose = null;
    target.rvImagepaker = null;
    target.tvAddPic = null;
    target.tvCancelPic = null;
    target.llPicBg = null;
    target.etReleaseMsg = null;
    target.flPicOrInputBg = null;
  }
}
