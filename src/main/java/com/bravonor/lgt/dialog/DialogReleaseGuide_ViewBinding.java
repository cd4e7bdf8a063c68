/*
 * Connects DialogReleaseGuide's eight view fields, an image and a panel for each of the four
 * steps, to views found by id under a source view. unbind clears them again. The one-argument
 * constructor searches the dialog window's decor view, so the layout must already be set when it
 * runs. Each lookup goes through findRequiredViewAsType, which fails if the id is missing or the
 * view has another type.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogReleaseGuide_ViewBinding implements Unbinder {
  private DialogReleaseGuide target;

  @UiThread
  public DialogReleaseGuide_ViewBinding(DialogReleaseGuide target) {
    // The decor view contains the dialog's content, so every id in the guide layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReleaseGuide_ViewBinding(DialogReleaseGuide target, View source) {
    this.target = target;

    // The quoted description names the target field and is used in the error raised when this view
    // cannot be bound.
    target.ivFouthStep = Utils.findRequiredViewAsType(source, R.id.iv_fouthStep, "field 'ivFouthStep'", ImageView.class);
    target.rvFouthStep = Utils.findRequiredViewAsType(source, R.id.rv_fouthStep, "field 'rvFouthStep'", RelativeLayout.class);
    target.ivThirdStep = Utils.findRequiredViewAsType(source, R.id.iv_thirdStep, "field 'ivThirdStep'", ImageView.class);
    target.rvThirdStep = Utils.findRequiredViewAsType(source, R.id.rv_thirdStep, "field 'rvThirdStep'", RelativeLayout.class);
    target.ivSecondStep = Utils.findRequiredViewAsType(source, R.id.iv_secondStep, "field 'ivSecondStep'", ImageView.class);
    target.rvSecondStep = Utils.findRequiredViewAsType(source, R.id.rv_secondStep, "field 'rvSecondStep'", RelativeLayout.class);
    target.ivFirstStep = Utils.findRequiredViewAsType(source, R.id.iv_firstStep, "field 'ivFirstStep'", ImageView.class);
    target.rvFirstStep = Utils.findRequiredViewAsType(source, R.id.rv_firstStep, "field 'rvFirstStep'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReleaseGuide target = this.target;
    // unbind works once per instance; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so any later click handling in the dialog that reads
    // these views would get null.
    target.ivFouthStep = null;
    target.rvFouthStep = null;
    target.ivThirdStep = null;
    target.rvThirdStep = null;
    target.ivSecondStep = null;
    target.rvSecondStep = null;
    target.ivFirstStep = null;
    target.rvFirstStep = null;
  }
}
