/*
 * Looks up the three text views of PaySuccessActivity under the window's decor view, assigns them
 * to its fields, and clears them on unbind.
 */
package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvComfirmSuccess = Utils.findRequiredViewAsType(source, R.id.tv_comfirmSuccess, "field 'tvComfirmSuccess'", TextView.class);
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_successTitle, "field 'tvSuccessTitle'", TextView.class);
    target.tvSuccessContent = Utils.findRequiredViewAsType(source, R.id.tv_successContent, "field 'tvSuccessContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComfirmSuccess = null;
    target.tvSuccessTitle = null;
    target.tvSuccessContent = null;
  }
}
