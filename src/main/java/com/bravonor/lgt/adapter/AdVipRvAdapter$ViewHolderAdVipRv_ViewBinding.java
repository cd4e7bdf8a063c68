/*
 * Binds the two rights TextViews of one VIP rights row into the holder's fields from the given
 * view, and clears them once on unbind; a second unbind throws IllegalStateException.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdVipRvAdapter$ViewHolderAdVipRv_ViewBinding implements Unbinder {
  private AdVipRvAdapter.ViewHolderAdVipRv target;

  @UiThread
  public AdVipRvAdapter$ViewHolderAdVipRv_ViewBinding(AdVipRvAdapter.ViewHolderAdVipRv target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not a TextView.
    target.tvVipRight = Utils.findRequiredViewAsType(source, R.id.tv_vip_right_rv, "field 'tvVipRight'", TextView.class);
    target.tvNotVipRight = Utils.findRequiredViewAsType(source, R.id.tv_not_vip_right_rv, "field 'tvNotVipRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdVipRvAdapter.ViewHolderAdVipRv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipRight = null;
    target.tvNotVipRight = null;
  }
}
