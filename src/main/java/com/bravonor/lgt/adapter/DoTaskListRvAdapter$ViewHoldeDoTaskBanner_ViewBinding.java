/*
 * Connects the banner row holder to its layout: the constructor finds the banner view by id and
 * stores it in the holder, and unbind clears both again.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.youth.banner.Banner;

public class DoTaskListRvAdapter$ViewHoldeDoTaskBanner_ViewBinding implements Unbinder {
  private DoTaskListRvAdapter.ViewHoldeDoTaskBanner target;

  @UiThread
  public DoTaskListRvAdapter$ViewHoldeDoTaskBanner_ViewBinding(
      DoTaskListRvAdapter.ViewHoldeDoTaskBanner target, View source) {
    this.target = target;

    target.bannerItem = Utils.findRequiredViewAsType(source, R.id.banner_item, "field 'bannerItem'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoTaskListRvAdapter.ViewHoldeDoTaskBanner target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerItem = null;
  }
}
