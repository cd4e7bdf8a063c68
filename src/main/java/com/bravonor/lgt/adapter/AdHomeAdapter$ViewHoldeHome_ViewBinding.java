/*
 * Fills the twelve view fields of the top home-page holder from a root view when the binding is
 * constructed, and sets them all back to null on unbind. Each lookup goes through Butter Knife's
 * required-view helper. A missing id or a view of the wrong class therefore fails while the holder
 * is being created, not on first use.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.VerticalLeftTextview;
import com.youth.banner.Banner;

public class AdHomeAdapter$ViewHoldeHome_ViewBinding implements Unbinder {
  private AdHomeAdapter.ViewHoldeHome target;

  @UiThread
  public AdHomeAdapter$ViewHoldeHome_ViewBinding(AdHomeAdapter.ViewHoldeHome target, View source) {
    // The holder is kept so that unbind can later clear the same fields this constructor fills.
    this.target = target;

    // The quoted field names are used only in the error message when a lookup fails, so they must
    // match the holder's field names to be useful.
    target.bannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_homeTop, "field 'bannerHomeTop'", Banner.class);
    target.rlStatusFinish = Utils.findRequiredViewAsType(source, R.id.rl_statusFinish, "field 'rlStatusFinish'", RelativeLayout.class);
    target.tvStatusFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_statusFinishNum, "field 'tvStatusFinishNum'", TextView.class);
    target.tvStatusFinishRadius = Utils.findRequiredViewAsType(source, R.id.tv_statusFinishRadius, "field 'tvStatusFinishRadius'", TextView.class);
    target.rlStatusPause = Utils.findRequiredViewAsType(source, R.id.rl_statusPause, "field 'rlStatusPause'", RelativeLayout.class);
    target.tvStatusPauseNum = Utils.findRequiredViewAsType(source, R.id.tv_statusPauseNum, "field 'tvStatusPauseNum'", TextView.class);
    target.tvStatusPauseRadius = Utils.findRequiredViewAsType(source, R.id.tv_statusPauseRadius, "field 'tvStatusPauseRadius'", TextView.class);
    target.rlStatusIng = Utils.findRequiredViewAsType(source, R.id.rl_statusIng, "field 'rlStatusIng'", RelativeLayout.class);
    target.tvStatusIngRadius = Utils.findRequiredViewAsType(source, R.id.tv_statusIngRadius, "field 'tvStatusIngRadius'", TextView.class);
    target.tvStatusIngNum = Utils.findRequiredViewAsType(source, R.id.tv_statusIngNum, "field 'tvStatusIngNum'", TextView.class);
    target.llBroadcastList = Utils.findRequiredViewAsType(source, R.id.ll_broadcastList, "field 'llBroadcastList'", LinearLayout.class);
    target.vTvBroadcastList = Utils.findRequiredViewAsType(source, R.id.vTv_broadcastList, "field 'vTvBroadcastList'", VerticalLeftTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdHomeAdapter.ViewHoldeHome target = this.target;
    // Setting this.target to null before clearing makes any second unbind call throw rather than
    // run again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to its views. A new binding must be created before
    // these fields are read again.
    target.bannerHomeTop = null;
    target.rlStatusFinish = null;
    target.tvStatusFinishNum = null;
    target.tvStatusFinishRadius = null;
    target.rlStatusPause = null;
    target.tvStatusPauseNum = null;
    target.tvStatusPauseRadius = null;
    target.rlStatusIng = null;
    target.tvStatusIngRadius = null;
    target.tvStatusIngNum = null;
    target.llBroadcastList = null;
    target.vTvBroadcastList = null;
  }
}
