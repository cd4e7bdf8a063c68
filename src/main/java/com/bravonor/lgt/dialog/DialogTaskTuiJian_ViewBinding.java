/*
 * Binds DialogTaskTuiJian's four views (day input, price text, next button, remaining-days text)
 * from a root view and clears them on unbind. Each lookup throws when an id is missing or has the
 * wrong widget class. The one-argument form searches the window's decor view, and a second unbind
 * throws IllegalStateException because the target is nulled first.
 */
package com.bravonor.lgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;

public class DialogTaskTuiJian_ViewBinding implements Unbinder {
  private DialogTaskTuiJian target;

  @UiThread
  public DialogTaskTuiJian_ViewBinding(DialogTaskTuiJian target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogTaskTuiJian_ViewBinding(DialogTaskTuiJian target, View source) {
    this.target = target;

    target.etAddToDays = Utils.findRequiredViewAsType(source, R.id.et_addToDays, "field 'etAddToDays'", EditText.class);
    target.tvPayTuijian = Utils.findRequiredViewAsType(source, R.id.tv_payTuijian, "field 'tvPayTuijian'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_nextStep, "field 'tvNextStep'", TextView.class);
    target.tvShengyutianshu = Utils.findRequiredViewAsType(source, R.id.tv_shengyutianshu, "field 'tvShengyutianshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTaskTuiJian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddToDays = null;
    target.tvPayTuijian = null;
    target.tvNextStep = null;
    target.tvShengyutianshu = null;
  }
}
