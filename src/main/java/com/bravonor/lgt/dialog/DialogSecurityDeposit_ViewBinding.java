/*
 * Binds the five views of a DialogSecurityDeposit to its fields and releases them again. The
 * constructor finds each view under a root and stores it on the target. unbind() clears the held
 * target before nulling the same five fields, so calling it twice throws.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogSecurityDeposit_ViewBinding implements Unbinder {
  private DialogSecurityDeposit target;

  @UiThread
  public DialogSecurityDeposit_ViewBinding(DialogSecurityDeposit target) {
    // Uses the window's decor view as the root, so the dialog's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSecurityDeposit_ViewBinding(DialogSecurityDeposit target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so every one of the five
    // views must be present in the layout.
    target.llSecurityDeposit = Utils.findRequiredViewAsType(source, R.id.ll_security_deposit, "field 'llSecurityDeposit'", LinearLayout.class);
    target.llReturnOff = Utils.findRequiredViewAsType(source, R.id.ll_return_off, "field 'llReturnOff'", LinearLayout.class);
    target.llReturnEnd = Utils.findRequiredViewAsType(source, R.id.ll_return_end, "field 'llReturnEnd'", LinearLayout.class);
    target.ivReturnOff = Utils.findRequiredViewAsType(source, R.id.iv_return_off, "field 'ivReturnOff'", ImageView.class);
    target.ivReturnEnd = Utils.findRequiredViewAsType(source, R.id.iv_return_end, "field 'ivReturnEnd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSecurityDeposit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSecurityDeposit = null;
    target.llReturnOff = null;
    target.llReturnEnd = null;
    target.ivReturnOff = null;
    target.ivReturnEnd = null;
  }
}
