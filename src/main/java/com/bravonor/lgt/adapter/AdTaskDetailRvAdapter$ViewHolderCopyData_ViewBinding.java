/*
 * Binds and releases the views of AdTaskDetailRvAdapter.ViewHolderCopyData using ButterKnife's
 * Unbinder pattern. Construction resolves nine fields from the inflated row by id, including the
 * description and copy TextViews, and remembers the holder. unbind() detaches the holder and
 * clears those fields. Calling it a second time throws, since the first call leaves target null.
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

public class AdTaskDetailRvAdapter$ViewHolderCopyData_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(); a null value means the holder was already
   * unbound.
   */
  private AdTaskDetailRvAdapter.ViewHolderCopyData target;

  /**
   * A missing id or a view of the wrong type in source makes the lookup throw, with the quoted
   * field name in the message, so the layout must contain all nine ids.
   */
  @UiThread
  public AdTaskDetailRvAdapter$ViewHolderCopyData_ViewBinding(AdTaskDetailRvAdapter.ViewHolderCopyData target,
      View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    target.tvCopydataDes = Utils.findRequiredViewAsType(source, R.id.tv_copydataDes, "field 'tvCopydataDes'", TextView.class);
    target.tvCopyData = Utils.findRequiredViewAsType(source, R.id.tv_copyData, "field 'tvCopyData'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  /**
   * The local copy lets the fields be cleared after this.target is nulled, and the null check
   * turns a repeated call into an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailRvAdapter.ViewHolderCopyData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from pinning the row's views after unbinding.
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
