/*
 * Puts the views of the task order detail screen into fields of the activity and later clears
 * them, through Butterknife's Unbinder contract. The one-argument constructor uses the activity
 * window's decor view as the search root and hands off to the two-argument constructor. That
 * constructor assigns every field by resource id and expected class. unbind nulls the same fields
 * in the same order. The binding holds the activity only between construction and unbind, and
 * unbind may run once: a second call throws.
 */
package com.bravonor.lgt.activity.taskdo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class DoTaskOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as already
   * cleared.
   */
  private DoTaskOrderDetailActivity target;

  @UiThread
  public DoTaskOrderDetailActivity_ViewBinding(DoTaskOrderDetailActivity target) {
    // The decor view is the root of the window, so every id in the content layout can be reached
    // from it, provided the layout is already set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoTaskOrderDetailActivity_ViewBinding(DoTaskOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error. The lookups do not depend on each other.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.flBaseDetail = Utils.findRequiredViewAsType(source, R.id.fl_baseDetail, "field 'flBaseDetail'", FrameLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);
    target.tvPassTime = Utils.findRequiredViewAsType(source, R.id.tv_passTime, "field 'tvPassTime'", TextView.class);
    // The view at iv_headTd must be the app's RoundImageView or a subclass, not a plain ImageView,
    // or this line throws.
    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
    target.ivShowVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_showVipLogo, "field 'ivShowVipLogo'", ImageView.class);
    target.tvNickNameTd = Utils.findRequiredViewAsType(source, R.id.tv_nickNameTd, "field 'tvNickNameTd'", TextView.class);
    target.tvTitleTd = Utils.findRequiredViewAsType(source, R.id.tv_titleTd, "field 'tvTitleTd'", TextView.class);
    target.tvTitleYuan1 = Utils.findRequiredViewAsType(source, R.id.tv_titleYuan1, "field 'tvTitleYuan1'", TextView.class);
    target.tvTitleYuan2 = Utils.findRequiredViewAsType(source, R.id.tv_titleYuan2, "field 'tvTitleYuan2'", TextView.class);
    target.tvYuShuTd = Utils.findRequiredViewAsType(source, R.id.tv_yuShuTd, "field 'tvYuShuTd'", TextView.class);
    target.tvOrderVideo = Utils.findRequiredViewAsType(source, R.id.tv_orderVideo, "field 'tvOrderVideo'", TextView.class);
    target.tvTypeTd = Utils.findRequiredViewAsType(source, R.id.tv_typeTd, "field 'tvTypeTd'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", TextView.class);
    target.tvDoTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_doTimeTd, "field 'tvDoTimeTd'", TextView.class);
    target.tvAuditTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_auditTimeTd, "field 'tvAuditTimeTd'", TextView.class);
    target.tvDoCountTd = Utils.findRequiredViewAsType(source, R.id.tv_doCountTd, "field 'tvDoCountTd'", TextView.class);
    target.tvTaskRequire = Utils.findRequiredViewAsType(source, R.id.tv_taskRequire, "field 'tvTaskRequire'", TextView.class);
    target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
    // Both RecyclerViews are only located here; layout managers and adapters are left to the
    // activity.
    target.rvTd = Utils.findRequiredViewAsType(source, R.id.rv_td, "field 'rvTd'", RecyclerView.class);
    target.tvOrderModify = Utils.findRequiredViewAsType(source, R.id.tv_orderModify, "field 'tvOrderModify'", TextView.class);
    target.tvOrderPass = Utils.findRequiredViewAsType(source, R.id.tv_orderPass, "field 'tvOrderPass'", TextView.class);
    target.llChangeState = Utils.findRequiredViewAsType(source, R.id.ll_changeState, "field 'llChangeState'", LinearLayout.class);
    target.tvOrderSysList = Utils.findRequiredViewAsType(source, R.id.tv_orderSysList, "field 'tvOrderSysList'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail, "field 'tvOrderDetail'", TextView.class);
    target.llOrderMsgList = Utils.findRequiredViewAsType(source, R.id.ll_orderMsgList, "field 'llOrderMsgList'", LinearLayout.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_orderDetail, "field 'llOrderDetail'", LinearLayout.class);
    // The second list, rvOperationRecord, is distinct from rvTd and must have its own id in the
    // layout.
    target.rvOperationRecord = Utils.findRequiredViewAsType(source, R.id.rv_operationRecord, "field 'rvOperationRecord'", RecyclerView.class);
    target.tvMsgOperation = Utils.findRequiredViewAsType(source, R.id.tv_msgOperation, "field 'tvMsgOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoTaskOrderDetailActivity target = this.target;
    // Guards against a double unbind: the first call leaves target null, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before the field clearing, so the
    // activity is no longer reachable through this object.
    this.target = null;

    // Nulling each field lets the activity stop holding the old view tree after its views are
    // destroyed.
    target.mScrollView = null;
    target.flBaseDetail = null;
    target.tvOrderState = null;
    target.tvPassTime = null;
    target.ivHeadTd = null;
    target.ivShowVipLogo = null;
    target.tvNickNameTd = null;
    target.tvTitleTd = null;
    target.tvTitleYuan1 = null;
    target.tvTitleYuan2 = null;
    target.tvYuShuTd = null;
    target.tvOrderVideo = null;
    target.tvTypeTd = null;
    target.tvAppName = null;
    target.tvDoTimeTd = null;
    target.tvAuditTimeTd = null;
    target.tvDoCountTd = null;
    target.tvTaskRequire = null;
    target.llRequire = null;
    target.rvTd = null;
    target.tvOrderModify = null;
    target.tvOrderPass = null;
    target.llChangeState = null;
    target.tvOrderSysList = null;
    target.tvOrderDetail = null;
    target.llOrderMsgList = null;
    target.llOrderDetail = null;
    target.rvOperationRecord = null;
    target.tvMsgOperation = null;
  }
}
