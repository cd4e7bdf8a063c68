/*
 * Binds a picture step holder that shows a verify label. The image view, the label and the shared
 * number, title, delete, move and edit controls make nine views, found by id in the row, stored in
 * the holder's fields and set to null by unbind. The fields stay null until this constructor runs.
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

public class AdReleasePreviewRvAdapter$ViewHolderPicVertify_ViewBinding implements Unbinder {
  private AdReleasePreviewRvAdapter.ViewHolderPicVertify target;

  @UiThread
  public AdReleasePreviewRvAdapter$ViewHolderPicVertify_ViewBinding(AdReleasePreviewRvAdapter.ViewHolderPicVertify target,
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
    // Required like the rest: a missing id or a view that is not a TextView throws with this field
    // name.
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_picName, "field 'tvPicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleasePreviewRvAdapter.ViewHolderPicVertify target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvTitleRelease = null;
    target.ivPicRelease = null;
    target.tvDelRelease = null;
    target.tvMoveDownRelease = null;
    target.tvMoveUpRelease = null;
    target.tvEditorRelease = null;
    target.llDelAndEditorBg = null;
    target.tvPicName = null;
  }
}
