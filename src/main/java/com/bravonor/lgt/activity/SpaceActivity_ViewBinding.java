/*
 * Attaches SpaceActivity's three annotated view fields to the views with matching ids in a root
 * view, and sets them back to null on unbind.
 */
package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class SpaceActivity_ViewBinding implements Unbinder {
    private SpaceActivity target;

    @UiThread
    public SpaceActivity_ViewBinding(SpaceActivity target) {
        // With no root given, the window's decor view is used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpaceActivity_ViewBinding(SpaceActivity target, View source) {
        this.target = target;
        // A missing view or a wrong view type throws, and the quoted field name appears in that
        // error.
        target.llBaseTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_baseTopTitle, "field 'llBaseTopTitle'", LinearLayout.class);
        target.tv_baseTopTitleMiddle = Utils.findRequiredViewAsType(source, R.id.tv_baseTopTitleMiddle, "field 'tv_baseTopTitleMiddle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");

    }

    @Override
    @CallSuper
    public void unbind() {
        SpaceActivity target = this.target;
        // Unbinding twice throws. The target reference is cleared before its fields, so this
        // object does not keep holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llBaseTopTitle = null;
        target.tv_baseTopTitleMiddle = null;
        target.viewLine = null;

    }
}
