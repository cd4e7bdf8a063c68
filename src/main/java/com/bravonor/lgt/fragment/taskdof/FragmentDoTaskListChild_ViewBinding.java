/*
 * Connects FragmentDoTaskListChild's annotated view fields to the inflated layout and disconnects
 * them again. The constructor finds each view by id in source and stores it on the fragment.
 * unbind sets the same fields back to null, and it can run only once per binder.
 */
package com.bravonor.lgt.fragment.taskdof;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class FragmentDoTaskListChild_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, so that the binder does not keep the fragment reachable.
   */
  private FragmentDoTaskListChild target;

  @UiThread
  public FragmentDoTaskListChild_ViewBinding(FragmentDoTaskListChild target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without the id, or with a view of another type, fails
    // at bind time and names the field in the error.
    target.tvTypeDoTask = Utils.findRequiredViewAsType(source, R.id.tv_typeDoTask, "field 'tvTypeDoTask'", TextView.class);
    target.tvTypeDefault = Utils.findRequiredViewAsType(source, R.id.tv_typeDefault, "field 'tvTypeDefault'", TextView.class);
    target.tvTypeNew = Utils.findRequiredViewAsType(source, R.id.tv_typeNew, "field 'tvTypeNew'", TextView.class);
    target.tvTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_typePrice, "field 'tvTypePrice'", TextView.class);
    target.gvTypeDoTask = Utils.findRequiredViewAsType(source, R.id.gv_typeDoTask, "field 'gvTypeDoTask'", RecyclerView.class);
    target.tvTypeReset = Utils.findRequiredViewAsType(source, R.id.tv_typeReset, "field 'tvTypeReset'", TextView.class);
    target.tvTypeOk = Utils.findRequiredViewAsType(source, R.id.tv_typeOk, "field 'tvTypeOk'", TextView.class);
    target.tvTouMing = Utils.findRequiredViewAsType(source, R.id.tv_touMing, "field 'tvTouMing'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDoTaskListChild target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeDoTask = null;
    target.tvTypeDefault = null;
    target.tvTypeNew = null;
    target.tvTypePrice = null;
    target.gvTypeDoTask = null;
    target.tvTypeReset = null;
    target.tvTypeOk = null;
    target.tvTouMing = null;
    target.llType = null;
  }
}
