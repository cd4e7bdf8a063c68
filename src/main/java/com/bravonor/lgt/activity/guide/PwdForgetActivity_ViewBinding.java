/*
 * Connects the seven view fields of PwdForgetActivity to their views by id and clears them in
 * unbind. The single-argument constructor looks the views up under the activity window's decor
 * view, so it has to run after the layout is inflated. findRequiredViewAsType throws if an id is
 * missing or the view is not of the requested class.
 */
package com.bravonor.lgt.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PwdForgetActivity_ViewBinding implements Unbinder {
  private PwdForgetActivity target;

  @UiThread
  public PwdForgetActivity_ViewBinding(PwdForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdForgetActivity_ViewBinding(PwdForgetActivity target, View source) {
    // target is kept so unbind can null the same fields later. A null target marks the binding as
    // already released.
    this.target = target;

    target.llBgForgetPwd = Utils.findRequiredViewAsType(source, R.id.ll_bgForgetPwd, "field 'llBgForgetPwd'", LinearLayout.class);
    target.etTelForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_telForgetPwd, "field 'etTelForgetPwd'", EditText.class);
    target.etCodeForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_codeForgetPwd, "field 'etCodeForgetPwd'", EditText.class);
    target.tvGetCodeForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_getCodeForgetPwd, "field 'tvGetCodeForgetPwd'", TextView.class);
    target.etPwdOneForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwdOneForgetPwd, "field 'etPwdOneForgetPwd'", EditText.class);
    target.etPwdTwoForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwdTwoForgetPwd, "field 'etPwdTwoForgetPwd'", EditText.class);
    target.tvConfirmForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirmForgetPwd, "field 'tvConfirmForgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdForgetActivity target = this.target;
    // A second unbind throws instead of repeating. After the first one the activity's view fields
    // are null, so callbacks in PwdForgetActivity that run later see null and skip their view
    // updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBgForgetPwd = null;
    target.etTelForgetPwd = null;
    target.etCodeForgetPwd = null;
    target.tvGetCodeForgetPwd = null;
    target.etPwdOneForgetPwd = null;
    target.etPwdTwoForgetPwd = null;
    target.tvConfirmForgetPwd = null;
  }
}
