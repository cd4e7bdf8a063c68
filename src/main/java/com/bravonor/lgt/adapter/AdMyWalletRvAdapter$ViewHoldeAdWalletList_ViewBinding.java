/*
 * Connects a wallet row holder to its views: the constructor looks up each required view in the
 * inflated row by id and stores it in the holder's field, and unbind clears those fields and the
 * stored target. A binding can be unbound only once.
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

public class AdMyWalletRvAdapter$ViewHoldeAdWalletList_ViewBinding implements Unbinder {
  private AdMyWalletRvAdapter.ViewHoldeAdWalletList target;

  @UiThread
  public AdMyWalletRvAdapter$ViewHoldeAdWalletList_ViewBinding(
      AdMyWalletRvAdapter.ViewHoldeAdWalletList target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name appears in that error message.
    target.tvTitleWallet = Utils.findRequiredViewAsType(source, R.id.tv_titleWallet, "field 'tvTitleWallet'", TextView.class);
    target.tvTitleHintWallet = Utils.findRequiredViewAsType(source, R.id.tv_titleHintWallet, "field 'tvTitleHintWallet'", TextView.class);
    target.tvMoneyWallet = Utils.findRequiredViewAsType(source, R.id.tv_moneyWallet, "field 'tvMoneyWallet'", TextView.class);
    target.tvTimeWallet = Utils.findRequiredViewAsType(source, R.id.tv_timeWallet, "field 'tvTimeWallet'", TextView.class);
    target.llWallet_bg = Utils.findRequiredViewAsType(source, R.id.ll_wallet_bg, "field 'llWallet_bg'", LinearLayout.class);
    // whiteLine is looked up as a plain View, so no type is checked for it.
    target.whiteLine = Utils.findRequiredView(source, R.id.white_line, "field 'whiteLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdMyWalletRvAdapter.ViewHoldeAdWalletList target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleWallet = null;
    target.tvTitleHintWallet = null;
    target.tvMoneyWallet = null;
    target.tvTimeWallet = null;
    target.llWallet_bg = null;
    target.whiteLine = null;
  }
}
