/*
 * Binds and releases the ten view fields of AdTaskDetailRvAdapter.ViewHolderPicQrCode with
 * ButterKnife's Unbinder. The constructor resolves each field by id from the picture-row view and
 * stores the holder. unbind() clears target and then every field. It looks up the same ids as the
 * description and verification picture binders, so all three holders can bind the same picture
 * layout.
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

public class AdTaskDetailRvAdapter$ViewHolderPicQrCode_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind(), which marks the bindings as cleared.
   */
  private AdTaskDetailRvAdapter.ViewHolderPicQrCode target;

  /**
   * Each required lookup throws if the id is missing or its view has another type, so a picture
   * layout without tv_picName or rv_imagepakerSubmit cannot be bound here.
   */
  @UiThread
  public AdTaskDetailRvAdapter$ViewHolderPicQrCode_ViewBinding(AdTaskDetailRvAdapter.ViewHolderPicQrCode target,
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
   * Reads target, fails with IllegalStateException if it is already null, and otherwise clears it
   * so the unbinding happens only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdTaskDetailRvAdapter.ViewHolderPicQrCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields, including the nested picker RecyclerView, drops the holder's hold on the
    // row's views.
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
