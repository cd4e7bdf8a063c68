/*
 * Binds the platform-note holder's label and its own avatar field on top of the base row binding.
 * unbind() clears these two and then hands off to the base, which clears the rest and rejects
 * repeat calls.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class SendTaskOrderMsgListAdapter$LeftPingTaiVh_ViewBinding extends SendTaskOrderMsgListAdapter$BaseVh_ViewBinding {
  private SendTaskOrderMsgListAdapter.LeftPingTaiVh target;

  @UiThread
  public SendTaskOrderMsgListAdapter$LeftPingTaiVh_ViewBinding(SendTaskOrderMsgListAdapter.LeftPingTaiVh target,
      View source) {
    super(target, source);

    this.target = target;

    // These are the same view ids the task-taker holder uses, since both holders are built from
    // the same left-side row layout.
    target.tvIsPingtai = Utils.findRequiredViewAsType(source, R.id.tv_isPingtai, "field 'tvIsPingtai'", TextView.class);
    target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_userLogo, "field 'rivUserLogo'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    SendTaskOrderMsgListAdapter.LeftPingTaiVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIsPingtai = null;
    target.rivUserLogo = null;

    super.unbind();
  }
}
