/*
 * Connects the views of one row of AdTaskDetailOperationAdapterNew.ViewHoldeTaskOperationList to
 * its holder fields, and later releases them. It works like the binding of the older operation
 * adapter, with one extra LinearLayout that wraps the message and images. The constructor looks up
 * each view by id and casts it. unbind clears every field and may run only once.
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

public class AdTaskDetailOperationAdapterNew$ViewHoldeTaskOperationList_ViewBinding implements Unbinder {
  private AdTaskDetailOperationAdapterNew.ViewHoldeTaskOperationList target;

  @UiThread
  public AdTaskDetailOperationAdapterNew$ViewHoldeTaskOperationList_ViewBinding(AdTaskDetailOperationAdapterNew.ViewHoldeTaskOperationList target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the row layout lacks that id, so all
    // seven ids must exist in the layout.
    target.tvLineTop = Utils.findRequiredViewAsType(source, R.id.tv_lineTop, "field 'tvLineTop'", TextView.class);
    target.tvLineBottom = Utils.findRequiredViewAsType(source, R.id.tv_lineBottom, "field 'tvLineBottom'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_statusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvTimeOperation = Utils.findRequiredViewAsType(source, R.id.tv_timeOperation, "field 'tvTimeOperation'", TextView.class);
    target.tvAtatusTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_statusTitleDes, "field 'tvAtatusTitleDes'", TextView.class);
    target.gvOperationRecord = Utils.findRequiredViewAsType(source, R.id.gv_operationRecord, "field 'gvOperationRecord'", NoScrollGridView.class);
    // This container is the only view not shared with the older operation row binding.
    target.llTaskDetailRecordBg = Utils.findRequiredViewAsType(source, R.id.ll_taskDetailRecordBg, "field 'llTaskDetailRecordBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailOperationAdapterNew.ViewHoldeTaskOperationList target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineTop = null;
    target.tvLineBottom = null;
    target.tvStatusTitle = null;
    target.tvTimeOperation = null;
    target.tvAtatusTitleDes = null;
    target.gvOperationRecord = null;
    target.llTaskDetailRecordBg = null;
  }
}
