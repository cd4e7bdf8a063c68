/*
 * Finds the tab strip and pager of SendTaskMsgAndNoticeActivity by id and stores them in its two
 * fields; unbind nulls both fields and the stored activity, so each instance can be unbound only
 * once.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;

public class SendTaskMsgAndNoticeActivity_ViewBinding implements Unbinder {
  private SendTaskMsgAndNoticeActivity target;

  @UiThread
  public SendTaskMsgAndNoticeActivity_ViewBinding(SendTaskMsgAndNoticeActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskMsgAndNoticeActivity_ViewBinding(SendTaskMsgAndNoticeActivity target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException quoting the field if the id is missing or the view has
    // another type.
    target.stlMsgAndNotice = Utils.findRequiredViewAsType(source, R.id.stl_msgAndNotice, "field 'stlMsgAndNotice'", SlidingTabLayout.class);
    target.vpMsgAndNotice = Utils.findRequiredViewAsType(source, R.id.vp_msgAndNotice, "field 'vpMsgAndNotice'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTaskMsgAndNoticeActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMsgAndNotice = null;
    target.vpMsgAndNotice = null;
  }
}
