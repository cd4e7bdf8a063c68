package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PwdSetActivity_ViewBinding implements Unbinder {
  private PwdSetActivity target;

  @UiThread
  public PwdSetActivity_ViewBinding(PwdSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdSetActivity_ViewBinding(PwdSetActivity target, View source) {
    this.target = target;

    target.etTelSetPwd = Utils.findRequiredViewAsType(source, R.id.et_telSetPwd, "field 'etTelSetPwd'", EditText.class);
    target.etCodeSetPwd = Utils.findRequiredViewAsType(source, R.id.et_codeSetPwd, "field 'etCodeSetPwd'", EditText.class);
    target.tvGetCodeSetPwd = Utils.findRequiredViewAsType(source, R.id.tv_getCodeSetPwd, "field 'tvGetCodeSetPwd'", TextView.class);
    target.etNewSetPwd = Utils.findRequiredViewAsType(source, R.id.et_newSetPwd, "field 'etNewSetPwd'", EditText.class);
    target.tvResetPwd = Utils.findRequiredViewAsType(source, R.id.tv_resetPwd, "field 'tvResetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelSetPwd = null;
    target.etCodeSetPwd = null;
    target.tvGetCodeSetPwd = null;
    target.etNewSetPwd = null;
    target.tvResetPwd = null;
  }
}
