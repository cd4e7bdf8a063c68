/*
 * Binds the four views of a welfare list row into the holder's fields, and clears them again. The
 * constructor looks each view up by id in the row and casts it to the field's type. Because it is
 * a required lookup, a missing view fails with a message that names the field.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class WelfareAdapter$ViewHolderWelfare_ViewBinding implements Unbinder {
  private WelfareAdapter.ViewHolderWelfare target;

  @UiThread
  public WelfareAdapter$ViewHolderWelfare_ViewBinding(WelfareAdapter.ViewHolderWelfare target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.ll_item_welfare, "field 'open'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.ViewHolderWelfare target = this.target;
    // Unbind may run only once. The first call nulls the target, so a second call throws here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.content = null;
    target.open = null;
  }
}
