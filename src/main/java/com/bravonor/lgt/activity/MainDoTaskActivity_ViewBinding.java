/*
 * Butter Knife binding for MainDoTaskActivity: the constructor finds six required views in source
 * and assigns them to the activity's fields, throwing if one is missing or of the wrong type.
 * unbind sets those fields to null and clears target, so the activity's null checks on
 * tvRadiusOrder, rbBanner and ivActivityBanner stop work after unbinding.
 */
package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.NoScrollViewPagerHome;

public class MainDoTaskActivity_ViewBinding implements Unbinder {
  private MainDoTaskActivity target;

  @UiThread
  public MainDoTaskActivity_ViewBinding(MainDoTaskActivity target) {
    // Searches the window's decor view, which holds the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDoTaskActivity_ViewBinding(MainDoTaskActivity target, View source) {
    this.target = target;

    target.rgMainDoTask = Utils.findRequiredViewAsType(source, R.id.rg_mainDoTask, "field 'rgMainDoTask'", RadioGroup.class);
    target.vpMainDoTask = Utils.findRequiredViewAsType(source, R.id.vp_mainDoTask, "field 'vpMainDoTask'", NoScrollViewPagerHome.class);
    target.tvRadiusOrder = Utils.findRequiredViewAsType(source, R.id.tv_radiusOrder, "field 'tvRadiusOrder'", TextView.class);
    target.ivActivityBanner = Utils.findRequiredViewAsType(source, R.id.iv_activityBanner, "field 'ivActivityBanner'", ImageView.class);
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", RadioButton.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDoTaskActivity target = this.target;
    // target is cleared next, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMainDoTask = null;
    target.vpMainDoTask = null;
    target.tvRadiusOrder = null;
    target.ivActivityBanner = null;
    target.rbBanner = null;
    target.tvTest = null;
  }
}
