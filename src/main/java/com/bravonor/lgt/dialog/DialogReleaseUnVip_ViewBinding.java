/*
 * Binds the five views of a DialogReleaseUnVip to its fields and releases them again. The
 * constructor looks up each view under the given root and stores it on the target. unbind() drops
 * the target reference before nulling the same five fields, so a second unbind() throws instead of
 * clearing twice.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogReleaseUnVip_ViewBinding implements Unbinder {
  private DialogReleaseUnVip target;

  @UiThread
  public DialogReleaseUnVip_ViewBinding(DialogReleaseUnVip target) {
    // With no root given, the dialog window's decor view is searched, so the dialog's content view
    // must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReleaseUnVip_ViewBinding(DialogReleaseUnVip target, View source) {
    this.target = target;

    target.ivCloseVip = Utils.findRequiredViewAsType(source, R.id.iv_closeVip, "field 'ivCloseVip'", ImageView.class);
    target.tvUnVipHint = Utils.findRequiredViewAsType(source, R.id.tv_unVipHint, "field 'tvUnVipHint'", TextView.class);
    target.tvContactCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_contactCustomerService, "field 'tvContactCustomerService'", TextView.class);
    target.tvCancelVip = Utils.findRequiredViewAsType(source, R.id.tv_cancelVip, "field 'tvCancelVip'", TextView.class);
    target.llVipBg = Utils.findRequiredViewAsType(source, R.id.ll_vipBg, "field 'llVipBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReleaseUnVip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseVip = null;
    target.tvUnVipHint = null;
    target.tvContactCustomerService = null;
    target.tvCancelVip = null;
    target.llVipBg = null;
  }
}
