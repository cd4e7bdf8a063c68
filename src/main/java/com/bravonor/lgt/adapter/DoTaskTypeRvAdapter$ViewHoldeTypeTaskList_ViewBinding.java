/*
 * Wires the text and check icon of a DoTaskTypeRvAdapter.ViewHoldeTypeTaskList holder to their ids
 * in the type item layout. It fails with an exception if either view is missing or has another
 * type. unbind nulls both fields and throws on a second call, since it clears target first.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DoTaskTypeRvAdapter$ViewHoldeTypeTaskList_ViewBinding implements Unbinder {
  private DoTaskTypeRvAdapter.ViewHoldeTypeTaskList target;

  @UiThread
  public DoTaskTypeRvAdapter$ViewHoldeTypeTaskList_ViewBinding(
      DoTaskTypeRvAdapter.ViewHoldeTypeTaskList target, View source) {
    this.target = target;

    target.tv_doTaskType = Utils.findRequiredViewAsType(source, R.id.tv_doTaskType, "field 'tv_doTaskType'", TextView.class);
    target.iv_isSelect = Utils.findRequiredViewAsType(source, R.id.iv_isSelect, "field 'iv_isSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoTaskTypeRvAdapter.ViewHoldeTypeTaskList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doTaskType = null;
    target.iv_isSelect = null;
  }
}
