/*
 * Wires the views of a FragmentTaskHome layout into that fragment's fields, and later clears them.
 * The constructor looks up each view by id in the given source view and assigns it. Where the
 * field needs a specific widget class, it uses a typed lookup. unbind then nulls the same fields
 * and drops the target, so each binding can be unbound only once.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;

public class FragmentTaskHome_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FragmentTaskHome target;

  @UiThread
  public FragmentTaskHome_ViewBinding(FragmentTaskHome target, View source) {
    this.target = target;

    // Each lookup is required, and the message string names the field. A missing id or a wrongly
    // typed view therefore fails with a readable error instead of leaving the field null.
    target.viewTitleTask = Utils.findRequiredView(source, R.id.viewTitleTask, "field 'viewTitleTask'");
    target.ivAdHome = Utils.findRequiredViewAsType(source, R.id.iv_adHome, "field 'ivAdHome'", ImageView.class);
    target.llSeviceMsgNum = Utils.findRequiredViewAsType(source, R.id.ll_seviceMsgNum, "field 'llSeviceMsgNum'", RelativeLayout.class);
    target.llMsgNum = Utils.findRequiredViewAsType(source, R.id.ll_msgNum, "field 'llMsgNum'", RelativeLayout.class);
    target.tvSeviceMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_seviceMsgNum, "field 'tvSeviceMsgNum'", TextView.class);
    target.tvMsgMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tvMsgMsgNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.stlTask = Utils.findRequiredViewAsType(source, R.id.stl_task, "field 'stlTask'", SlidingTabLayout.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTaskHome target = this.target;
    // A second call finds the target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleTask = null;
    target.ivAdHome = null;
    target.llSeviceMsgNum = null;
    target.llMsgNum = null;
    target.tvSeviceMsgNum = null;
    target.tvMsgMsgNum = null;
    target.tvSign = null;
    target.stlTask = null;
    target.vpTask = null;
  }
}
