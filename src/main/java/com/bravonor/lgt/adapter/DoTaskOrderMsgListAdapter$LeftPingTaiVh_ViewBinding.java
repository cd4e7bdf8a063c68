/*
 * Binds the platform row holder on top of the shared base views. It adds the platform label
 * tvIsPingtai and the holder's own rivUserLogo, which hides the base field of the same name.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class DoTaskOrderMsgListAdapter$LeftPingTaiVh_ViewBinding extends DoTaskOrderMsgListAdapter$BaseVh_ViewBinding {
  private DoTaskOrderMsgListAdapter.LeftPingTaiVh target;

  @UiThread
  public DoTaskOrderMsgListAdapter$LeftPingTaiVh_ViewBinding(
      DoTaskOrderMsgListAdapter.LeftPingTaiVh target, View source) {
    super(target, source);

    this.target = target;

    target.tvIsPingtai = Utils.findRequiredViewAsType(source, R.id.tv_isPingtai, "field 'tvIsPingtai'", TextView.class);
    target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_userLogo, "field 'rivUserLogo'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    DoTaskOrderMsgListAdapter.LeftPingTaiVh target = this.target;
    // This guard checks only this class's target. super.unbind then checks its own copy, so each
    // level throws on its own if unbind is called again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIsPingtai = null;
    target.rivUserLogo = null;

    super.unbind();
  }
}
