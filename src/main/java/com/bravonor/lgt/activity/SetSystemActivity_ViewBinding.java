/*
 * Binds the annotated view fields of SetSystemActivity to views found in its layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view and
 * delegates to the two-argument one. The static tvSetAndChangePwd is not bound here; initView
 * assigns it.
 */
package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class SetSystemActivity_ViewBinding implements Unbinder {
  private SetSystemActivity target;

  @UiThread
  public SetSystemActivity_ViewBinding(SetSystemActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSystemActivity_ViewBinding(SetSystemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout edit fails here at bind time.
    target.tvSwitchGetui = Utils.findRequiredViewAsType(source, R.id.tv_switch_Getui, "field 'tvSwitchGetui'", TextView.class);
    target.switchTogBtn = Utils.findRequiredViewAsType(source, R.id.switch_TogBtn, "field 'switchTogBtn'", ToggleButton.class);
    target.tvClearMemory = Utils.findRequiredViewAsType(source, R.id.tv_clearMemory, "field 'tvClearMemory'", TextView.class);
    target.rvClearMemory = Utils.findRequiredViewAsType(source, R.id.rv_clearMemory, "field 'rvClearMemory'", RelativeLayout.class);
    target.tvTestVersion = Utils.findRequiredViewAsType(source, R.id.tv_testVersion, "field 'tvTestVersion'", TextView.class);
    target.rvTestVersion = Utils.findRequiredViewAsType(source, R.id.rv_testVersion, "field 'rvTestVersion'", RelativeLayout.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_aboutUs, "field 'tvAboutUs'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
  }

  /**
   * Nulls each bound field so the activity no longer holds its views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetSystemActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchGetui = null;
    target.switchTogBtn = null;
    target.tvClearMemory = null;
    target.rvClearMemory = null;
    target.tvTestVersion = null;
    target.rvTestVersion = null;
    target.tvFeedBack = null;
    target.tvAboutUs = null;
    target.tvExit = null;
  }
}
