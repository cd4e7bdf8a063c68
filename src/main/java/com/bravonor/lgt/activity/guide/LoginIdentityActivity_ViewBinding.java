/*
 * Connects the two role views of the identity screen to the activity's fields by id, and sets them
 * to null on unbind.
 */
package com.bravonor.lgt.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class LoginIdentityActivity_ViewBinding implements Unbinder {
  private LoginIdentityActivity target;

  @UiThread
  public LoginIdentityActivity_ViewBinding(LoginIdentityActivity target) {
    // Searches for the ids inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginIdentityActivity_ViewBinding(LoginIdentityActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view is not
    // a TextView.
    target.tvIdentitySend = Utils.findRequiredViewAsType(source, R.id.tv_identitySend, "field 'tvIdentitySend'", TextView.class);
    target.tvIdentityDo = Utils.findRequiredViewAsType(source, R.id.tv_identityDo, "field 'tvIdentityDo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginIdentityActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentitySend = null;
    target.tvIdentityDo = null;
  }
}
