/*
 * Binds and releases the view fields of AdTaskDetailRvAdapter.ViewHolderCollectMsg through
 * ButterKnife's Unbinder contract. The constructor looks up each field by id in the row view and
 * keeps the holder as target. unbind() later drops every reference, and it works only once per
 * binding, because target is cleared on the first call.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdTaskDetailRvAdapter$ViewHolderCollectMsg_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null marks the bindings as already
   * cleared.
   */
  private AdTaskDetailRvAdapter.ViewHolderCollectMsg target;

  /**
   * Each lookup throws an exception naming the field when source has no view with that id, or has
   * one of another type, so a layout missing et_inputColletMsg stops binding at that lookup.
   */
  @UiThread
  public AdTaskDetailRvAdapter$ViewHolderCollectMsg_ViewBinding(
      AdTaskDetailRvAdapter.ViewHolderCollectMsg target, View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
    target.etInputColletMsg = Utils.findRequiredViewAsType(source, R.id.et_inputColletMsg, "field 'etInputColletMsg'", EditText.class);
  }

  /**
   * Copies target into a local before clearing the field, so the nulling below still reaches the
   * holder while a second call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailRvAdapter.ViewHolderCollectMsg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields lets the row's views be released.
    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
    target.llDelAndEditorBg = null;
    target.etInputColletMsg = null;
  }
}
