/*
 * Binds and releases the views of AdTaskDetailRvAdapter.ViewHolderEnterWebsite under ButterKnife's
 * Unbinder contract. The constructor resolves nine fields by id, among them the open-link and
 * copy-link TextViews, and keeps the holder. unbind() hands the holder to a local, clears target
 * and then nulls the fields, so the binding can be undone once and a second call throws.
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

public class AdTaskDetailRvAdapter$ViewHolderEnterWebsite_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); null afterwards, which unbind() treats as already
   * cleared.
   */
  private AdTaskDetailRvAdapter.ViewHolderEnterWebsite target;

  /**
   * A lookup throws with the quoted field name in its message if source lacks the id or the view
   * cannot be cast to the requested type, so binding stops at the first such field.
   */
  @UiThread
  public AdTaskDetailRvAdapter$ViewHolderEnterWebsite_ViewBinding(
      AdTaskDetailRvAdapter.ViewHolderEnterWebsite target, View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    target.tvOpenLink = Utils.findRequiredViewAsType(source, R.id.tv_openLink, "field 'tvOpenLink'", TextView.class);
    target.tvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copyLink, "field 'tvCopyLink'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
  }

  /**
   * Nulling this.target before touching the fields is what makes a repeated call fail at the check
   * above.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailRvAdapter.ViewHolderEnterWebsite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments drop the holder's references to the row's views.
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
