/*
 * Connects DialogReleaseCheckPrice's four view fields to views found by id under a source view,
 * and clears them again on unbind. The one-argument constructor uses the dialog window's decor
 * view as that source, so the dialog's content must already be set. Each lookup goes through
 * findRequiredViewAsType, which fails if the id is missing or the view has another type.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogReleaseCheckPrice_ViewBinding implements Unbinder {
  private DialogReleaseCheckPrice target;

  @UiThread
  public DialogReleaseCheckPrice_ViewBinding(DialogReleaseCheckPrice target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReleaseCheckPrice_ViewBinding(DialogReleaseCheckPrice target, View source) {
    this.target = target;

    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_Back, "field 'tvBack'", TextView.class);
    target.llCheckPrices = Utils.findRequiredViewAsType(source, R.id.ll_check_prices, "field 'llCheckPrices'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReleaseCheckPrice target = this.target;
    // A second unbind on the same instance throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the dialog's references to its views; code that reads them
    // afterwards gets null.
    target.tvPoint = null;
    target.tvSubmit = null;
    target.tvBack = null;
    target.llCheckPrices = null;
  }
}
