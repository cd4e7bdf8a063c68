/*
 * Fills the seven TextView fields of PopReleaseChooseType from a root view and empties them again
 * on unbind. The constructor is reached through ButterKnife.bind(this, view) in the popup's
 * initView, with the inflated content view as source.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class PopReleaseChooseType_ViewBinding implements Unbinder {
  private PopReleaseChooseType target;

  @UiThread
  public PopReleaseChooseType_ViewBinding(PopReleaseChooseType target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from source or the view is not a TextView, so the
    // layout must contain all seven ids.
    target.tvEnterWebsite = Utils.findRequiredViewAsType(source, R.id.tv_enterWebsite, "field 'tvEnterWebsite'", TextView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qrCode, "field 'tvQrCode'", TextView.class);
    target.tvCopyData = Utils.findRequiredViewAsType(source, R.id.tv_copyData, "field 'tvCopyData'", TextView.class);
    target.tvPicDes = Utils.findRequiredViewAsType(source, R.id.tv_picDes, "field 'tvPicDes'", TextView.class);
    target.tvPicVerify = Utils.findRequiredViewAsType(source, R.id.tv_picVerify, "field 'tvPicVerify'", TextView.class);
    target.tvCollectMsg = Utils.findRequiredViewAsType(source, R.id.tv_collectMsg, "field 'tvCollectMsg'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tvInviteCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopReleaseChooseType target = this.target;
    // Clearing target first makes a repeated unbind fail rather than null the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnterWebsite = null;
    target.tvQrCode = null;
    target.tvCopyData = null;
    target.tvPicDes = null;
    target.tvPicVerify = null;
    target.tvCollectMsg = null;
    target.tvInviteCode = null;
  }
}
