/*
 * Connects the WeChat row, the two agreement links and the phone and password login views to
 * LoginMainActivity's fields by id. Unbind sets all five fields back to null.
 */
package com.bravonor.lgt.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
  private LoginMainActivity target;

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // The short constructor searches for the ids inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
    this.target = target;

    // The WeChat entry is looked up as a RelativeLayout and the other four as TextView. A missing
    // id or a view of another type makes the lookup fail, with the field name in the error.
    target.rlLoginWechatOne = Utils.findRequiredViewAsType(source, R.id.rl_loginWechatOne, "field 'rlLoginWechatOne'", RelativeLayout.class);
    target.tvLoginProtocolOne = Utils.findRequiredViewAsType(source, R.id.tv_loginProtocolOne, "field 'tvLoginProtocolOne'", TextView.class);
    target.tvLoginProtocolTwo = Utils.findRequiredViewAsType(source, R.id.tv_loginProtocolTwo, "field 'tvLoginProtocolTwo'", TextView.class);
    target.tvLoginTel = Utils.findRequiredViewAsType(source, R.id.tv_loginTel, "field 'tvLoginTel'", TextView.class);
    target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_loginPwd, "field 'tvLoginPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMainActivity target = this.target;
    // Calling unbind twice throws, since the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoginWechatOne = null;
    target.tvLoginProtocolOne = null;
    target.tvLoginProtocolTwo = null;
    target.tvLoginTel = null;
    target.tvLoginPwd = null;
  }
}
