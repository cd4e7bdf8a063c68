/*
 * Wires the six view fields of a fans-list row holder to the views under the row's root, and
 * clears them again on unbind. The constructor looks up each view by id and expected type through
 * the binding library's helper, which throws when a required view is missing or has another type.
 * unbind may run only once, because a second call finds the target already cleared and throws.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class FansAdapter$ViewHoldeFansList_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the bindings as released.
   */
  private FansAdapter.ViewHoldeFansList target;

  @UiThread
  public FansAdapter$ViewHoldeFansList_ViewBinding(FansAdapter.ViewHoldeFansList target,
      View source) {
    this.target = target;

    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
    target.ivShowVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_showVipLogo, "field 'ivShowVipLogo'", ImageView.class);
    target.tvNickNameTd = Utils.findRequiredViewAsType(source, R.id.tv_nickNameTd, "field 'tvNickNameTd'", TextView.class);
    target.tvIdMine = Utils.findRequiredViewAsType(source, R.id.tv_idMine, "field 'tvIdMine'", TextView.class);
    target.tvIsAttention = Utils.findRequiredViewAsType(source, R.id.tv_isAttention, "field 'tvIsAttention'", TextView.class);
    target.rlBgAttentionAndFans = Utils.findRequiredViewAsType(source, R.id.rl_bgAttentionAndFans, "field 'rlBgAttentionAndFans'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.ViewHoldeFansList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadTd = null;
    target.ivShowVipLogo = null;
    target.tvNickNameTd = null;
    target.tvIdMine = null;
    target.tvIsAttention = null;
    target.rlBgAttentionAndFans = null;
  }
}
