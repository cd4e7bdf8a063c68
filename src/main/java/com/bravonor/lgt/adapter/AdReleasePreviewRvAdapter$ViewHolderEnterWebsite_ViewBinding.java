/*
 * Fills a website-link step holder with nine views found by id in the row, among them the
 * open-link and copy-link buttons, and sets the same nine fields to null on unbind. The fields in
 * unbind mirror the constructor, so a field added to one belongs in the other as well.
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

public class AdReleasePreviewRvAdapter$ViewHolderEnterWebsite_ViewBinding implements Unbinder {
  private AdReleasePreviewRvAdapter.ViewHolderEnterWebsite target;

  @UiThread
  public AdReleasePreviewRvAdapter$ViewHolderEnterWebsite_ViewBinding(AdReleasePreviewRvAdapter.ViewHolderEnterWebsite target,
      View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    // A required lookup: an absent id or a view of the wrong class throws, naming the field.
    target.tvOpenLink = Utils.findRequiredViewAsType(source, R.id.tv_openLink, "field 'tvOpenLink'", TextView.class);
    target.tvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copyLink, "field 'tvCopyLink'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleasePreviewRvAdapter.ViewHolderEnterWebsite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated call stops at the check above.
    this.target = null;

    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.tvOpenLink = null;
    target.tvCopyLink = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
    target.llDelAndEditorBg = null;
  }
}
