/*
 * View binder for TestActivity that fills its tab strip and pager fields from the inflated view
 * tree and clears them again when unbound.
 */
package com.bravonor.lgt.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // With no source view given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMain = null;
    target.vpMain = null;
  }
}
