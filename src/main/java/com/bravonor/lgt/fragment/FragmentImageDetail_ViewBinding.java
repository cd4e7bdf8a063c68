/*
 * Butter Knife binding for FragmentImageDetail: the constructor fills the fragment's ivMeitu and
 * pbLoadMeitu from source, and unbind clears them.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class FragmentImageDetail_ViewBinding implements Unbinder {
  private FragmentImageDetail target;

  @UiThread
  public FragmentImageDetail_ViewBinding(FragmentImageDetail target, View source) {
    this.target = target;

    target.ivMeitu = Utils.findRequiredViewAsType(source, R.id.iv_meitu, "field 'ivMeitu'", ImageView.class);
    target.pbLoadMeitu = Utils.findRequiredViewAsType(source, R.id.pb_loadMeitu, "field 'pbLoadMeitu'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentImageDetail target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMeitu = null;
    target.pbLoadMeitu = null;
  }
}
