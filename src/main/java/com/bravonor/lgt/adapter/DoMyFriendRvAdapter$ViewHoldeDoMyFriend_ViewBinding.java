/*
 * Binds the six views of a friend-list row holder by resource id, and clears them again. The
 * constructor looks up each id in the row's root view with a type check and stores it in the
 * holder. unbind nulls those fields and the stored target, so a second call throws.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class DoMyFriendRvAdapter$ViewHoldeDoMyFriend_ViewBinding implements Unbinder {
  /**
   * The filled holder, kept for unbind and set to null once unbind has run.
   */
  private DoMyFriendRvAdapter.ViewHoldeDoMyFriend target;

  @UiThread
  public DoMyFriendRvAdapter$ViewHoldeDoMyFriend_ViewBinding(
      DoMyFriendRvAdapter.ViewHoldeDoMyFriend target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view is not of the stated
    // class, and the message names the field.
    target.ivHeadMyFriend = Utils.findRequiredViewAsType(source, R.id.iv_headMyFriend, "field 'ivHeadMyFriend'", RoundImageView.class);
    target.ivShowVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_showVipLogo, "field 'ivShowVipLogo'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_moneyType, "field 'tvMoneyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoMyFriendRvAdapter.ViewHoldeDoMyFriend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadMyFriend = null;
    target.ivShowVipLogo = null;
    target.tvNickName = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
  }
}
