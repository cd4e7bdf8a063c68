/*
 * Binds the merchant row holder. The base binder fills the shared views, and then this one fills
 * the holder's own rivUserLogo. That field hides the base field of the same name, so both end up
 * pointing at the same image view.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class DoTaskOrderMsgListAdapter$LeftMerchantVh_ViewBinding extends DoTaskOrderMsgListAdapter$BaseVh_ViewBinding {
  private DoTaskOrderMsgListAdapter.LeftMerchantVh target;

  @UiThread
  public DoTaskOrderMsgListAdapter$LeftMerchantVh_ViewBinding(
      DoTaskOrderMsgListAdapter.LeftMerchantVh target, View source) {
    super(target, source);

    this.target = target;

    target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_userLogo, "field 'rivUserLogo'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    DoTaskOrderMsgListAdapter.LeftMerchantVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before super.unbind clears the shared ones. Each class keeps its
    // own target and its own guard.
    target.rivUserLogo = null;

    super.unbind();
  }
}
