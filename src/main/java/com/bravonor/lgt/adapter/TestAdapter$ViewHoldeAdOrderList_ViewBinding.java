/*
 * Fills the four text fields of the order-row holder by required id lookups and clears them in
 * unbind(), which throws IllegalStateException if called a second time.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class TestAdapter$ViewHoldeAdOrderList_ViewBinding implements Unbinder {
  private TestAdapter.ViewHoldeAdOrderList target;

  @UiThread
  public TestAdapter$ViewHoldeAdOrderList_ViewBinding(TestAdapter.ViewHoldeAdOrderList target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup throw with the field name
    // in the message.
    target.tvOrderEarn = Utils.findRequiredViewAsType(source, R.id.tv_orderEarn, "field 'tvOrderEarn'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderTitle, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAdapter.ViewHoldeAdOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored reference first is what turns a repeat call into the exception above.
    this.target = null;

    target.tvOrderEarn = null;
    target.tvOrderTitle = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
  }
}
