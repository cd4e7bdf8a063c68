/*
 * Fills the bound view fields of DialogShareWechatFail from a view tree and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view. The two-argument
 * constructor looks up each id and checks its type, failing if a view is missing.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogShareWechatFail_ViewBinding implements Unbinder {
  private DialogShareWechatFail target;

  @UiThread
  public DialogShareWechatFail_ViewBinding(DialogShareWechatFail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogShareWechatFail_ViewBinding(DialogShareWechatFail target, View source) {
    this.target = target;

    target.tvOpenWechat = Utils.findRequiredViewAsType(source, R.id.tv_openWechat, "field 'tvOpenWechat'", TextView.class);
    target.tvCloseDialogWechat = Utils.findRequiredViewAsType(source, R.id.tv_closeDialogWechat, "field 'tvCloseDialogWechat'", TextView.class);
    target.llShareWechatFailBg = Utils.findRequiredViewAsType(source, R.id.ll_shareWechatFailBg, "field 'llShareWechatFailBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShareWechatFail target = this.target;
    // A second unbind throws, because the first one set target to null. The fields are only
    // cleared after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenWechat = null;
    target.tvCloseDialogWechat = null;
    target.llShareWechatFailBg = null;
  }
}
