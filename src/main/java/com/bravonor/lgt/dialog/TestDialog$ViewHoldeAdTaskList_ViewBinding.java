/*
 * Fills and clears the tvPopItemName field of a TestDialog row holder; the holder's constructor
 * reaches this through ButterKnife.bind with the row view as source.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class TestDialog$ViewHoldeAdTaskList_ViewBinding implements Unbinder {
  private TestDialog.ViewHoldeAdTaskList target;

  @UiThread
  public TestDialog$ViewHoldeAdTaskList_ViewBinding(TestDialog.ViewHoldeAdTaskList target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks tv_popItemName or it is not a TextView.
    target.tvPopItemName = Utils.findRequiredViewAsType(source, R.id.tv_popItemName, "field 'tvPopItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDialog.ViewHoldeAdTaskList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tvPopItemName = null;
  }
}
