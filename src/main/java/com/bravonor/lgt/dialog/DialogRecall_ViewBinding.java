/*
 * Connects the @BindView fields of DialogRecall to the views of its layout and clears them again.
 * The two-argument constructor looks up each view by id in the given root and writes it straight
 * into the dialog's fields, so those fields cannot be private. unbind nulls them all and works
 * only once.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogRecall_ViewBinding implements Unbinder {
  private DialogRecall target;

  @UiThread
  public DialogRecall_ViewBinding(DialogRecall target) {
    // With no explicit root, the lookups search the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRecall_ViewBinding(DialogRecall target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivRecall = Utils.findRequiredViewAsType(source, R.id.iv_recall, "field 'ivRecall'", ImageView.class);
    target.llRecall = Utils.findRequiredViewAsType(source, R.id.ll_recall, "field 'llRecall'", LinearLayout.class);
    target.ivRecallImmediately = Utils.findRequiredViewAsType(source, R.id.iv_recallImmediately, "field 'ivRecallImmediately'", ImageView.class);
    target.llRecallImmediately = Utils.findRequiredViewAsType(source, R.id.ll_recallImmediately, "field 'llRecallImmediately'", LinearLayout.class);
    target.rvRecallReason = Utils.findRequiredViewAsType(source, R.id.rv_recallReason, "field 'rvRecallReason'", RecyclerView.class);
    target.etRecallReason = Utils.findRequiredViewAsType(source, R.id.et_recallReason, "field 'etRecallReason'", EditText.class);
    target.tvOkRecall = Utils.findRequiredViewAsType(source, R.id.tv_okRecall, "field 'tvOkRecall'", TextView.class);
    target.tvCancelRecall = Utils.findRequiredViewAsType(source, R.id.tv_cancelRecall, "field 'tvCancelRecall'", TextView.class);
    target.tvRecallCount = Utils.findRequiredViewAsType(source, R.id.tv_recallCount, "field 'tvRecallCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRecall target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the dialog object lives on.
    target.llBg = null;
    target.ivClose = null;
    target.ivRecall = null;
    target.llRecall = null;
    target.ivRecallImmediately = null;
    target.llRecallImmediately = null;
    target.rvRecallReason = null;
    target.etRecallReason = null;
    target.tvOkRecall = null;
    target.tvCancelRecall = null;
    target.tvRecallCount = null;
  }
}
