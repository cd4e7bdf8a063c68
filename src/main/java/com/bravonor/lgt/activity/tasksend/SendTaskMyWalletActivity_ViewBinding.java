/*
 * Fills SendTaskMyWalletActivity's nine @BindView fields with the views found by id under a root
 * view and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * fails when a view with that id is missing or is not of the expected type. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class SendTaskMyWalletActivity_ViewBinding implements Unbinder {
  private SendTaskMyWalletActivity target;

  @UiThread
  public SendTaskMyWalletActivity_ViewBinding(SendTaskMyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskMyWalletActivity_ViewBinding(SendTaskMyWalletActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the error raised when a lookup fails.
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balanceMoney, "field 'tvBalanceMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tvBalanceMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_balanceMoneyHint, "field 'tvBalanceMoneyHint'", TextView.class);
    target.tvTotalMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_totalMoneyHint, "field 'tvTotalMoneyHint'", TextView.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_send_task_manager, "field 'llManager'", LinearLayout.class);
    target.tvJumpManager = Utils.findRequiredViewAsType(source, R.id.tv_jumpManager, "field 'tvJumpManager'", TextView.class);
    target.ivCloseJumpManager = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivCloseJumpManager'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a repeated call hits the
    // IllegalStateException instead of clearing them twice.
    SendTaskMyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceMoney = null;
    target.tvTotalMoney = null;
    target.tvWithdraw = null;
    target.tvRecharge = null;
    target.tvBalanceMoneyHint = null;
    target.tvTotalMoneyHint = null;
    target.llManager = null;
    target.tvJumpManager = null;
    target.ivCloseJumpManager = null;
  }
}
