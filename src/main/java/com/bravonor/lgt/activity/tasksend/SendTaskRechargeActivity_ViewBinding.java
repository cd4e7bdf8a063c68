/*
 * Connects the three views that SendTaskRechargeActivity declares with @BindView to that
 * activity's fields, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. findRequiredViewAsType
 * fails at bind time if an id is absent or the view has another type, instead of leaving a field
 * null.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.EditTextClearPoint;

public class SendTaskRechargeActivity_ViewBinding implements Unbinder {
  private SendTaskRechargeActivity target;

  @UiThread
  public SendTaskRechargeActivity_ViewBinding(SendTaskRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskRechargeActivity_ViewBinding(SendTaskRechargeActivity target,
      View source) {
    this.target = target;

    target.etInputRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_inputRechargeMoney, "field 'etInputRechargeMoney'", EditTextClearPoint.class);
    target.tvRechargeHint = Utils.findRequiredViewAsType(source, R.id.tv_rechargeHint, "field 'tvRechargeHint'", TextView.class);
    target.tvComfirmPay = Utils.findRequiredViewAsType(source, R.id.tv_comfirmPay, "field 'tvComfirmPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTaskRechargeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputRechargeMoney = null;
    target.tvRechargeHint = null;
    target.tvComfirmPay = null;
  }
}
