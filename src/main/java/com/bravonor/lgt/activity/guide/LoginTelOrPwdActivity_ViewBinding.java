/*
 * Binds the three view fields of LoginTelOrPwdActivity to views found by id and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set. A missing view, or one of the wrong type, makes
 * findRequiredViewAsType throw.
 */
package com.bravonor.lgt.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.NoScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class LoginTelOrPwdActivity_ViewBinding implements Unbinder {
  private LoginTelOrPwdActivity target;

  @UiThread
  public LoginTelOrPwdActivity_ViewBinding(LoginTelOrPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTelOrPwdActivity_ViewBinding(LoginTelOrPwdActivity target, View source) {
    this.target = target;

    target.stabBase = Utils.findRequiredViewAsType(source, R.id.stab_base, "field 'stabBase'", SmartTabLayout.class);
    target.nsvpBase = Utils.findRequiredViewAsType(source, R.id.nsvp_base, "field 'nsvpBase'", NoScrollViewPager.class);
    target.view_height = Utils.findRequiredView(source, R.id.view_height, "field 'view_height'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTelOrPwdActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stabBase = null;
    target.nsvpBase = null;
    target.view_height = null;
  }
}
