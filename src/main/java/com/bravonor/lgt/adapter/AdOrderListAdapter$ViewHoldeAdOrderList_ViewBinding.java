/*
 * Connects an order row holder to its views: the constructor looks up the avatar image, nickname,
 * state, time and badge views by id and assigns them to the holder, and unbind clears every field
 * and the target. A binding can be unbound only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class AdOrderListAdapter$ViewHoldeAdOrderList_ViewBinding implements Unbinder {
  private AdOrderListAdapter.ViewHoldeAdOrderList target;

  @UiThread
  public AdOrderListAdapter$ViewHoldeAdOrderList_ViewBinding(
      AdOrderListAdapter.ViewHoldeAdOrderList target, View source) {
    this.target = target;

    target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_userLogo, "field 'rivUserLogo'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    // The field name and the view id differ here; the quoted string gives the field name for
    // Butter Knife's error message if the view is missing or of the wrong type.
    target.tvTaskOrderRedRadiusSend = Utils.findRequiredViewAsType(source, R.id.tv_taskOrderRedRadius, "field 'tvTaskOrderRedRadiusSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdOrderListAdapter.ViewHoldeAdOrderList target = this.target;
    // Calling unbind a second time throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivUserLogo = null;
    target.tvNickName = null;
    target.tvOrderState = null;
    target.tvOrderTime = null;
    target.tvTaskOrderRedRadiusSend = null;
  }
}
