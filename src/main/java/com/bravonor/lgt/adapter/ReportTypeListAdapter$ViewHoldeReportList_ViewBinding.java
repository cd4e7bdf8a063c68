/*
 * Connects a ReportTypeListAdapter row holder to its layout. The constructor finds the icon
 * ImageView and the label TextView by id and assigns them to the holder's fields, and unbind drops
 * the target and sets both fields to null.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class ReportTypeListAdapter$ViewHoldeReportList_ViewBinding implements Unbinder {
  private ReportTypeListAdapter.ViewHoldeReportList target;

  @UiThread
  public ReportTypeListAdapter$ViewHoldeReportList_ViewBinding(ReportTypeListAdapter.ViewHoldeReportList target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message if the id is missing from the row or the
    // view has another type.
    target.iv_report = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'iv_report'", ImageView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTypeListAdapter.ViewHoldeReportList target = this.target;
    // Guards against unbinding twice; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_report = null;
    target.tv_report = null;
  }
}
