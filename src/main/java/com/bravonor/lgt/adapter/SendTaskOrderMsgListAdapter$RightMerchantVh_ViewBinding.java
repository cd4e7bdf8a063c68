/*
 * Binds the one extra field of the merchant-side holder, its own avatar view, after the base
 * binding has filled the shared row fields.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class SendTaskOrderMsgListAdapter$RightMerchantVh_ViewBinding extends SendTaskOrderMsgListAdapter$BaseVh_ViewBinding {
  private SendTaskOrderMsgListAdapter.RightMerchantVh target;

  @UiThread
  public SendTaskOrderMsgListAdapter$RightMerchantVh_ViewBinding(SendTaskOrderMsgListAdapter.RightMerchantVh target,
      View source) {
    super(target, source);

    this.target = target;

    target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_userLogo, "field 'rivUserLogo'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    SendTaskOrderMsgListAdapter.RightMerchantVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the subclass's hiding field is cleared here; the base field of the same name is cleared
    // by super.unbind().
    target.rivUserLogo = null;

    super.unbind();
  }
}
