/*
 * Connects the four views of the phone-binding screen to the activity's fields by id, and sets
 * them back to null on unbind.
 */
package com.bravonor.lgt.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  @UiThread
  public BindTelActivity_ViewBinding(BindTelActivity target) {
    // The one-argument form searches for the ids inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelActivity_ViewBinding(BindTelActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has a
    // different type.
    target.etTelBindTel = Utils.findRequiredViewAsType(source, R.id.et_telBindTel, "field 'etTelBindTel'", EditText.class);
    target.etCodeBindTel = Utils.findRequiredViewAsType(source, R.id.et_codeBindTel, "field 'etCodeBindTel'", EditText.class);
    target.tvGetCodeBindTel = Utils.findRequiredViewAsType(source, R.id.tv_getCodeBindTel, "field 'tvGetCodeBindTel'", TextView.class);
    target.tvTelBindTel = Utils.findRequiredViewAsType(source, R.id.tv_telBindTel, "field 'tvTelBindTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTelActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelBindTel = null;
    target.etCodeBindTel = null;
    target.tvGetCodeBindTel = null;
    target.tvTelBindTel = null;
  }
}
