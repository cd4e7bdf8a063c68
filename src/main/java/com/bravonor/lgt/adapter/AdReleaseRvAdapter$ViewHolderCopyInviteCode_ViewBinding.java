/*
 * Binds a ViewHolderCopyInviteCode to its row by copying eight TextView references into the
 * holder, and releases them in unbind(). Among them are the invite-code text and its copy button.
 * Views are resolved once at construction and never looked up again, so the holder keeps pointing
 * at these instances until unbind().
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdReleaseRvAdapter$ViewHolderCopyInviteCode_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(), then null. That null makes a repeated
   * unbind() throw.
   */
  private AdReleaseRvAdapter.ViewHolderCopyInviteCode target;

  @UiThread
  public AdReleaseRvAdapter$ViewHolderCopyInviteCode_ViewBinding(
      AdReleaseRvAdapter.ViewHolderCopyInviteCode target, View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    // These lookups are required. If source lacks the id, IllegalStateException is thrown naming
    // the field, rather than the holder receiving null.
    target.tvCopyInviteCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCodeDes, "field 'tvCopyInviteCodeDes'", TextView.class);
    target.tvCopyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCode, "field 'tvCopyInviteCode'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleaseRvAdapter.ViewHolderCopyInviteCode target = this.target;
    // The check runs before any field is touched, so a second call leaves the holder exactly as
    // the first call left it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.tvCopyInviteCodeDes = null;
    target.tvCopyInviteCode = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
  }
}
