/*
 * Finds the bottom row's RecyclerView in a root view and stores it on the holder, then clears that
 * reference on unbind.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdHomeAdapter$ViewHoldeHomeBottom_ViewBinding implements Unbinder {
  private AdHomeAdapter.ViewHoldeHomeBottom target;

  @UiThread
  public AdHomeAdapter$ViewHoldeHomeBottom_ViewBinding(AdHomeAdapter.ViewHoldeHomeBottom target, View source) {
    this.target = target;

    target.rvHomeBottom = Utils.findRequiredViewAsType(source, R.id.rv_homeBottom, "field 'rvHomeBottom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdHomeAdapter.ViewHoldeHomeBottom target = this.target;
    // Because the first call sets target to null, a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeBottom = null;
  }
}
