/*
 * Binds the five @BindView fields of SendTaskOrderListActivity to views found by id under a source
 * view and clears them again in unbind. When no source view is given, the window's decor view is
 * used. Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing
 * from the layout or, in the typed form, if the view has another class.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;

public class SendTaskOrderListActivity_ViewBinding implements Unbinder {
  private SendTaskOrderListActivity target;

  @UiThread
  public SendTaskOrderListActivity_ViewBinding(SendTaskOrderListActivity target) {
    // This form searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskOrderListActivity_ViewBinding(SendTaskOrderListActivity target, View source) {
    this.target = target;

    target.stlOrder = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stlOrder'", SlidingTabLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTaskOrderListActivity target = this.target;
    // Bindings can be cleared only once: target is nulled before the fields, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlOrder = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.tvRadius = null;
    target.vpOrder = null;
  }
}
