/*
 * Connects the value and name text views of a status statistics row to the fields of
 * AdTaskDetailRvStateAdapter.ViewHoldeAdTaskList. unbind clears both fields and may run only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdTaskDetailRvStateAdapter$ViewHoldeAdTaskList_ViewBinding implements Unbinder {
  private AdTaskDetailRvStateAdapter.ViewHoldeAdTaskList target;

  @UiThread
  public AdTaskDetailRvStateAdapter$ViewHoldeAdTaskList_ViewBinding(AdTaskDetailRvStateAdapter.ViewHoldeAdTaskList target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw an exception naming the field.
    target.tvStateValue = Utils.findRequiredViewAsType(source, R.id.tv_stateValue, "field 'tvStateValue'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_stateName, "field 'tvStateName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailRvStateAdapter.ViewHoldeAdTaskList target = this.target;
    // Because the target is cleared first, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStateValue = null;
    target.tvStateName = null;
  }
}
