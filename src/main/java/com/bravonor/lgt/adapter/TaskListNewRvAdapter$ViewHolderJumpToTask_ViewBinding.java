/*
 * Binds the single jump-to-task text view of the footer holder and clears it on unbind, which may
 * run only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class TaskListNewRvAdapter$ViewHolderJumpToTask_ViewBinding implements Unbinder {
    private TaskListNewRvAdapter.ViewHolderJumpToTask target;

    /**
     * In the adapter the source is the footer container, so a view with id tv_jumpTask must sit
     * inside that container or this lookup throws.
     */
    @UiThread
    public TaskListNewRvAdapter$ViewHolderJumpToTask_ViewBinding(TaskListNewRvAdapter.ViewHolderJumpToTask target, View source) {
        this.target = target;
        target.tvJumpTask = Utils.findRequiredViewAsType(source, R.id.tv_jumpTask, "field 'tvJumpTask'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListNewRvAdapter.ViewHolderJumpToTask target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvJumpTask = null;
    }
}
