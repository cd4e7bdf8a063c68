/*
 * Connects DialogReleasePay's nine view fields, covering the amount and balance texts, the two
 * not-enough notices, the three method icons, the confirm button and the points row, to views
 * found by id under a source view. unbind clears them again. The one-argument constructor searches
 * the dialog window's decor view, so the content view must already be set, which getContentView
 * does before its ButterKnife.bind call. Each lookup goes through findRequiredViewAsType and fails
 * if the id is missing or the view has another type.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogReleasePay_ViewBinding implements Unbinder {
  private DialogReleasePay target;

  @UiThread
  public DialogReleasePay_ViewBinding(DialogReleasePay target) {
    // Uses the decor view as the search root because it holds the dialog's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReleasePay_ViewBinding(DialogReleasePay target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when its view is missing or of the
    // wrong class.
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_needPay, "field 'tvNeedPay'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceNoEnough = Utils.findRequiredViewAsType(source, R.id.tv_balanceNoEnough, "field 'tvBalanceNoEnough'", TextView.class);
    target.tvIntegralNoEnough = Utils.findRequiredViewAsType(source, R.id.tv_integralNoEnough, "field 'tvIntegralNoEnough'", TextView.class);
    target.ivPayBalance = Utils.findRequiredViewAsType(source, R.id.iv_payBalance, "field 'ivPayBalance'", ImageView.class);
    target.ivPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_payWechat, "field 'ivPayWechat'", ImageView.class);
    target.ivPayIntegral = Utils.findRequiredViewAsType(source, R.id.iv_payIntegral, "field 'ivPayIntegral'", ImageView.class);
    target.tvPayComfire = Utils.findRequiredViewAsType(source, R.id.tv_payComfire, "field 'tvPayComfire'", TextView.class);
    target.rlPayIntegral = Utils.findRequiredViewAsType(source, R.id.rl_payIntegral, "field 'rlPayIntegral'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReleasePay target = this.target;
    // Prevents a second unbind on the same binding; after the first call target is null and this
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are set to null, so a later onClick in the dialog that touches these views
    // would get null.
    target.tvNeedPay = null;
    target.tvBalance = null;
    target.tvBalanceNoEnough = null;
    target.tvIntegralNoEnough = null;
    target.ivPayBalance = null;
    target.ivPayWechat = null;
    target.ivPayIntegral = null;
    target.tvPayComfire = null;
    target.rlPayIntegral = null;
  }
}
