/*
 * Assigns TestDialog's rlTest and tvCancel from a root view and clears them on unbind.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class TestDialog_ViewBinding implements Unbinder {
  private TestDialog target;

  @UiThread
  public TestDialog_ViewBinding(TestDialog target) {
    // Without an explicit root the dialog window's decor view is searched, so both ids must be
    // present in the window's content at that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDialog_ViewBinding(TestDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDialog target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTest = null;
    target.tvCancel = null;
  }
}
