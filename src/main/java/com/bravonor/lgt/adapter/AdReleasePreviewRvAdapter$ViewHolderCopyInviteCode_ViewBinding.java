/*
 * Binds an invite-code step holder. Nine views found by id in the row, including the code text and
 * its copy button, are written into the holder's fields, and unbind writes null into each. Binding
 * has to happen before any field is read, and unbinding is allowed once per binding object.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdReleasePreviewRvAdapter$ViewHolderCopyInviteCode_ViewBinding implements Unbinder {
  /**
   * The only reference to the holder, and unbind drops it first.
   */
  private AdReleasePreviewRvAdapter.ViewHolderCopyInviteCode target;

  @UiThread
  public AdReleasePreviewRvAdapter$ViewHolderCopyInviteCode_ViewBinding(AdReleasePreviewRvAdapter.ViewHolderCopyInviteCode target,
      View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    // As with every call here, a missing id or a view of another class makes this throw, with the
    // quoted field name in the message.
    target.tvCopyInviteCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCodeDes, "field 'tvCopyInviteCodeDes'", TextView.class);
    target.tvCopyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCode, "field 'tvCopyInviteCode'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleasePreviewRvAdapter.ViewHolderCopyInviteCode target = this.target;
    // Guards against a double unbind, since target is null only after a previous call.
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
    target.llDelAndEditorBg = null;
  }
}
