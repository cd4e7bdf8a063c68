/*
 * Assigns the popup's rvPop field from the given root view and clears it on unbind; a second
 * unbind throws because target is cleared first.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PopRecycleview_ViewBinding implements Unbinder {
  private PopRecycleview target;

  @UiThread
  public PopRecycleview_ViewBinding(PopRecycleview target, View source) {
    this.target = target;

    // Throws if rv_pop is missing from source or is not a RecyclerView.
    target.rvPop = Utils.findRequiredViewAsType(source, R.id.rv_pop, "field 'rvPop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopRecycleview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPop = null;
  }
}
