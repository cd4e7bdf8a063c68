/*
 * Connects the @BindView fields of DialogReleaseAddTo to its layout's views and clears them again.
 * The two-argument constructor assigns each field from the given root, and unbind nulls them all
 * and works only once.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogReleaseAddTo_ViewBinding implements Unbinder {
  private DialogReleaseAddTo target;

  @UiThread
  public DialogReleaseAddTo_ViewBinding(DialogReleaseAddTo target) {
    // With no root given, the lookups search the dialog window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReleaseAddTo_ViewBinding(DialogReleaseAddTo target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field
    // in the message.
    target.etAddToCount = Utils.findRequiredViewAsType(source, R.id.et_addToCount, "field 'etAddToCount'", EditText.class);
    target.tvPayTotalHint = Utils.findRequiredViewAsType(source, R.id.tv_payTotalHint, "field 'tvPayTotalHint'", TextView.class);
    target.tvAddToTotal = Utils.findRequiredViewAsType(source, R.id.tv_addToTotal, "field 'tvAddToTotal'", TextView.class);
    target.tvAddToTotalHint = Utils.findRequiredViewAsType(source, R.id.tv_addToTotalHint, "field 'tvAddToTotalHint'", TextView.class);
    target.tvOfflinDate = Utils.findRequiredViewAsType(source, R.id.tv_offlinDate, "field 'tvOfflinDate'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_nextStep, "field 'tvNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReleaseAddTo target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddToCount = null;
    target.tvPayTotalHint = null;
    target.tvAddToTotal = null;
    target.tvAddToTotalHint = null;
    target.tvOfflinDate = null;
    target.tvNextStep = null;
  }
}
