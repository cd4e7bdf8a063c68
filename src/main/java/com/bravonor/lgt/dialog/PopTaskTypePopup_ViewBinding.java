/*
 * Finds the RecyclerView with id rv_pop in the given view and stores it in the popup's rvPop
 * field; unbind nulls that field and drops the target.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PopTaskTypePopup_ViewBinding implements Unbinder {
    private PopTaskTypePopup target;

    @UiThread
    public PopTaskTypePopup_ViewBinding(PopTaskTypePopup target, View source) {
        this.target = target;

        target.rvPop = Utils.findRequiredViewAsType(source, R.id.rv_pop, "field 'rvPop'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopTaskTypePopup target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPop = null;
    }
}
