/*
 * Links FragmentSendHome to its inflated layout by finding viewTitleTask in the source view, and
 * clears that field again on unbind.
 */
package com.bravonor.lgt.fragment.tasksendf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class FragmentSendHome_ViewBinding implements Unbinder {
  private FragmentSendHome target;

  @UiThread
  public FragmentSendHome_ViewBinding(FragmentSendHome target, View source) {
    this.target = target;

    target.viewTitleTask = Utils.findRequiredView(source, R.id.viewTitleTask, "field 'viewTitleTask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSendHome target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleTask = null;
  }
}
