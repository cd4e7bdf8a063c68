/*
 * Binds eight views of SendVipActivity, two of them RecyclerViews, onto its fields by id and
 * clears them in unbind. The one-argument constructor searches the activity's decor view, so
 * content must be set first.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class SendVipActivity_ViewBinding implements Unbinder {
  private SendVipActivity target;

  @UiThread
  public SendVipActivity_ViewBinding(SendVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVipActivity_ViewBinding(SendVipActivity target, View source) {
    // Each lookup below fails at bind time if the id is missing from the searched view or the view
    // is not of the stated class.
    this.target = target;

    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vipTime, "field 'tvVipTime'", TextView.class);
    target.tvYouUnOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_youUnOpenVip, "field 'tvYouUnOpenVip'", TextView.class);
    target.tvOpenVipOrPay = Utils.findRequiredViewAsType(source, R.id.tv_openVipOrPay, "field 'tvOpenVipOrPay'", TextView.class);
    target.rvVipChoose = Utils.findRequiredViewAsType(source, R.id.rv_vipChoose, "field 'rvVipChoose'", RecyclerView.class);
    // These four ids use underscores while their fields use camel case; the id rv_vip_right feeds
    // the field rvVipRights.
    target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
    target.tvVipEquity = Utils.findRequiredViewAsType(source, R.id.tv_vip_equity, "field 'tvVipEquity'", TextView.class);
    target.tvExperienceTips = Utils.findRequiredViewAsType(source, R.id.tv_experience_tips, "field 'tvExperienceTips'", TextView.class);
    target.rvVipRights = Utils.findRequiredViewAsType(source, R.id.rv_vip_right, "field 'rvVipRights'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVipActivity target = this.target;
    // Throws if unbind was already called, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight bound fields are cleared here; a view added to the constructor must be added to
    // this list too.
    target.tvVipTime = null;
    target.tvYouUnOpenVip = null;
    target.tvOpenVipOrPay = null;
    target.rvVipChoose = null;
    target.ivVipStatus = null;
    target.tvVipEquity = null;
    target.tvExperienceTips = null;
    target.rvVipRights = null;
  }
}
