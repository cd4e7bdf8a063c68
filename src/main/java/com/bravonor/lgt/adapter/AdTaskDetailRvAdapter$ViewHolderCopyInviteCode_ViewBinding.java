/*
 * Binds and releases the views of AdTaskDetailRvAdapter.ViewHolderCopyInviteCode with
 * ButterKnife's Unbinder. The constructor finds nine views by id, including the invite-code
 * description and its copy button, and stores the holder. unbind() clears the stored holder first
 * and then nulls each field, so any second unbind() call fails instead of clearing twice.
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

public class AdTaskDetailRvAdapter$ViewHolderCopyInviteCode_ViewBinding implements Unbinder {
  /**
   * The holder being bound; cleared by unbind() and used there as the already-unbound marker.
   */
  private AdTaskDetailRvAdapter.ViewHolderCopyInviteCode target;

  /**
   * Every lookup is required: if tv_copyInviteCodeDes, tv_copyInviteCode or any other listed id is
   * absent or has an unexpected view type, the lookup throws and names the field.
   */
  @UiThread
  public AdTaskDetailRvAdapter$ViewHolderCopyInviteCode_ViewBinding(
      AdTaskDetailRvAdapter.ViewHolderCopyInviteCode target, View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    target.tvCopyInviteCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCodeDes, "field 'tvCopyInviteCodeDes'", TextView.class);
    target.tvCopyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCode, "field 'tvCopyInviteCode'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  /**
   * Grabs the holder into a local, then nulls the field so a later call hits the
   * IllegalStateException check.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailRvAdapter.ViewHolderCopyInviteCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the holder no longer references the row's views.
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
