/*
 * Connects the WeChat association view of the binding screen to its field, and sets it to null on
 * unbind.
 */
package com.bravonor.lgt.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  @UiThread
  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    // Searches for the id inside the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatActivity_ViewBinding(BindWechatActivity target, View source) {
    this.target = target;

    target.tvWechatAssociated = Utils.findRequiredViewAsType(source, R.id.tv_wechatAssociated, "field 'tvWechatAssociated'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWechatActivity target = this.target;
    // Throws on a second call because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechatAssociated = null;
  }
}
