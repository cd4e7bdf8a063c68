/*
 * Wires five views of a DialogUpdateApp into its fields and empties them again later. A
 * constructor looks each view up by id under a root view and assigns it to the matching field, and
 * unbind undoes this once.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogUpdateApp_ViewBinding implements Unbinder {
  private DialogUpdateApp target;

  @UiThread
  public DialogUpdateApp_ViewBinding(DialogUpdateApp target) {
    // With no root given, the dialog window's decor view is searched, so all five ids must already
    // be in the window's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogUpdateApp_ViewBinding(DialogUpdateApp target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.tvTitleUpdate = Utils.findRequiredViewAsType(source, R.id.tv_titleUpdate, "field 'tvTitleUpdate'", TextView.class);
    target.etContentUpdate = Utils.findRequiredViewAsType(source, R.id.et_contentUpdate, "field 'etContentUpdate'", EditText.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.llUpdateBg = Utils.findRequiredViewAsType(source, R.id.ll_updateBg, "field 'llUpdateBg'", LinearLayout.class);
    target.ivCloseUpdate = Utils.findRequiredViewAsType(source, R.id.iv_closeUpdate, "field 'ivCloseUpdate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    DialogUpdateApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleUpdate = null;
    target.etContentUpdate = null;
    target.tvUpdate = null;
    target.llUpdateBg = null;
    target.ivCloseUpdate = null;
  }
}
