/*
 * Fills six view fields of a FragmentDoTaskHome with views looked up by id under a given root
 * view, and clears them again on unbind. The constructor is marked @UiThread and binds every field
 * at once. unbind nulls the same six fields and its own target, so a second call throws
 * IllegalStateException.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class FragmentDoTaskHome_ViewBinding implements Unbinder {
  private FragmentDoTaskHome target;

  @UiThread
  public FragmentDoTaskHome_ViewBinding(FragmentDoTaskHome target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, and the quoted field text is used
    // in that error message; the AsType variants also cast to the given class.
    target.viewTitleTask = Utils.findRequiredView(source, R.id.viewTitleTask, "field 'viewTitleTask'");
    target.ivAdHome = Utils.findRequiredViewAsType(source, R.id.iv_adHome, "field 'ivAdHome'", ImageView.class);
    target.llSeviceMsgNum = Utils.findRequiredViewAsType(source, R.id.ll_seviceMsgNum, "field 'llSeviceMsgNum'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSeviceMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_seviceMsgNum, "field 'tvSeviceMsgNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Subclasses overriding unbind must call super, as @CallSuper requires.
    FragmentDoTaskHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleTask = null;
    target.ivAdHome = null;
    target.llSeviceMsgNum = null;
    target.llSearch = null;
    target.tvSeviceMsgNum = null;
    target.tvSign = null;
  }
}
