package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PwdChangeActivity_ViewBinding implements Unbinder {
  private PwdChangeActivity target;

  @UiThread
  public PwdChangeActivity_ViewBinding(PwdChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdChangeActivity_ViewBinding(PwdChangeActivity target, View source) {
    this.target = target;

    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwdOne = Utils.findRequiredViewAsType(source, R.id.et_newPwdOne, "field 'etNewPwdOne'", EditText.class);
    target.etNewPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_newPwdTwo, "field 'etNewPwdTwo'", EditText.class);
    target.tvConfireChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_confireChangePwd, "field 'tvConfireChangePwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwdOne = null;
    target.etNewPwdTwo = null;
    target.tvConfireChangePwd = null;
  }
}
