/*
 * Connects the three sort-tab text views of TaskListNewRvAdapter.ViewHolderHeard to their ids and
 * clears them on unbind; a second unbind throws.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class TaskListNewRvAdapter$ViewHolderHeard_ViewBinding implements Unbinder {
    private TaskListNewRvAdapter.ViewHolderHeard target;

    /**
     * This runs inside the holder's ButterKnife.bind call. The fields are therefore set before the
     * holder's constructor goes on to style the default tab.
     */
    @UiThread
    public TaskListNewRvAdapter$ViewHolderHeard_ViewBinding(TaskListNewRvAdapter.ViewHolderHeard target, View source) {
        this.target = target;
        target.tvTypeDefault = Utils.findRequiredViewAsType(source, R.id.tv_typeDefault, "field 'tvTypeDefault'", TextView.class);
        target.tvTypeNew = Utils.findRequiredViewAsType(source, R.id.tv_typeNew, "field 'tvTypeNew'", TextView.class);
        target.tvTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_typePrice, "field 'tvTypePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListNewRvAdapter.ViewHolderHeard target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target marks the binding as cleared.
        this.target = null;
        target.tvTypeDefault = null;
        target.tvTypeNew = null;
        target.tvTypePrice = null;
    }
}
