/*
 * Finds the seven views of a collect-message step row by id inside the inflated row and stores
 * them in the holder's fields, and unbind later sets those fields back to null. The constructor
 * must run before the holder uses any field, and unbind can be called only once.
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

public class AdReleasePreviewRvAdapter$ViewHolderCollectMsg_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AdReleasePreviewRvAdapter.ViewHolderCollectMsg target;

  @UiThread
  public AdReleasePreviewRvAdapter$ViewHolderCollectMsg_ViewBinding(AdReleasePreviewRvAdapter.ViewHolderCollectMsg target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted field name goes into that error.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleasePreviewRvAdapter.ViewHolderCollectMsg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above.
    this.target = null;

    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
    target.llDelAndEditorBg = null;
  }
}
