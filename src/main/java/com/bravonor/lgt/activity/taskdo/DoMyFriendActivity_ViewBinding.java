/*
 * Connects DoMyFriendActivity's three header views to its fields by resource id and clears those
 * fields on unbind. Views are looked up under a source view, which is the window's decor view when
 * no source is given.
 */
package com.bravonor.lgt.activity.taskdo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DoMyFriendActivity_ViewBinding implements Unbinder {
  private DoMyFriendActivity target;

  @UiThread
  public DoMyFriendActivity_ViewBinding(DoMyFriendActivity target) {
    // Uses the whole window as the search root, so each bound view must already be in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoMyFriendActivity_ViewBinding(DoMyFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error.
    target.tvMyFriend = Utils.findRequiredViewAsType(source, R.id.tv_myFriend, "field 'tvMyFriend'", TextView.class);
    target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tv_commissionAmount, "field 'tvCommissionAmount'", TextView.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_topContent, "field 'llTopContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoMyFriendActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees that the bindings are gone.
    this.target = null;

    target.tvMyFriend = null;
    target.tvCommissionAmount = null;
    target.llTopContent = null;
  }
}
