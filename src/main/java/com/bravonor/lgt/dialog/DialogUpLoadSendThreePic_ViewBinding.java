/*
 * Butter Knife view binding that finds eleven required views in the target's layout by resource
 * id, casts each to its widget type and stores it in the matching field of the target. unbind
 * later clears every one of those fields.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogUpLoadSendThreePic_ViewBinding implements Unbinder {
  private DialogUpLoadSendThreePic target;

  @UiThread
  public DialogUpLoadSendThreePic_ViewBinding(DialogUpLoadSendThreePic target) {
    // Searches from the target window's decor view, so the target's layout must already be set on
    // that window before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogUpLoadSendThreePic_ViewBinding(DialogUpLoadSendThreePic target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string only names the field in that error message.
    target.tvTitleThreePic = Utils.findRequiredViewAsType(source, R.id.tv_titleThreePic, "field 'tvTitleThreePic'", TextView.class);
    target.ivClosePicThreePic = Utils.findRequiredViewAsType(source, R.id.iv_closePicThreePic, "field 'ivClosePicThreePic'", ImageView.class);
    target.tvStepDesThreeDes = Utils.findRequiredViewAsType(source, R.id.tv_stepDesThreeDes, "field 'tvStepDesThreeDes'", TextView.class);
    target.etStepDesHintThreePic = Utils.findRequiredViewAsType(source, R.id.et_stepDesHintThreePic, "field 'etStepDesHintThreePic'", EditText.class);
    target.tvStepDesNumThreePic = Utils.findRequiredViewAsType(source, R.id.tv_stepDesNumThreePic, "field 'tvStepDesNumThreePic'", TextView.class);
    target.tvPicChoose = Utils.findRequiredViewAsType(source, R.id.tv_picChoose, "field 'tvPicChoose'", TextView.class);
    target.rvImagepakerThreePic = Utils.findRequiredViewAsType(source, R.id.rv_imagepakerThreePic, "field 'rvImagepakerThreePic'", RecyclerView.class);
    target.tvAddPicThreePic = Utils.findRequiredViewAsType(source, R.id.tv_addPicThreePic, "field 'tvAddPicThreePic'", TextView.class);
    target.tvCancelPicThreePic = Utils.findRequiredViewAsType(source, R.id.tv_cancelPicThreePic, "field 'tvCancelPicThreePic'", TextView.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_statusHint, "field 'tvStatusHint'", TextView.class);
    target.llPicBg = Utils.findRequiredViewAsType(source, R.id.ll_picBg, "field 'llPicBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUpLoadSendThreePic target = this.target;
    // Unbinding is allowed once. A second call finds target null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    // Nulling each field drops the target's references to the views, so nothing bound here can be
    // used after unbind.
    target.tvTitleThreePic = null;
    target.ivClosePicThreePic = null;
    target.tvStepDesThreeDes = null;
    target.etStepDesHintThreePic = null;
    target.tvStepDesNumThreePic = null;
    target.tvPicChoose = null;
    target.rvImagepakerThreePic = null;
    target.tvAddPicThreePic = null;
    target.tvCancelPicThreePic = null;
    target.tvStatusHint = null;
    target.llPicBg = null;
  }
}
