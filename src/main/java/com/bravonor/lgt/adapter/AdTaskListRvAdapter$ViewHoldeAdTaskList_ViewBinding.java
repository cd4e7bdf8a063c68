/*
 * Looks up the six TextViews of one task-list row in the given row view and stores them in the
 * holder's fields, then clears them again on unbind. The constructor must run before the holder's
 * fields are read, and unbind may run only once per instance.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdTaskListRvAdapter$ViewHoldeAdTaskList_ViewBinding implements Unbinder {
  private AdTaskListRvAdapter.ViewHoldeAdTaskList target;

  @UiThread
  public AdTaskListRvAdapter$ViewHoldeAdTaskList_ViewBinding(
      AdTaskListRvAdapter.ViewHoldeAdTaskList target, View source) {
    // Kept so unbind can find the holder; a null value here marks the bindings as already cleared.
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view found is not a
    // TextView, so the layout must hold all six ids.
    target.tvTaskEarn = Utils.findRequiredViewAsType(source, R.id.tv_taskEarn, "field 'tvTaskEarn'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_taskTitle, "field 'tvTaskTitle'", TextView.class);
    target.tvOperationTask = Utils.findRequiredViewAsType(source, R.id.tv_operationTask, "field 'tvOperationTask'", TextView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_taskState, "field 'tvTaskState'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_taskNum, "field 'tvTaskNum'", TextView.class);
    target.tvTaskGvRedRadius = Utils.findRequiredViewAsType(source, R.id.tv_taskGvRedRadius, "field 'tvTaskGvRedRadius'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskListRvAdapter.ViewHoldeAdTaskList target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskEarn = null;
    target.tvTaskTitle = null;
    target.tvOperationTask = null;
    target.tvTaskState = null;
    target.tvTaskNum = null;
    target.tvTaskGvRedRadius = null;
  }
}
