/*
 * Fills DialogDoubleChoose's seven annotated view fields by id from a source view and clears them
 * in unbind. The one-argument constructor looks inside the dialog's decor view, so the content
 * view must already be set. ButterKnife.bind(this, view) in the dialog reaches the two-argument
 * constructor with the inflated view.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogDoubleChoose_ViewBinding implements Unbinder {
  private DialogDoubleChoose target;

  @UiThread
  public DialogDoubleChoose_ViewBinding(DialogDoubleChoose target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDoubleChoose_ViewBinding(DialogDoubleChoose target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the message names the field. A layout change therefore fails at bind time rather than as
    // a later null.
    target.tvHintReleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_hintReleaseChoose, "field 'tvHintReleaseChoose'", TextView.class);
    target.ivCloseDoubleChoose = Utils.findRequiredViewAsType(source, R.id.iv_closeDoubleChoose, "field 'ivCloseDoubleChoose'", ImageView.class);
    target.tvQuestionDoubleChoose = Utils.findRequiredViewAsType(source, R.id.tv_questionDoubleChoose, "field 'tvQuestionDoubleChoose'", TextView.class);
    target.tvAnwerDoubleChoose = Utils.findRequiredViewAsType(source, R.id.tv_anwerDoubleChoose, "field 'tvAnwerDoubleChoose'", TextView.class);
    target.tvOkDoubleChoose = Utils.findRequiredViewAsType(source, R.id.tv_okDoubleChoose, "field 'tvOkDoubleChoose'", TextView.class);
    target.tvCancelDoubleChoose = Utils.findRequiredViewAsType(source, R.id.tv_cancelDoubleChoose, "field 'tvCancelDoubleChoose'", TextView.class);
    target.llReleaseChooseBg = Utils.findRequiredViewAsType(source, R.id.ll_releaseChooseBg, "field 'llReleaseChooseBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDoubleChoose target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHintReleaseChoose = null;
    target.ivCloseDoubleChoose = null;
    target.tvQuestionDoubleChoose = null;
    target.tvAnwerDoubleChoose = null;
    target.tvOkDoubleChoose = null;
    target.tvCancelDoubleChoose = null;
    target.llReleaseChooseBg = null;
  }
}
