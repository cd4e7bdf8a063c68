/*
 * Binds the notice dialog's four views from a given view, or from the window's decor view, and
 * clears them on unbind. Each lookup is required, so a missing id fails with the field named in
 * the message.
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

public class DialogNotice_ViewBinding implements Unbinder {
  private DialogNotice target;

  @UiThread
  public DialogNotice_ViewBinding(DialogNotice target) {
    // Looks views up in the window's decor view, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogNotice_ViewBinding(DialogNotice target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_IKnow, "field 'tvIKnow'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNotice target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProtocol = null;
    target.tvIKnow = null;
    target.llProtocol = null;
  }
}
