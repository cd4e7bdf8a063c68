/*
 * Binds the seven text views of a DoOrderListAdapter row holder to the views with matching ids in
 * the row layout, and clears them again. The constructor fills the holder's fields from the source
 * view. unbind nulls those fields and the stored target, so the binding can be released only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DoOrderListAdapter$ViewHoldeAdOrderList_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder; null after unbind marks the binding as cleared.
     */
    private DoOrderListAdapter.ViewHoldeAdOrderList target;

    @UiThread
    public DoOrderListAdapter$ViewHoldeAdOrderList_ViewBinding(DoOrderListAdapter.ViewHoldeAdOrderList target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, and the quoted field name goes into
        // that error. So a layout without all seven ids fails when the holder is created, not
        // later during a bind.
        target.tvOrderEarn = Utils.findRequiredViewAsType(source, R.id.tv_orderEarn, "field 'tvOrderEarn'", TextView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderTitle, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);
        target.tvTaskOrderRedRadius = Utils.findRequiredViewAsType(source, R.id.tv_taskOrderRedRadius, "field 'tvTaskOrderRedRadius'", TextView.class);
        target.tvWhiteBg = Utils.findRequiredViewAsType(source, R.id.tv_whiteBg, "field 'tvWhiteBg'", TextView.class);
        target.tvYellewBg = Utils.findRequiredViewAsType(source, R.id.tv_yellewBg, "field 'tvYellewBg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoOrderListAdapter.ViewHoldeAdOrderList target = this.target;
        // A second unbind lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the holder stop holding onto the row's views.
        target.tvOrderEarn = null;
        target.tvOrderTitle = null;
        target.tvOrderTime = null;
        target.tvOrderState = null;
        target.tvTaskOrderRedRadius = null;
        target.tvWhiteBg = null;
        target.tvYellewBg = null;
    }
}
