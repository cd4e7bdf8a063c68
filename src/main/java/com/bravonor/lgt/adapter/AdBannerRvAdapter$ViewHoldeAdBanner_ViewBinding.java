/*
 * Binds and unbinds the banner image view of AdBannerRvAdapter.ViewHoldeAdBanner: the constructor
 * finds R.id.iv_banner under the source view, type-checked as an ImageView, and stores it in the
 * holder's field, and unbind clears that field again.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdBannerRvAdapter$ViewHoldeAdBanner_ViewBinding implements Unbinder {
  private AdBannerRvAdapter.ViewHoldeAdBanner target;

  @UiThread
  public AdBannerRvAdapter$ViewHoldeAdBanner_ViewBinding(AdBannerRvAdapter.ViewHoldeAdBanner target, View source) {
    this.target = target;

    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdBannerRvAdapter.ViewHoldeAdBanner target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_banner = null;
  }
}
