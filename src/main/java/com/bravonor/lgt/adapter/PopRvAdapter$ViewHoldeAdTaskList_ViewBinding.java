/*
 * Wires a PopRvAdapter row holder to its layout. The constructor looks up the title TextView by id
 * and stores it in the holder, and unbind clears that reference so the holder no longer points at
 * the view.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PopRvAdapter$ViewHoldeAdTaskList_ViewBinding implements Unbinder {
  private PopRvAdapter.ViewHoldeAdTaskList target;

  @UiThread
  public PopRvAdapter$ViewHoldeAdTaskList_ViewBinding(PopRvAdapter.ViewHoldeAdTaskList target,
      View source) {
    this.target = target;

    target.tvPopItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_popItemTitle, "field 'tvPopItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopRvAdapter.ViewHoldeAdTaskList target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopItemTitle = null;
  }
}
