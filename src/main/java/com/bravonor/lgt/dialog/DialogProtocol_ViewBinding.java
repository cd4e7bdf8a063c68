/*
 * Binds the five annotated fields of DialogProtocol to views looked up by id in a source view, and
 * clears them on unbind.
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

public class DialogProtocol_ViewBinding implements Unbinder {
  private DialogProtocol target;

  @UiThread
  public DialogProtocol_ViewBinding(DialogProtocol target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogProtocol_ViewBinding(DialogProtocol target, View source) {
    this.target = target;

    // A lookup throws when an id is missing or has another view type, and the message names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_IKnow, "field 'tvIKnow'", TextView.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_Disagree, "field 'tvDisagree'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProtocol target = this.target;
    // Unbind may run only once, and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProtocol = null;
    target.tvIKnow = null;
    target.tvDisagree = null;
    target.llProtocol = null;
  }
}
