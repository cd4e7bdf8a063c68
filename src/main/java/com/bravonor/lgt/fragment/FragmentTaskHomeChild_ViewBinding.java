/*
 * Finds three views of FragmentTaskHomeChild in the given root view and stores them in its fields:
 * the outer NestedRecyclerView, the LinearLayout cache container and the SmartRefreshLayout.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type. unbind nulls
 * all three fields and drops the target, so a second call throws IllegalStateException.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.NestedRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentTaskHomeChild_ViewBinding implements Unbinder {
  private FragmentTaskHomeChild target;

  @UiThread
  public FragmentTaskHomeChild_ViewBinding(FragmentTaskHomeChild target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the view cannot be
    // bound.
    target.mNestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baseList, "field 'mNestedRecyclerView'", NestedRecyclerView.class);
    target.cacheContainerView = Utils.findRequiredViewAsType(source, R.id.fl_home_task, "field 'cacheContainerView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_baseList, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTaskHomeChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedRecyclerView = null;
    target.cacheContainerView = null;
    target.mRefreshLayout = null;
  }
}
