/*
 * Fills the fragment's view fields from an inflated layout, then clears them again. The
 * constructor looks up each view by id and stores it on the fragment. unbind() nulls those fields
 * and may run only once per binding.
 */
package com.bravonor.lgt.fragment.tasksendf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;

public class FragmentSendTaskReleaseManager_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private FragmentSendTaskReleaseManager target;

  @UiThread
  public FragmentSendTaskReleaseManager_ViewBinding(FragmentSendTaskReleaseManager target,
      View source) {
    this.target = target;

    // This lookup returns a plain View; the later lookups also cast to the named class. A missing
    // id fails at once, with the quoted field name in the error.
    target.viewTitleSendTaskList = Utils.findRequiredView(source, R.id.viewTitleSendTaskList, "field 'viewTitleSendTaskList'");
    target.stlManager = Utils.findRequiredViewAsType(source, R.id.stl_manager, "field 'stlManager'", SlidingTabLayout.class);
    target.tvRadiusYet = Utils.findRequiredViewAsType(source, R.id.tv_radiusYet, "field 'tvRadiusYet'", TextView.class);
    target.tvRadiusUn = Utils.findRequiredViewAsType(source, R.id.tv_radiusUn, "field 'tvRadiusUn'", TextView.class);
    target.tvRadiusOffline = Utils.findRequiredViewAsType(source, R.id.tv_radiusOffline, "field 'tvRadiusOffline'", TextView.class);
    target.vpManager = Utils.findRequiredViewAsType(source, R.id.vp_manager, "field 'vpManager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSendTaskReleaseManager target = this.target;
    // A second unbind call throws here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first means later calls hit the guard above.
    this.target = null;

    target.viewTitleSendTaskList = null;
    target.stlManager = null;
    target.tvRadiusYet = null;
    target.tvRadiusUn = null;
    target.tvRadiusOffline = null;
    target.vpManager = null;
  }
}
