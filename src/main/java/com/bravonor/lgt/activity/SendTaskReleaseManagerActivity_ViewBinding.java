package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;

public class SendTaskReleaseManagerActivity_ViewBinding implements Unbinder {
  private SendTaskReleaseManagerActivity target;

  @UiThread
  public SendTaskReleaseManagerActivity_ViewBinding(SendTaskReleaseManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskReleaseManagerActivity_ViewBinding(SendTaskReleaseManagerActivity target,
      View source) {
    this.target = target;

    target.stlManager = Utils.findRequiredViewAsType(source, R.id.stl_manager, "field 'stlManager'", SlidingTabLayout.class);
    target.tvRadiusYet = Utils.findRequiredViewAsType(source, R.id.tv_radiusYet, "field 'tvRadiusYet'", TextView.class);
    target.tvRadiusUn = Utils.findRequiredViewAsType(source, R.id.tv_radiusUn, "field 'tvRadiusUn'", TextView.class);
    target.tvRadiusOffline = Utils.findRequiredViewAsType(source, R.id.tv_radiusOffline, "field 'tvRadiusOffline'", TextView.class);
    target.vpManager = Utils.findRequiredViewAsType(source, R.id.vp_manager, "field 'vpManager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTaskReleaseManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlManager = null;
    target.tvRadiusYet = null;
    target.tvRadiusUn = null;
    target.tvRadiusOffline = null;
    target.vpManager = null;
  }
}
