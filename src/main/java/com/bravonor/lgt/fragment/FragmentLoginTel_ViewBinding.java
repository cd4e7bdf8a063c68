/*
 * Binds the login fragment's six view fields to views in a layout and later clears them. The
 * constructor looks up each id in the given root view and assigns the result to the matching field
 * of the fragment. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * sets every field to null and forgets the target, so any second call throws.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class FragmentLoginTel_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null marks bindings that have already been cleared.
   */
  private FragmentLoginTel target;

  @UiThread
  public FragmentLoginTel_ViewBinding(FragmentLoginTel target, View source) {
    this.target = target;

    target.etTelLogin = Utils.findRequiredViewAsType(source, R.id.et_telLogin, "field 'etTelLogin'", EditText.class);
    target.etCodeLogin = Utils.findRequiredViewAsType(source, R.id.et_codeLogin, "field 'etCodeLogin'", EditText.class);
    target.tvGetCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_getCodeLogin, "field 'tvGetCodeLogin'", TextView.class);
    target.tvTelLogin = Utils.findRequiredViewAsType(source, R.id.tv_telLogin, "field 'tvTelLogin'", TextView.class);
    target.tvLoginProtocolOne = Utils.findRequiredViewAsType(source, R.id.tv_loginProtocolOne, "field 'tvLoginProtocolOne'", TextView.class);
    target.tvLoginProtocolTwo = Utils.findRequiredViewAsType(source, R.id.tv_loginProtocolTwo, "field 'tvLoginProtocolTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLoginTel target = this.target;
    // Guards against a double unbind, which would otherwise go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is what its null checks test for.
    target.etTelLogin = null;
    target.etCodeLogin = null;
    target.tvGetCodeLogin = null;
    target.tvTelLogin = null;
    target.tvLoginProtocolOne = null;
    target.tvLoginProtocolTwo = null;
  }
}
