/*
 * Binds FragmentDoTaskList's search and release icons, title view, tab bar and non-swiping pager
 * from the inflated layout, and clears them on unbind. Like the child fragment's binder, it allows
 * only one unbind.
 */
package com.bravonor.lgt.fragment.taskdof;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.NoScrollViewPager;

public class FragmentDoTaskList_ViewBinding implements Unbinder {
  private FragmentDoTaskList target;

  @UiThread
  public FragmentDoTaskList_ViewBinding(FragmentDoTaskList target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivGoSend = Utils.findRequiredViewAsType(source, R.id.iv_go_release, "field 'ivGoSend'", ImageView.class);
    // The title view is bound as a plain View, so no type check is made for it.
    target.viewTitleTask = Utils.findRequiredView(source, R.id.viewTitleTask, "field 'viewTitleTask'");
    target.tabDoTaskFrag = Utils.findRequiredViewAsType(source, R.id.tab_doTaskFrag, "field 'tabDoTaskFrag'", TabLayout.class);
    target.nsvpDoTaskListFragment = Utils.findRequiredViewAsType(source, R.id.nsvp_doTaskListFragment, "field 'nsvpDoTaskListFragment'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDoTaskList target = this.target;
    // A repeated unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.ivGoSend = null;
    target.viewTitleTask = null;
    target.tabDoTaskFrag = null;
    target.nsvpDoTaskListFragment = null;
  }
}
