/*
 * Finds nineteen views of SendTaskReleaseManagerDetailActivity's layout by id, assigns them to
 * that activity's fields, and sets them all back to null in unbind. The two constructors differ
 * only in the search root: the window's decor view or a supplied view. Lookups fail at bind time
 * when an id is missing, instead of leaving the field null. Eighteen lookups also check the view's
 * class; viewLine is taken as a plain View.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.youth.banner.Banner;

public class SendTaskReleaseManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private SendTaskReleaseManagerDetailActivity target;

  @UiThread
  public SendTaskReleaseManagerDetailActivity_ViewBinding(SendTaskReleaseManagerDetailActivity target) {
    // The activity's content must already be set, because its decor view is the root that gets
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTaskReleaseManagerDetailActivity_ViewBinding(SendTaskReleaseManagerDetailActivity target,
      View source) {
    // Assignments start right after target is stored; if any lookup fails, construction aborts and
    // the fields assigned so far remain set.
    this.target = target;

    target.tvTitleTd = Utils.findRequiredViewAsType(source, R.id.tv_titleTd, "field 'tvTitleTd'", TextView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_taskState, "field 'tvTaskState'", TextView.class);
    target.tvLookTaskDetail = Utils.findRequiredViewAsType(source, R.id.tv_lookTaskDetail, "field 'tvLookTaskDetail'", TextView.class);
    target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_taskId, "field 'tvTaskId'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvSuccessCount = Utils.findRequiredViewAsType(source, R.id.tv_successCount, "field 'tvSuccessCount'", TextView.class);
    target.tvIngCount = Utils.findRequiredViewAsType(source, R.id.tv_ingCount, "field 'tvIngCount'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visitCount, "field 'tvVisitCount'", TextView.class);
    target.tvMultifOperation = Utils.findRequiredViewAsType(source, R.id.tv_multifOperation, "field 'tvMultifOperation'", TextView.class);
    target.tvRecallTask = Utils.findRequiredViewAsType(source, R.id.tv_recallTask, "field 'tvRecallTask'", TextView.class);
    target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tvRecommended'", TextView.class);
    target.tvZhuiAddTask = Utils.findRequiredViewAsType(source, R.id.tv_zhuiAddTask, "field 'tvZhuiAddTask'", TextView.class);
    // The banner is the Banner widget from com.youth.banner, so the layout must use that class at
    // this id.
    target.bannerTaskManager = Utils.findRequiredViewAsType(source, R.id.banner_taskManager, "field 'bannerTaskManager'", Banner.class);
    target.tvTaskRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_taskRecordHint, "field 'tvTaskRecordHint'", TextView.class);
    target.llTaskRecordHint = Utils.findRequiredViewAsType(source, R.id.ll_taskRecordHint, "field 'llTaskRecordHint'", LinearLayout.class);
    // The top title bar is bound here as a LinearLayout, so ll_baseTopTitle must exist in this
    // activity's layout.
    target.llBaseTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_baseTopTitle, "field 'llBaseTopTitle'", LinearLayout.class);
    target.llLookTaskDetail = Utils.findRequiredViewAsType(source, R.id.ll_lookTaskDetail, "field 'llLookTaskDetail'", LinearLayout.class);
    // findRequiredView does no type check, so any View subclass at view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_reportCount, "field 'tvReportCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTaskReleaseManagerDetailActivity target = this.target;
    // Throws on a second unbind, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared in binding order; keep this list in step with the constructor.
    target.tvTitleTd = null;
    target.tvTaskState = null;
    target.tvLookTaskDetail = null;
    target.tvTaskId = null;
    target.tvTotalCount = null;
    target.tvSuccessCount = null;
    target.tvIngCount = null;
    target.tvVisitCount = null;
    target.tvMultifOperation = null;
    target.tvRecallTask = null;
    target.tvRecommended = null;
    target.tvZhuiAddTask = null;
    target.bannerTaskManager = null;
    target.tvTaskRecordHint = null;
    target.llTaskRecordHint = null;
    target.llBaseTopTitle = null;
    target.llLookTaskDetail = null;
    target.viewLine = null;
    target.tvReportCount = null;
  }
}
