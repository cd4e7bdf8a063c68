/*
 * Finds the six views of one VIP payment row in the given view and stores them in the holder's
 * fields; unbind nulls them all and may be called only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdVipAdapter$ViewHoldeAdVipPayList_ViewBinding implements Unbinder {
  private AdVipAdapter.ViewHoldeAdVipPayList target;

  @UiThread
  public AdVipAdapter$ViewHoldeAdVipPayList_ViewBinding(AdVipAdapter.ViewHoldeAdVipPayList target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, so the row
    // layout must contain all six ids with these types.
    target.rvBgVipPay = Utils.findRequiredViewAsType(source, R.id.rv_bgVipPay, "field 'rvBgVipPay'", RelativeLayout.class);
    // The holder field llBgVipPay is bound to the view with id ll_param, not to an id matching its
    // name.
    target.llBgVipPay = Utils.findRequiredViewAsType(source, R.id.ll_param, "field 'llBgVipPay'", LinearLayout.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.tvPayTimeOver = Utils.findRequiredViewAsType(source, R.id.tv_payTimeOver, "field 'tvPayTimeOver'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdVipAdapter.ViewHoldeAdVipPayList target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBgVipPay = null;
    target.llBgVipPay = null;
    target.tvVipType = null;
    target.tvPayMoney = null;
    target.tvPayTimeOver = null;
    target.tvVipStatus = null;
  }
}
