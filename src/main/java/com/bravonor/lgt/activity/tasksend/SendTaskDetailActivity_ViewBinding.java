/*
 * Looks up the views of SendTaskDetailActivity's window by id, stores them in the activity's
 * fields, and later clears them again. The constructor resolves each id under one root view with
 * Utils.findRequiredViewAsType and assigns the result to the matching field. unbind nulls every
 * one of those fields and drops the stored activity. Both steps go through the single target
 * field, so each instance can be unbound only once after it is built.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class SendTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set by the constructor and set to null by unbind, which is
   * how a repeated unbind is detected.
   */
  private SendTaskDetailActivity target;

  @UiThread
  public SendTaskDetailActivity_ViewBinding(SendTaskDetailActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // window; the layout must already be set on the window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskDetailActivity_ViewBinding(SendTaskDetailActivity target, View source) {
    // Stored before the lookups so that unbind clears the same activity instance that was filled
    // here.
    this.target = target;

    // Each lookup throws an IllegalStateException that quotes the field description when the id is
    // missing under source or the view is not of the given class; a failure part way through
    // leaves the fields assigned before it in place.
    target.tvStateTask = Utils.findRequiredViewAsType(source, R.id.tv_stateTask, "field 'tvStateTask'", TextView.class);
    target.tvTitleTd = Utils.findRequiredViewAsType(source, R.id.tv_titleTd, "field 'tvTitleTd'", TextView.class);
    target.tvTitleYuan1 = Utils.findRequiredViewAsType(source, R.id.tv_titleYuan1, "field 'tvTitleYuan1'", TextView.class);
    target.tvTitleYuan2 = Utils.findRequiredViewAsType(source, R.id.tv_titleYuan2, "field 'tvTitleYuan2'", TextView.class);
    target.tvTypeTd = Utils.findRequiredViewAsType(source, R.id.tv_typeTd, "field 'tvTypeTd'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", TextView.class);
    // Cast to the custom RoundImageView, so the layout must use that class for this id; a plain
    // ImageView there makes the lookup fail.
    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
    target.tvNickNameTd = Utils.findRequiredViewAsType(source, R.id.tv_nickNameTd, "field 'tvNickNameTd'", TextView.class);
    target.ivShowVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_showVipLogo, "field 'ivShowVipLogo'", ImageView.class);
    target.tvYuShuTd = Utils.findRequiredViewAsType(source, R.id.tv_yuShuTd, "field 'tvYuShuTd'", TextView.class);
    target.tvDoTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_doTimeTd, "field 'tvDoTimeTd'", TextView.class);
    target.tvAuditTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_auditTimeTd, "field 'tvAuditTimeTd'", TextView.class);
    target.tvDoCountTd = Utils.findRequiredViewAsType(source, R.id.tv_doCountTd, "field 'tvDoCountTd'", TextView.class);
    target.llTaskOtherBg = Utils.findRequiredViewAsType(source, R.id.ll_taskOtherBg, "field 'llTaskOtherBg'", LinearLayout.class);
    target.tvTuijianEndtime = Utils.findRequiredViewAsType(source, R.id.tv_tuijianEndtime, "field 'tvTuijianEndtime'", TextView.class);
    target.tvOffLineTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_offLineTimeTd, "field 'tvOffLineTimeTd'", TextView.class);
    target.tvDeviceTd = Utils.findRequiredViewAsType(source, R.id.tv_deviceTd, "field 'tvDeviceTd'", TextView.class);
    target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
    target.tvTaskRequire = Utils.findRequiredViewAsType(source, R.id.tv_taskRequire, "field 'tvTaskRequire'", TextView.class);
    target.tvOrderVideo = Utils.findRequiredViewAsType(source, R.id.tv_orderVideo, "field 'tvOrderVideo'", TextView.class);
    // Only the RecyclerView itself is found here (rvOperationRecord below likewise); no adapter or
    // layout manager is set by this binding.
    target.rvTd = Utils.findRequiredViewAsType(source, R.id.rv_td, "field 'rvTd'", RecyclerView.class);
    target.tvClickOne = Utils.findRequiredViewAsType(source, R.id.tv_clickOne, "field 'tvClickOne'", TextView.class);
    target.llClickOne = Utils.findRequiredViewAsType(source, R.id.ll_clickOne, "field 'llClickOne'", LinearLayout.class);
    target.tvClickTwo = Utils.findRequiredViewAsType(source, R.id.tv_clickTwo, "field 'tvClickTwo'", TextView.class);
    target.llClickTwo = Utils.findRequiredViewAsType(source, R.id.ll_clickTwo, "field 'llClickTwo'", LinearLayout.class);
    target.tvClickThree = Utils.findRequiredViewAsType(source, R.id.tv_clickThree, "field 'tvClickThree'", TextView.class);
    target.llClickThree = Utils.findRequiredViewAsType(source, R.id.ll_clickThree, "field 'llClickThree'", LinearLayout.class);
    target.llClickOther = Utils.findRequiredViewAsType(source, R.id.ll_clickOther, "field 'llClickOther'", LinearLayout.class);
    target.llClickAll = Utils.findRequiredViewAsType(source, R.id.ll_clickAll, "field 'llClickAll'", LinearLayout.class);
    target.tvOrderSysList = Utils.findRequiredViewAsType(source, R.id.tv_orderSysList, "field 'tvOrderSysList'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail, "field 'tvOrderDetail'", TextView.class);
    target.llOrderMsgList = Utils.findRequiredViewAsType(source, R.id.ll_orderMsgList, "field 'llOrderMsgList'", LinearLayout.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_orderDetail, "field 'llOrderDetail'", LinearLayout.class);
    target.rvOperationRecord = Utils.findRequiredViewAsType(source, R.id.rv_operationRecord, "field 'rvOperationRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled below.
    SendTaskDetailActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the binding counts as used even if a later step throws.
    this.target = null;

    // Each field is set to null, so code that reads these views after unbind gets null rather than
    // a view that is no longer in use.
    target.tvStateTask = null;
    target.tvTitleTd = null;
    target.tvTitleYuan1 = null;
    target.tvTitleYuan2 = null;
    target.tvTypeTd = null;
    target.tvAppName = null;
    target.ivHeadTd = null;
    target.tvNickNameTd = null;
    target.ivShowVipLogo = null;
    target.tvYuShuTd = null;
    target.tvDoTimeTd = null;
    target.tvAuditTimeTd = null;
    target.tvDoCountTd = null;
    target.llTaskOtherBg = null;
    target.tvTuijianEndtime = null;
    target.tvOffLineTimeTd = null;
    target.tvDeviceTd = null;
    target.llRequire = null;
    target.tvTaskRequire = null;
    target.tvOrderVideo = null;
    target.rvTd = null;
    target.tvClickOne = null;
    target.llClickOne = null;
    target.tvClickTwo = null;
    target.llClickTwo = null;
    target.tvClickThree = null;
    target.llClickThree = null;
    target.llClickOther = null;
    target.llClickAll = null;
    target.tvOrderSysList = null;
    target.tvOrderDetail = null;
    target.llOrderMsgList = null;
    target.llOrderDetail = null;
    target.rvOperationRecord = null;
  }
}
