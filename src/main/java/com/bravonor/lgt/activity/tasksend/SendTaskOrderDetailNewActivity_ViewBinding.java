/*
 * Fills SendTaskOrderDetailNewActivity's bound fields (labels, a RecyclerView, a NestedScrollView
 * and a LinearLayout) from views found by id under a root view, and nulls them on unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup fails when its
 * id is missing or has the wrong view type, and a second unbind throws because target is already
 * cleared.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class SendTaskOrderDetailNewActivity_ViewBinding implements Unbinder {
  private SendTaskOrderDetailNewActivity target;

  @UiThread
  public SendTaskOrderDetailNewActivity_ViewBinding(SendTaskOrderDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskOrderDetailNewActivity_ViewBinding(SendTaskOrderDetailNewActivity target,
      View source) {
    this.target = target;

    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);
    target.tvPassTime = Utils.findRequiredViewAsType(source, R.id.tv_passTime, "field 'tvPassTime'", TextView.class);
    target.rvOperationRecord = Utils.findRequiredViewAsType(source, R.id.rv_operationRecord, "field 'rvOperationRecord'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvOrderRefuse = Utils.findRequiredViewAsType(source, R.id.tv_orderRefuse, "field 'tvOrderRefuse'", TextView.class);
    target.llOrderPass = Utils.findRequiredViewAsType(source, R.id.ll_orderPass, "field 'llOrderPass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means any later unbind call throws rather than touching the activity
    // again.
    SendTaskOrderDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderState = null;
    target.tvPassTime = null;
    target.rvOperationRecord = null;
    target.mScrollView = null;
    target.tvOrderRefuse = null;
    target.llOrderPass = null;
  }
}
