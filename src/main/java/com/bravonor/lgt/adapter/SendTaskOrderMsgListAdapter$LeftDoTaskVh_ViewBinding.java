/*
 * Extends the base row binding with the two extra fields of the left task-taker holder. Base
 * fields are bound first through the super constructor and cleared last through super.unbind().
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class SendTaskOrderMsgListAdapter$LeftDoTaskVh_ViewBinding extends SendTaskOrderMsgListAdapter$BaseVh_ViewBinding {
  private SendTaskOrderMsgListAdapter.LeftDoTaskVh target;

  @UiThread
  public SendTaskOrderMsgListAdapter$LeftDoTaskVh_ViewBinding(SendTaskOrderMsgListAdapter.LeftDoTaskVh target,
      View source) {
    super(target, source);

    this.target = target;

    // The holder declares its own rivUserLogo, which hides the base one, so the same avatar view
    // id is bound into both fields.
    target.rivUserLogo = Utils.findRequiredViewAsType(source, R.id.riv_userLogo, "field 'rivUserLogo'", RoundImageView.class);
    target.tvIsPingtai = Utils.findRequiredViewAsType(source, R.id.tv_isPingtai, "field 'tvIsPingtai'", TextView.class);
  }

  @Override
  public void unbind() {
    SendTaskOrderMsgListAdapter.LeftDoTaskVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivUserLogo = null;
    target.tvIsPingtai = null;

    super.unbind();
  }
}
