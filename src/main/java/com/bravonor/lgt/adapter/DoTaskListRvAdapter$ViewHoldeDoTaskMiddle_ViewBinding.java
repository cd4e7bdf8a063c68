/*
 * Finds the five entry views of the shortcut row, four tiles and one text link, by id and stores
 * them in the holder. unbind clears them again and may run only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DoTaskListRvAdapter$ViewHoldeDoTaskMiddle_ViewBinding implements Unbinder {
  private DoTaskListRvAdapter.ViewHoldeDoTaskMiddle target;

  @UiThread
  public DoTaskListRvAdapter$ViewHoldeDoTaskMiddle_ViewBinding(
      DoTaskListRvAdapter.ViewHoldeDoTaskMiddle target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not the LinearLayout or
    // TextView asked for.
    target.llSimpleTask = Utils.findRequiredViewAsType(source, R.id.ll_simpleTask, "field 'llSimpleTask'", LinearLayout.class);
    target.llHighpriceTask = Utils.findRequiredViewAsType(source, R.id.ll_highpriceTask, "field 'llHighpriceTask'", LinearLayout.class);
    target.llInviteFriends = Utils.findRequiredViewAsType(source, R.id.ll_inviteFriends, "field 'llInviteFriends'", LinearLayout.class);
    target.llMyreceiptTask = Utils.findRequiredViewAsType(source, R.id.ll_myreceiptTask, "field 'llMyreceiptTask'", LinearLayout.class);
    target.tvMoreTask = Utils.findRequiredViewAsType(source, R.id.tv_moreTask, "field 'tvMoreTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoTaskListRvAdapter.ViewHoldeDoTaskMiddle target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSimpleTask = null;
    target.llHighpriceTask = null;
    target.llInviteFriends = null;
    target.llMyreceiptTask = null;
    target.tvMoreTask = null;
  }
}
