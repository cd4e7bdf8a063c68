/*
 * Wires the four views that MainSendTaskActivity uses into its fields, looking each up by id under
 * the window's decor view, and clears them again on unbind. The activity's null checks on these
 * fields rely on that clearing.
 */
package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.NoScrollViewPagerHome;

public class MainSendTaskActivity_ViewBinding implements Unbinder {
  private MainSendTaskActivity target;

  @UiThread
  public MainSendTaskActivity_ViewBinding(MainSendTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSendTaskActivity_ViewBinding(MainSendTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four.
    target.rgMainSendTask = Utils.findRequiredViewAsType(source, R.id.rg_mainSendTask, "field 'rgMainSendTask'", RadioGroup.class);
    target.vpMainSendTask = Utils.findRequiredViewAsType(source, R.id.vp_mainSendTask, "field 'vpMainSendTask'", NoScrollViewPagerHome.class);
    target.tvRadiusOrder = Utils.findRequiredViewAsType(source, R.id.tv_radiusOrder, "field 'tvRadiusOrder'", TextView.class);
    target.tvSeviceMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_seviceMsgNum, "field 'tvSeviceMsgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSendTaskActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMainSendTask = null;
    target.vpMainSendTask = null;
    target.tvRadiusOrder = null;
    target.tvSeviceMsgNum = null;
  }
}
