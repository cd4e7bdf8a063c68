/*
 * Binds the seven views of a DialogReport to its fields and releases them again. The constructor
 * finds each view under a root view and writes it into the target's fields, which DialogReport's
 * own methods then use. unbind() clears the held target first and then nulls all seven fields, so
 * a second call throws rather than running twice.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogReport_ViewBinding implements Unbinder {
  private DialogReport target;

  @UiThread
  public DialogReport_ViewBinding(DialogReport target) {
    // Searches the dialog window's decor view, so the dialog's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogReport_ViewBinding(DialogReport target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // so the layout must provide all seven ids with matching widget types.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    target.etReportContent = Utils.findRequiredViewAsType(source, R.id.et_reportContent, "field 'etReportContent'", EditText.class);
    target.rvImageReport = Utils.findRequiredViewAsType(source, R.id.rv_imageReport, "field 'rvImageReport'", RecyclerView.class);
    target.tvReportNum = Utils.findRequiredViewAsType(source, R.id.tv_reportNum, "field 'tvReportNum'", TextView.class);
    target.tv_titleReport = Utils.findRequiredViewAsType(source, R.id.tv_titleReport, "field 'tv_titleReport'", TextView.class);
    target.tvSubmitReport = Utils.findRequiredViewAsType(source, R.id.tv_submitReport, "field 'tvSubmitReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvReport = null;
    target.etReportContent = null;
    target.rvImageReport = null;
    target.tvReportNum = null;
    target.tv_titleReport = null;
    target.tvSubmitReport = null;
  }
}
