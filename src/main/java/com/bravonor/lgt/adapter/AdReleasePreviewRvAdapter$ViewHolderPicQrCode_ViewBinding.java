/*
 * Binds eight views of a picture step holder, found by id in the row, and sets them to null on
 * unbind. It uses the same picture row layout as the holders that also bind a name label, but
 * besides the shared row controls it looks up only the image.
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

public class AdReleasePreviewRvAdapter$ViewHolderPicQrCode_ViewBinding implements Unbinder {
  private AdReleasePreviewRvAdapter.ViewHolderPicQrCode target;

  @UiThread
  public AdReleasePreviewRvAdapter$ViewHolderPicQrCode_ViewBinding(AdReleasePreviewRvAdapter.ViewHolderPicQrCode target,
      View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    // A required lookup: it throws if the id is missing or the view is not an ImageView.
    target.ivPicRelease = Utils.findRequiredViewAsType(source, R.id.iv_picRelease, "field 'ivPicRelease'", ImageView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleasePreviewRvAdapter.ViewHolderPicQrCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the check.
    this.target = null;

    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.ivPicRelease = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
    target.llDelAndEditorBg = null;
  }
}
