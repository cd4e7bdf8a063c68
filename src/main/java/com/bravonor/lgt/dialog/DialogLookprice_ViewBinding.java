/*
 * Binds the eleven annotated view fields of DialogLookprice by id from a source view and clears
 * them on unbind. Binding runs inside the dialog's constructor before the bean values are written,
 * so every field is filled by the time the views get their text.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogLookprice_ViewBinding implements Unbinder {
  private DialogLookprice target;

  @UiThread
  public DialogLookprice_ViewBinding(DialogLookprice target) {
    // Defaults the search root to the decor view of the dialog's window, which holds the inflated
    // content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogLookprice_ViewBinding(DialogLookprice target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view class throws and names the field, so
    // the layout and the fields must stay in step.
    target.ivCloseDoubleChoose = Utils.findRequiredViewAsType(source, R.id.iv_closeDoubleChoose, "field 'ivCloseDoubleChoose'", ImageView.class);
    target.tvTaskPrice = Utils.findRequiredViewAsType(source, R.id.tv_taskPrice, "field 'tvTaskPrice'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_taskCount, "field 'tvTaskCount'", TextView.class);
    target.tvDoTime = Utils.findRequiredViewAsType(source, R.id.tv_doTime, "field 'tvDoTime'", TextView.class);
    target.tvAudisTime = Utils.findRequiredViewAsType(source, R.id.tv_audisTime, "field 'tvAudisTime'", TextView.class);
    target.tvDoCount = Utils.findRequiredViewAsType(source, R.id.tv_doCount, "field 'tvDoCount'", TextView.class);
    target.tvTopDays = Utils.findRequiredViewAsType(source, R.id.tv_topDays, "field 'tvTopDays'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvIsee = Utils.findRequiredViewAsType(source, R.id.tv_Isee, "field 'tvIsee'", TextView.class);
    target.llReleaseChooseBg = Utils.findRequiredViewAsType(source, R.id.ll_releaseChooseBg, "field 'llReleaseChooseBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLookprice target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so any later call
    // sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views, and any later use of them in
    // the dialog would hit null.
    target.ivCloseDoubleChoose = null;
    target.tvTaskPrice = null;
    target.tvTaskCount = null;
    target.tvDoTime = null;
    target.tvAudisTime = null;
    target.tvDoCount = null;
    target.tvTopDays = null;
    target.tvOffline = null;
    target.tvTotalPrice = null;
    target.tvIsee = null;
    target.llReleaseChooseBg = null;
  }
}
