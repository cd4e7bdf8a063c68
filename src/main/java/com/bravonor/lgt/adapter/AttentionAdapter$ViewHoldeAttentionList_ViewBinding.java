/*
 * Binds the six views of an attention-list row holder by resource id, and clears them again. The
 * constructor looks up each id in the row's root view, checks its type, and stores it in the
 * matching holder field. unbind nulls the same fields and the stored target, so it can run only
 * once per binding.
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

/**
 * Keeps the holder it filled so unbind can reach the same fields; it is null after unbind has run.
 */
public class AttentionAdapter$ViewHoldeAttentionList_ViewBinding implements Unbinder {
  private AttentionAdapter.ViewHoldeAttentionList target;

  @UiThread
  public AttentionAdapter$ViewHoldeAttentionList_ViewBinding(
      AttentionAdapter.ViewHoldeAttentionList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view has
    // another class; the quoted text names the field in that failure.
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
    AttentionAdapter.ViewHoldeAttentionList target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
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
