/*
 * Connects a ViewHolderCollectMsg to its row. The constructor finds six TextViews by id under the
 * source view and stores them in the holder's fields, and unbind() clears those fields again. The
 * holder's fields are usable only after construction, and unbind() works only once.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdReleaseRvAdapter$ViewHolderCollectMsg_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null here means the bindings are already
   * cleared.
   */
  private AdReleaseRvAdapter.ViewHolderCollectMsg target;

  @UiThread
  public AdReleaseRvAdapter$ViewHolderCollectMsg_ViewBinding(
      AdReleaseRvAdapter.ViewHolderCollectMsg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source, and
    // the message quotes the given field description. A layout without these ids therefore fails
    // as soon as the holder is created.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleaseRvAdapter.ViewHolderCollectMsg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
  }
}
