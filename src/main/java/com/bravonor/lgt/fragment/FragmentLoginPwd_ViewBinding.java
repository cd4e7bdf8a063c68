/*
 * Butter Knife binding for FragmentLoginPwd: the constructor looks up seven views in source and
 * assigns them to the fragment's fields, and unbind clears those fields once.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class FragmentLoginPwd_ViewBinding implements Unbinder {
  private FragmentLoginPwd target;

  @UiThread
  public FragmentLoginPwd_ViewBinding(FragmentLoginPwd target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails at bind time, not later on
    // first use.
    target.etAccountLogin = Utils.findRequiredViewAsType(source, R.id.et_AccountLogin, "field 'etAccountLogin'", EditText.class);
    target.etAccountPwdLogin = Utils.findRequiredViewAsType(source, R.id.et_AccountPwdLogin, "field 'etAccountPwdLogin'", EditText.class);
    target.ivPwdShowOrGone = Utils.findRequiredViewAsType(source, R.id.iv_pwdShowOrGone, "field 'ivPwdShowOrGone'", ImageView.class);
    target.tvPwdForget = Utils.findRequiredViewAsType(source, R.id.tv_pwdForget, "field 'tvPwdForget'", TextView.class);
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwdLogin, "field 'tvPwdLogin'", TextView.class);
    target.tvLoginProtocolOne = Utils.findRequiredViewAsType(source, R.id.tv_loginProtocolOne, "field 'tvLoginProtocolOne'", TextView.class);
    target.tvLoginProtocolTwo = Utils.findRequiredViewAsType(source, R.id.tv_loginProtocolTwo, "field 'tvLoginProtocolTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLoginPwd target = this.target;
    // Guards against unbinding twice, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code must not touch them until
    // it is bound again.
    target.etAccountLogin = null;
    target.etAccountPwdLogin = null;
    target.ivPwdShowOrGone = null;
    target.tvPwdForget = null;
    target.tvPwdLogin = null;
    target.tvLoginProtocolOne = null;
    target.tvLoginProtocolTwo = null;
  }
}
