/*
 * Connects every @BindView field of DoTaskDetailActivity to its view in the layout and disconnects
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id in the source view with Utils.findRequiredViewAsType
 * (viewLine uses findRequiredView, without a cast), which fails when a view is missing or has the
 * wrong type. unbind then nulls each field, which is what setLayoutData's null check relies on.
 */
package com.bravonor.lgt.activity.taskdo;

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

public class DoTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them as cleared.
   */
  private DoTaskDetailActivity target;

  @UiThread
  public DoTaskDetailActivity_ViewBinding(DoTaskDetailActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoTaskDetailActivity_ViewBinding(DoTaskDetailActivity target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the lookup fails.
    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
    target.tvNickNameTd = Utils.findRequiredViewAsType(source, R.id.tv_nickNameTd, "field 'tvNickNameTd'", TextView.class);
    target.ivShowVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_showVipLogo, "field 'ivShowVipLogo'", ImageView.class);
    target.tvTitleTd = Utils.findRequiredViewAsType(source, R.id.tv_titleTd, "field 'tvTitleTd'", TextView.class);
    target.tvTitleYuan1 = Utils.findRequiredViewAsType(source, R.id.tv_titleYuan1, "field 'tvTitleYuan1'", TextView.class);
    target.tvTitleYuan2 = Utils.findRequiredViewAsType(source, R.id.tv_titleYuan2, "field 'tvTitleYuan2'", TextView.class);
    target.tvYuShuTd = Utils.findRequiredViewAsType(source, R.id.tv_yuShuTd, "field 'tvYuShuTd'", TextView.class);
    target.tvOrderVideo = Utils.findRequiredViewAsType(source, R.id.tv_orderVideo, "field 'tvOrderVideo'", TextView.class);
    target.tvTypeTd = Utils.findRequiredViewAsType(source, R.id.tv_typeTd, "field 'tvTypeTd'", TextView.class);
    target.tvDoTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_doTimeTd, "field 'tvDoTimeTd'", TextView.class);
    target.tvAuditTimeTd = Utils.findRequiredViewAsType(source, R.id.tv_auditTimeTd, "field 'tvAuditTimeTd'", TextView.class);
    target.tvDoCountTd = Utils.findRequiredViewAsType(source, R.id.tv_doCountTd, "field 'tvDoCountTd'", TextView.class);
    target.tvTaskRequire = Utils.findRequiredViewAsType(source, R.id.tv_taskRequire, "field 'tvTaskRequire'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", TextView.class);
    target.tvSubmitDo = Utils.findRequiredViewAsType(source, R.id.tv_submitDo, "field 'tvSubmitDo'", TextView.class);
    target.rvTd = Utils.findRequiredViewAsType(source, R.id.rv_td, "field 'rvTd'", RecyclerView.class);
    target.llBaseTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_baseTopTitle, "field 'llBaseTopTitle'", LinearLayout.class);
    target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
    target.llTaskOtherBg = Utils.findRequiredViewAsType(source, R.id.ll_taskOtherBg, "field 'llTaskOtherBg'", LinearLayout.class);
    // The plain View type is enough for viewLine, whose visibility is the only thing the activity
    // changes.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException instead of clearing the fields again.
    DoTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ivHeadTd is null, which makes a late setLayoutData return without updating the
    // screen.
    target.ivHeadTd = null;
    target.tvNickNameTd = null;
    target.ivShowVipLogo = null;
    target.tvTitleTd = null;
    target.tvTitleYuan1 = null;
    target.tvTitleYuan2 = null;
    target.tvYuShuTd = null;
    target.tvOrderVideo = null;
    target.tvTypeTd = null;
    target.tvDoTimeTd = null;
    target.tvAuditTimeTd = null;
    target.tvDoCountTd = null;
    target.tvTaskRequire = null;
    target.tvAppName = null;
    target.tvSubmitDo = null;
    target.rvTd = null;
    target.llBaseTopTitle = null;
    target.llRequire = null;
    target.llTaskOtherBg = null;
    target.viewLine = null;
  }
}
