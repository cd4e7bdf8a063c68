/*
 * Fills a copy-text step holder with its nine views, looked up by id in the inflated row, and
 * clears them again on unbind. The description text and the copy button are the two views beyond
 * the ones every step row shares: serial number, title, the delete, move and edit buttons, and the
 * bar around them.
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

public class AdReleasePreviewRvAdapter$ViewHolderCopyData_ViewBinding implements Unbinder {
  private AdReleasePreviewRvAdapter.ViewHolderCopyData target;

  /**
   * Meant for the main thread because it reads views. Call it before the holder touches any bound
   * field.
   */
  @UiThread
  public AdReleasePreviewRvAdapter$ViewHolderCopyData_ViewBinding(AdReleasePreviewRvAdapter.ViewHolderCopyData target,
      View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    // A lookup fails with an exception naming the field if the id is absent or the view is not a
    // TextView, so the copy-data layout must contain all nine ids.
    target.tvCopydataDes = Utils.findRequiredViewAsType(source, R.id.tv_copydataDes, "field 'tvCopydataDes'", TextView.class);
    target.tvCopyData = Utils.findRequiredViewAsType(source, R.id.tv_copyData, "field 'tvCopyData'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleasePreviewRvAdapter.ViewHolderCopyData target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.tvCopydataDes = null;
    target.tvCopyData = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
    target.llDelAndEditorBg = null;
  }
}
