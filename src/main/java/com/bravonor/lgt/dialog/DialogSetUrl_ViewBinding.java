/*
 * Binds the host-setting dialog's six views from a given view, or from the window's decor view,
 * and nulls them again on unbind. Each lookup is required, so a missing id throws with the field
 * named. The first constructor delegates to the second, so both paths fill the same fields.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogSetUrl_ViewBinding implements Unbinder {
  private DialogSetUrl target;

  @UiThread
  public DialogSetUrl_ViewBinding(DialogSetUrl target) {
    // Uses the window's decor view as the source, so the content view must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSetUrl_ViewBinding(DialogSetUrl target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_IKnow, "field 'tvIKnow'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_Disagree, "field 'tvDisagree'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSetUrl target = this.target;
    // Unbind works once. The first call clears the target, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIKnow = null;
    target.tvProtocol = null;
    target.tvUrl = null;
    target.tvDisagree = null;
    target.llProtocol = null;
  }
}
