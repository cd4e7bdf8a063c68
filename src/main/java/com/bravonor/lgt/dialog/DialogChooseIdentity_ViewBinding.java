/*
 * Fills DialogChooseIdentity's annotated view fields by id from a source view and clears them
 * again on unbind. The one-argument constructor searches the dialog's decor view, so the content
 * view must already be set. ButterKnife.bind(this, view) in the dialog reaches the two-argument
 * constructor with the inflated view.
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

public class DialogChooseIdentity_ViewBinding implements Unbinder {
  private DialogChooseIdentity target;

  @UiThread
  public DialogChooseIdentity_ViewBinding(DialogChooseIdentity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogChooseIdentity_ViewBinding(DialogChooseIdentity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_IKnow, "field 'tvIKnow'", TextView.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_Disagree, "field 'tvDisagree'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChooseIdentity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProtocol = null;
    target.tvIKnow = null;
    target.tvDisagree = null;
    target.llProtocol = null;
  }
}
