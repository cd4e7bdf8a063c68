/*
 * Looks up thirty-two views of SendTaskReleaseActivity's layout by id, stores each in the matching
 * field of that activity, and sets every one back to null in unbind. Binding must happen after the
 * activity's content view is set, because the one-argument constructor searches the window's decor
 * view. Each lookup goes through Utils.findRequiredViewAsType, which fails at bind time if an id
 * is absent from the inflated layout or the view is not of the given class, rather than leaving a
 * null field.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.EditTextClearPoint;
import com.bravonor.lgt.view.NoScrollGridView;

public class SendTaskReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards marks the binding as cleared.
   */
  private SendTaskReleaseActivity target;

  @UiThread
  public SendTaskReleaseActivity_ViewBinding(SendTaskReleaseActivity target) {
    // Uses the activity window's decor view as the search root, so the window must already have
    // its content inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskReleaseActivity_ViewBinding(SendTaskReleaseActivity target,
      View source) {
    // The source view is the root the ids are searched under; a view that does not contain these
    // ids makes binding fail.
    this.target = target;

    // Both grids are cast to the app's NoScrollGridView, so the layout must declare that class at
    // these ids and not a plain GridView.
    target.gvTaskType = Utils.findRequiredViewAsType(source, R.id.gv_taskType, "field 'gvTaskType'", NoScrollGridView.class);
    target.gvTaskDevice = Utils.findRequiredViewAsType(source, R.id.gv_taskDevice, "field 'gvTaskDevice'", NoScrollGridView.class);
    target.tvReleaseVideo = Utils.findRequiredViewAsType(source, R.id.tv_releaseVideo, "field 'tvReleaseVideo'", TextView.class);
    target.etProjectNameHint = Utils.findRequiredViewAsType(source, R.id.et_projectNameHint, "field 'etProjectNameHint'", EditText.class);
    target.etTaskRequireHint = Utils.findRequiredViewAsType(source, R.id.et_taskRequireHint, "field 'etTaskRequireHint'", EditText.class);
    target.tvTimeDo = Utils.findRequiredViewAsType(source, R.id.tv_timeDo, "field 'tvTimeDo'", TextView.class);
    target.tvTimeAudit = Utils.findRequiredViewAsType(source, R.id.tv_timeAudit, "field 'tvTimeAudit'", TextView.class);
    target.tvCountDo = Utils.findRequiredViewAsType(source, R.id.tv_countDo, "field 'tvCountDo'", TextView.class);
    // Only the price input is bound as EditTextClearPoint; the other text inputs are plain
    // EditText.
    target.etTaskPrice = Utils.findRequiredViewAsType(source, R.id.et_taskPrice, "field 'etTaskPrice'", EditTextClearPoint.class);
    target.etTaskNumber = Utils.findRequiredViewAsType(source, R.id.et_taskNumber, "field 'etTaskNumber'", EditText.class);
    target.etTopDay = Utils.findRequiredViewAsType(source, R.id.et_topDay, "field 'etTopDay'", EditText.class);
    target.tvTopPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_topPriceTotal, "field 'tvTopPriceTotal'", TextView.class);
    target.tvOfflinDate = Utils.findRequiredViewAsType(source, R.id.tv_offlinDate, "field 'tvOfflinDate'", TextView.class);
    target.tvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_payTotalPrice, "field 'tvPayTotalPrice'", TextView.class);
    target.tvPayTotalHint = Utils.findRequiredViewAsType(source, R.id.tv_payTotalHint, "field 'tvPayTotalHint'", TextView.class);
    target.rvTaskAdd = Utils.findRequiredViewAsType(source, R.id.rv_taskAdd, "field 'rvTaskAdd'", RecyclerView.class);
    target.ivAddTask = Utils.findRequiredViewAsType(source, R.id.iv_addTask, "field 'ivAddTask'", ImageView.class);
    target.tvAddProtocol = Utils.findRequiredViewAsType(source, R.id.tv_addProtocol, "field 'tvAddProtocol'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    // The field iv_delNum keeps the underscore form of its id. Renaming it in the activity means
    // changing both the assignment and the message string here.
    target.iv_delNum = Utils.findRequiredViewAsType(source, R.id.iv_delNum, "field 'iv_delNum'", ImageView.class);
    target.llRelease = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    target.llVipRelease = Utils.findRequiredViewAsType(source, R.id.ll_vipRelease, "field 'llVipRelease'", LinearLayout.class);
    target.llTaskRequire = Utils.findRequiredViewAsType(source, R.id.ll_taskRequire, "field 'llTaskRequire'", LinearLayout.class);
    target.tvVipTypeRelease = Utils.findRequiredViewAsType(source, R.id.tv_vipTypeRelease, "field 'tvVipTypeRelease'", TextView.class);
    target.etTaskAppName = Utils.findRequiredViewAsType(source, R.id.et_taskAppName, "field 'etTaskAppName'", EditText.class);
    target.llAddWechat = Utils.findRequiredViewAsType(source, R.id.ll_addWechat, "field 'llAddWechat'", LinearLayout.class);
    target.tvAddWechat = Utils.findRequiredViewAsType(source, R.id.tv_addWechat, "field 'tvAddWechat'", TextView.class);
    target.tvDoTaskPrice = Utils.findRequiredViewAsType(source, R.id.tv_doTaskPrice, "field 'tvDoTaskPrice'", TextView.class);
    target.ivCopyWechat = Utils.findRequiredViewAsType(source, R.id.iv_copyWechat, "field 'ivCopyWechat'", ImageView.class);
    target.tvTuiJianPrice = Utils.findRequiredViewAsType(source, R.id.tv_tuiJianPrice, "field 'tvTuiJianPrice'", TextView.class);
    target.tvSecurityDeposit = Utils.findRequiredViewAsType(source, R.id.tv_securityDeposit, "field 'tvSecurityDeposit'", TextView.class);
    // The id tv_top_num feeds the field tvTopMum; the string argument only names the field in the
    // failure message.
    target.tvTopMum = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tvTopMum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views. A repeated call
    // then hits the null check and throws instead of running again.
    SendTaskReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, releasing the view references held by the
    // activity. A field added to the binding must also be added to this list.
    target.gvTaskType = null;
    target.gvTaskDevice = null;
    target.tvReleaseVideo = null;
    target.etProjectNameHint = null;
    target.etTaskRequireHint = null;
    target.tvTimeDo = null;
    target.tvTimeAudit = null;
    target.tvCountDo = null;
    target.etTaskPrice = null;
    target.etTaskNumber = null;
    target.etTopDay = null;
    target.tvTopPriceTotal = null;
    target.tvOfflinDate = null;
    target.tvPayTotalPrice = null;
    target.tvPayTotalHint = null;
    target.rvTaskAdd = null;
    target.ivAddTask = null;
    target.tvAddProtocol = null;
    target.tvPreview = null;
    target.iv_delNum = null;
    target.llRelease = null;
    target.llVipRelease = null;
    target.llTaskRequire = null;
    target.tvVipTypeRelease = null;
    target.etTaskAppName = null;
    target.llAddWechat = null;
    target.tvAddWechat = null;
    target.tvDoTaskPrice = null;
    target.ivCopyWechat = null;
    target.tvTuiJianPrice = null;
    target.tvSecurityDeposit = null;
    target.tvTopMum = null;
  }
}
