/*
 * Binds the single title view of FragmentWelfare by id into its field and clears it in unbind. A
 * second unbind throws, because the target reference is already null by then.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class FragmentWelfare_ViewBinding implements Unbinder {
  private FragmentWelfare target;

  @UiThread
  public FragmentWelfare_ViewBinding(FragmentWelfare target, View source) {
    this.target = target;

    target.viewTitleTask = Utils.findRequiredView(source, R.id.viewTitleTask, "field 'viewTitleTask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWelfare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleTask = null;
  }
}
