/*
 * Wires UserInfoActivity's profile rows and their value views to the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one accepts any root view. Each lookup fails at once with an exception quoting
 * the field if the id is missing or the view has a different type. unbind may run only once; a
 * second call throws.
 */
package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Null marks a binding that has already been
   * released.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, and throws with the quoted field
    // description if either step fails, so a layout change surfaces immediately rather than as a
    // later null pointer.
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlBindWechat = Utils.findRequiredViewAsType(source, R.id.rl_bindWechat, "field 'rlBindWechat'", RelativeLayout.class);
    target.rlHeadImage = Utils.findRequiredViewAsType(source, R.id.rl_headImage, "field 'rlHeadImage'", RelativeLayout.class);
    // The layout must declare this id as a RoundImageView (or a subclass), otherwise the cast
    // check fails here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because this.target is cleared before the fields are nulled.
    UserInfoActivity target = this.target;
    // Makes a second unbind call an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references stops the activity's fields from keeping a destroyed view tree
    // reachable.
    target.rlName = null;
    target.rlSex = null;
    target.rlBirthday = null;
    target.rlAddress = null;
    target.rlBindWechat = null;
    target.rlHeadImage = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvAddress = null;
  }
}
