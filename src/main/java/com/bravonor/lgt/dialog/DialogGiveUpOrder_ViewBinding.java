/*
 * Binds the five annotated fields of DialogGiveUpOrder to views found by id in a source view, and
 * sets them back to null on unbind.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogGiveUpOrder_ViewBinding implements Unbinder {
  private DialogGiveUpOrder target;

  @UiThread
  public DialogGiveUpOrder_ViewBinding(DialogGiveUpOrder target) {
    // Without an explicit source, the dialog window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogGiveUpOrder_ViewBinding(DialogGiveUpOrder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.rvGiveUpOrder = Utils.findRequiredViewAsType(source, R.id.rv_giveUpOrder, "field 'rvGiveUpOrder'", RecyclerView.class);
    target.etGiveUpReason = Utils.findRequiredViewAsType(source, R.id.et_giveUpReason, "field 'etGiveUpReason'", EditText.class);
    target.tvOkGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_okGiveUp, "field 'tvOkGiveUp'", TextView.class);
    target.tvCancelGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_cancelGiveUp, "field 'tvCancelGiveUp'", TextView.class);
    target.llGiveUpOrderBg = Utils.findRequiredViewAsType(source, R.id.ll_giveUpOrderBg, "field 'llGiveUpOrderBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGiveUpOrder target = this.target;
    // A second unbind fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGiveUpOrder = null;
    target.etGiveUpReason = null;
    target.tvOkGiveUp = null;
    target.tvCancelGiveUp = null;
    target.llGiveUpOrderBg = null;
  }
}
