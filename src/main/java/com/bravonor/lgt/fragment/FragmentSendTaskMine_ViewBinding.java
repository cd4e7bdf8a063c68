/*
 * Binds the views of one layout to the fields of a FragmentSendTaskMine and later releases them.
 * The constructor looks up each view by its resource id inside the given root view and stores it
 * in the matching field of the target, cast to the expected widget class. unbind nulls every one
 * of those fields and drops the stored target. The two calls are paired: construct once after the
 * layout exists, then unbind once when its views go away.
 */
package com.bravonor.lgt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.RoundImageView;

public class FragmentSendTaskMine_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it is non-null between construction and the first
   * unbind, and unbind uses null here to mean the bindings are already cleared.
   */
  private FragmentSendTaskMine target;

  @UiThread
  public FragmentSendTaskMine_ViewBinding(FragmentSendTaskMine target, View source) {
    // Kept so that unbind can later reach the same fields it fills below.
    this.target = target;

    // Butter Knife's findRequiredView throws with the quoted description if the id is absent from
    // source, so a layout lacking any of these ids fails here instead of leaving a null field.
    // viewTitleTask stays a plain View; the later lookups also check the widget class.
    target.viewTitleTask = Utils.findRequiredView(source, R.id.viewTitleTask, "field 'viewTitleTask'");
    // findRequiredViewAsType also fails if the view found under the id is not of the class given
    // as the last argument, here the project's RoundImageView.
    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
    target.tvNickNameMine = Utils.findRequiredViewAsType(source, R.id.tv_nickNameMine, "field 'tvNickNameMine'", TextView.class);
    target.tvIdMine = Utils.findRequiredViewAsType(source, R.id.tv_idMine, "field 'tvIdMine'", TextView.class);
    target.llHeadBg = Utils.findRequiredViewAsType(source, R.id.ll_headBg, "field 'llHeadBg'", LinearLayout.class);
    target.rlMyWall = Utils.findRequiredViewAsType(source, R.id.rl_myWall, "field 'rlMyWall'", RelativeLayout.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_availableBalance, "field 'tvAvailableBalance'", TextView.class);
    target.llAvailableBalance = Utils.findRequiredViewAsType(source, R.id.ll_availableBalance, "field 'llAvailableBalance'", LinearLayout.class);
    target.tvTopupBalance = Utils.findRequiredViewAsType(source, R.id.tv_topupBalance, "field 'tvTopupBalance'", TextView.class);
    target.llTopupBalance = Utils.findRequiredViewAsType(source, R.id.ll_topupBalance, "field 'llTopupBalance'", LinearLayout.class);
    target.rlReleaseTask = Utils.findRequiredViewAsType(source, R.id.rl_releaseTask, "field 'rlReleaseTask'", RelativeLayout.class);
    target.rlChangeToDoTask = Utils.findRequiredViewAsType(source, R.id.rl_changeToDoTask, "field 'rlChangeToDoTask'", RelativeLayout.class);
    target.rlContactcustomerservice = Utils.findRequiredViewAsType(source, R.id.rl_contactcustomerservice, "field 'rlContactcustomerservice'", RelativeLayout.class);
    target.ivMsgNotice = Utils.findRequiredViewAsType(source, R.id.iv_msgNotice, "field 'ivMsgNotice'", ImageView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vipType, "field 'tvVipType'", TextView.class);
    target.tvRedRaduisGoToDoTask = Utils.findRequiredViewAsType(source, R.id.tv_redRaduisGoToDoTask, "field 'tvRedRaduisGoToDoTask'", TextView.class);
    target.tvVipTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_vipTypeHint, "field 'tvVipTypeHint'", TextView.class);
    target.ivVipPicType = Utils.findRequiredViewAsType(source, R.id.iv_vipPicType, "field 'ivVipPicType'", ImageView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvSeviceMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_seviceMsgNum, "field 'tvSeviceMsgNum'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_myIntegral, "field 'tvMyIntegral'", TextView.class);
    target.rlMyIntegral = Utils.findRequiredViewAsType(source, R.id.rl_myIntegral, "field 'rlMyIntegral'", RelativeLayout.class);
    target.tvFansAndAttention = Utils.findRequiredViewAsType(source, R.id.tv_fansAndAttention, "field 'tvFansAndAttention'", TextView.class);
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tv_shareApp, "field 'tvShareApp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being cleared, so the nulling below still reaches the
    // fragment after this.target is null.
    FragmentSendTaskMine target = this.target;
    // A second call finds null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared so the fragment no longer holds views of a
    // layout that is going away; code reading these fields after unbind gets null.
    target.viewTitleTask = null;
    target.ivHeadTd = null;
    target.tvNickNameMine = null;
    target.tvIdMine = null;
    target.llHeadBg = null;
    target.rlMyWall = null;
    target.tvAvailableBalance = null;
    target.llAvailableBalance = null;
    target.tvTopupBalance = null;
    target.llTopupBalance = null;
    target.rlReleaseTask = null;
    target.rlChangeToDoTask = null;
    target.rlContactcustomerservice = null;
    target.ivMsgNotice = null;
    target.tvFeedBack = null;
    target.ivSet = null;
    target.tvVipType = null;
    target.tvRedRaduisGoToDoTask = null;
    target.tvVipTypeHint = null;
    target.ivVipPicType = null;
    target.llVip = null;
    target.tvSeviceMsgNum = null;
    target.tvMyIntegral = null;
    target.rlMyIntegral = null;
    target.tvFansAndAttention = null;
    target.tvShareApp = null;
  }
}
