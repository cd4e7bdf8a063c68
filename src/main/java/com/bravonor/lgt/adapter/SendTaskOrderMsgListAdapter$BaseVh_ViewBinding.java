/*
 * Fills and clears the view fields of the message list's base row holder. The constructor looks up
 * eight required views by id in the inflated row and casts each one to its field's type, and
 * unbind() sets the same eight fields to null. Subclass bindings run this constructor before
 * binding their own fields, and they call this unbind() after clearing theirs.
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

public class SendTaskOrderMsgListAdapter$BaseVh_ViewBinding implements Unbinder {
  private SendTaskOrderMsgListAdapter.BaseVh target;

  @UiThread
  public SendTaskOrderMsgListAdapter$BaseVh_ViewBinding(SendTaskOrderMsgListAdapter.BaseVh target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted field name goes into that error message.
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
    SendTaskOrderMsgListAdapter.BaseVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a second unbind() fails at the null check
    // above instead of running again.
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
