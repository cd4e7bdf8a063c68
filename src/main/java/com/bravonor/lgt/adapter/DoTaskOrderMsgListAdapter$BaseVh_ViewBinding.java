/*
 * Wires the shared row views of a DoTaskOrderMsgListAdapter.BaseVh holder to their ids in the row
 * layout, and later releases them. The constructor looks up eight views inside source and stores
 * each one on the holder, and unbind nulls the same fields once. The row-type binders in this
 * package extend this class, fill their own fields, and then call this unbind.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.NoScrollGridView;
import com.bravonor.lgt.view.RoundImageView;

public class DoTaskOrderMsgListAdapter$BaseVh_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so the null also marks that the bindings are
   * gone.
   */
  private DoTaskOrderMsgListAdapter.BaseVh target;

  @UiThread
  public DoTaskOrderMsgListAdapter$BaseVh_ViewBinding(DoTaskOrderMsgListAdapter.BaseVh target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message. If an id is missing or the view has another
    // type, this fails with an exception that names the holder field instead of leaving a null.
    target.llBgOrderMsgSmall = Utils.findRequiredViewAsType(source, R.id.ll_bgOrderMsgSmall, "field 'llBgOrderMsgSmall'", LinearLayout.class);
    target.llBgOrderMsgBig = Utils.findRequiredViewAsType(source, R.id.ll_bgOrderMsgBig, "field 'llBgOrderMsgBig'", LinearLayout.class);
    target.tvStatusTitleSingle = Utils.findRequiredViewAsType(source, R.id.tv_statusTitleSingle, "field 'tvStatusTitleSingle'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_statusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvTimeOperation = Utils.findRequiredViewAsType(source, R.id.tv_timeOperation, "field 'tvTimeOperation'", TextView.class);
    target.tvAtatusTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_statusTitleDes, "field 'tvAtatusTitleDes'", TextView.class);
    target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_userLogo, "field 'rivUserLogo'", RoundImageView.class);
    target.gvOperationRecord = Utils.findRequiredViewAsType(source, R.id.gv_operationRecord, "field 'gvOperationRecord'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoTaskOrderMsgListAdapter.BaseVh target = this.target;
    // A second unbind throws here, because the first call cleared this.target before it nulled the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBgOrderMsgSmall = null;
    target.llBgOrderMsgBig = null;
    target.tvStatusTitleSingle = null;
    target.tvStatusTitle = null;
    target.tvTimeOperation = null;
    target.tvAtatusTitleDes = null;
    target.rivUserLogo = null;
    target.gvOperationRecord = null;
  }
}
