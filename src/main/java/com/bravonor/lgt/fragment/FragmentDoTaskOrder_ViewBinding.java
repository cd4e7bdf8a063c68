/*
 * Looks up four required views in the given source view and assigns them to fields of a
 * FragmentDoTaskOrder; unbind clears those fields so the fragment no longer holds the views.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;

public class FragmentDoTaskOrder_ViewBinding implements Unbinder {
  private FragmentDoTaskOrder target;

  @UiThread
  public FragmentDoTaskOrder_ViewBinding(FragmentDoTaskOrder target, View source) {
    this.target = target;

    target.viewTitleOrder = Utils.findRequiredView(source, R.id.viewTitleOrder, "field 'viewTitleOrder'");
    target.stlOrder = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stlOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDoTaskOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleOrder = null;
    target.stlOrder = null;
    target.vpOrder = null;
    target.tvRadius = null;
  }
}
