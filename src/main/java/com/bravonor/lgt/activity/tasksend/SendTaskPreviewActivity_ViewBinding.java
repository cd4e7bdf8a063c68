/*
 * Connects the activity's annotated view fields to the views of its layout and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each field is found by id with Utils.findRequiredViewAsType, which fails when
 * the view is missing or has another type. unbind nulls every field and may run only once; a
 * second call throws IllegalStateException.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

/**
 * Assigns the activity's fields directly, which works because they are non-private and both
 * classes share a package.
 */
public class SendTaskPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private SendTaskPreviewActivity target;

  @UiThread
  public SendTaskPreviewActivity_ViewBinding(SendTaskPreviewActivity target) {
    // Searches the whole window, so the layout must already be set on the activity when the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskPreviewActivity_ViewBinding(SendTaskPreviewActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // the wrong type.
    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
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
    target.tvOffLineTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_offLineTimeTd, "field 'tvOffLineTimeTd'", TextView.class);
    target.tvTaskRequire = Utils.findRequiredViewAsType(source, R.id.tv_taskRequire, "field 'tvTaskRequire'", TextView.class);
    target.tvChangeTd = Utils.findRequiredViewAsType(source, R.id.tv_changeTd, "field 'tvChangeTd'", TextView.class);
    target.llReleaseTd = Utils.findRequiredViewAsType(source, R.id.ll_releaseTd, "field 'llReleaseTd'", LinearLayout.class);
    target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
    target.rvTd = Utils.findRequiredViewAsType(source, R.id.rv_td, "field 'rvTd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before the views are cleared, so a repeated call
    // fails at once instead of touching released views.
    SendTaskPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view hierarchy.
    target.ivHeadTd = null;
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
    target.tvOffLineTimeTd = null;
    target.tvTaskRequire = null;
    target.tvChangeTd = null;
    target.llReleaseTd = null;
    target.llRequire = null;
    target.rvTd = null;
  }
}
