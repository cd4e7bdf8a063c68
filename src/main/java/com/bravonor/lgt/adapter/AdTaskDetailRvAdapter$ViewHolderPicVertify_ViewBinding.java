/*
 * Binds and releases the ten view fields of AdTaskDetailRvAdapter.ViewHolderPicVertify through
 * ButterKnife's Unbinder. The constructor finds the title, image, control and nested picker views
 * by id in the row and keeps the holder. unbind() nulls target first and then each field, so the
 * picker RecyclerView and image are no longer referenced after the first call; a second call
 * throws.
 */
package com.bravonor.lgt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class AdTaskDetailRvAdapter$ViewHolderPicVertify_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings were already released.
   */
  private AdTaskDetailRvAdapter.ViewHolderPicVertify target;

  /**
   * Required lookups: a missing id or a view of the wrong class throws with the quoted field name,
   * so the layout must provide every one of these ten ids.
   */
  @UiThread
  public AdTaskDetailRvAdapter$ViewHolderPicVertify_ViewBinding(AdTaskDetailRvAdapter.ViewHolderPicVertify target,
      View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvTitleRelease = Utils.findRequiredViewAsType(source, R.id.tv_titleRelease, "field 'tvTitleRelease'", TextView.class);
    target.ivPicRelease = Utils.findRequiredViewAsType(source, R.id.iv_picRelease, "field 'ivPicRelease'", ImageView.class);
    target.tvDelRelease = Utils.findRequiredViewAsType(source, R.id.tv_delRelease, "field 'tvDelRelease'", TextView.class);
    target.tvMoveDownRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveDownRelease, "field 'tvMoveDownRelease'", TextView.class);
    target.tvMoveUpRelease = Utils.findRequiredViewAsType(source, R.id.tv_moveUpRelease, "field 'tvMoveUpRelease'", TextView.class);
    target.tvEditorRelease = Utils.findRequiredViewAsType(source, R.id.tv_editorRelease, "field 'tvEditorRelease'", TextView.class);
    target.llDelAndEditorBg = Utils.findRequiredViewAsType(source, R.id.ll_delAndEditorBg, "field 'llDelAndEditorBg'", LinearLayout.class);
    target.rvImagepakerSubmit = Utils.findRequiredViewAsType(source, R.id.rv_imagepakerSubmit, "field 'rvImagepakerSubmit'", RecyclerView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_picName, "field 'tvPicName'", TextView.class);
  }

  /**
   * The null check guards against double unbinding, and the local keeps the holder available after
   * this.target is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailRvAdapter.ViewHolderPicVertify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's view references, the picker RecyclerView among them.
    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.ivPicRelease = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
    target.llDelAndEditorBg = null;
    target.rvImagepakerSubmit = null;
    target.tvPicName = null;
  }
}
