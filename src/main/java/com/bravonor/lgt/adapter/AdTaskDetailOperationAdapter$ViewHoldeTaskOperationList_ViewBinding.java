/*
 * Connects the views of one task operation row to the fields of
 * AdTaskDetailOperationAdapter.ViewHoldeTaskOperationList, and later releases them. The
 * constructor looks up each view by id inside the row and stores it, cast to its type, in the
 * matching holder field. unbind clears those fields again. One instance serves one holder, and
 * unbind may run only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.NoScrollGridView;

public class AdTaskDetailOperationAdapter$ViewHoldeTaskOperationList_ViewBinding implements Unbinder {
  private AdTaskDetailOperationAdapter.ViewHoldeTaskOperationList target;

  @UiThread
  public AdTaskDetailOperationAdapter$ViewHoldeTaskOperationList_ViewBinding(AdTaskDetailOperationAdapter.ViewHoldeTaskOperationList target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing from the
    // row, so the layout must hold all six ids.
    target.tvLineTop = Utils.findRequiredViewAsType(source, R.id.tv_lineTop, "field 'tvLineTop'", TextView.class);
    target.tvLineBottom = Utils.findRequiredViewAsType(source, R.id.tv_lineBottom, "field 'tvLineBottom'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_statusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvTimeOperation = Utils.findRequiredViewAsType(source, R.id.tv_timeOperation, "field 'tvTimeOperation'", TextView.class);
    target.tvAtatusTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_statusTitleDes, "field 'tvAtatusTitleDes'", TextView.class);
    target.gvOperationRecord = Utils.findRequiredViewAsType(source, R.id.gv_operationRecord, "field 'gvOperationRecord'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailOperationAdapter.ViewHoldeTaskOperationList target = this.target;
    // this.target is cleared before the holder fields, so a second unbind fails at this check
    // instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineTop = null;
    target.tvLineBottom = null;
    target.tvStatusTitle = null;
    target.tvTimeOperation = null;
    target.tvAtatusTitleDes = null;
    target.gvOperationRecord = null;
  }
}
