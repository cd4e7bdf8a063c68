/*
 * Looks up seven views by id under a root view, casts each to its expected widget class and stores
 * it in the matching DialogTaskHint field, then nulls those fields on unbind. The one-argument
 * constructor searches from the dialog window's decor view, so the dialog's content view must
 * already be set when it runs.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogTaskHint_ViewBinding implements Unbinder {
  private DialogTaskHint target;

  @UiThread
  public DialogTaskHint_ViewBinding(DialogTaskHint target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogTaskHint_ViewBinding(DialogTaskHint target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not of the
    // requested class, so the layout must contain all seven views.
    target.tvTitleTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_titleTaskHint, "field 'tvTitleTaskHint'", TextView.class);
    target.ivCloseTaskHint = Utils.findRequiredViewAsType(source, R.id.iv_closeTaskHint, "field 'ivCloseTaskHint'", ImageView.class);
    target.tvHintTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_hintTaskHint, "field 'tvHintTaskHint'", TextView.class);
    target.tvOkTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_okTaskHint, "field 'tvOkTaskHint'", TextView.class);
    target.tvCancelTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_cancelTaskHint, "field 'tvCancelTaskHint'", TextView.class);
    target.ivNoHint = Utils.findRequiredViewAsType(source, R.id.iv_noHint, "field 'ivNoHint'", ImageView.class);
    target.llReleaseChooseBg = Utils.findRequiredViewAsType(source, R.id.ll_releaseChooseBg, "field 'llReleaseChooseBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTaskHint target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTaskHint = null;
    target.ivCloseTaskHint = null;
    target.tvHintTaskHint = null;
    target.tvOkTaskHint = null;
    target.tvCancelTaskHint = null;
    target.ivNoHint = null;
    target.llReleaseChooseBg = null;
  }
}
