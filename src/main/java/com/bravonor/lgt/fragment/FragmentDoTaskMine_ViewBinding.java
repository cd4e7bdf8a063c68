/*
 * Fills twenty-four view fields of a FragmentDoTaskMine with views looked up by id under a given
 * root view, and clears them again on unbind. These include the header image and nickname, the
 * balance texts and rows, and the tappable rows and texts. The constructor is marked @UiThread and
 * binds every field in one pass, failing with an exception on the first id it cannot find. unbind
 * nulls the same twenty-four fields and its own target, so the fragment stops holding those views.
 * After that, the binding cannot be used again.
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

public class FragmentDoTaskMine_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the binding as already
   * cleared.
   */
  private FragmentDoTaskMine target;

  @UiThread
  public FragmentDoTaskMine_ViewBinding(FragmentDoTaskMine target, View source) {
    this.target = target;

    // Each call throws if the id is missing under source or the view is not of the given class,
    // with the quoted field text in the message. No field after the failing one is assigned.
    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
    target.tvNickNameMine = Utils.findRequiredViewAsType(source, R.id.tv_nickNameMine, "field 'tvNickNameMine'", TextView.class);
    target.tvIdMine = Utils.findRequiredViewAsType(source, R.id.tv_idMine, "field 'tvIdMine'", TextView.class);
    target.llHeadBg = Utils.findRequiredViewAsType(source, R.id.ll_headBg, "field 'llHeadBg'", LinearLayout.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_availableBalance, "field 'tvAvailableBalance'", TextView.class);
    target.llAvailableBalance = Utils.findRequiredViewAsType(source, R.id.ll_availableBalance, "field 'llAvailableBalance'", LinearLayout.class);
    target.tvTopupBalance = Utils.findRequiredViewAsType(source, R.id.tv_topupBalance, "field 'tvTopupBalance'", TextView.class);
    target.llTopupBalance = Utils.findRequiredViewAsType(source, R.id.ll_topupBalance, "field 'llTopupBalance'", LinearLayout.class);
    target.llFillOutId = Utils.findRequiredViewAsType(source, R.id.ll_fillOutId, "field 'llFillOutId'", LinearLayout.class);
    target.rlReleaseTask = Utils.findRequiredViewAsType(source, R.id.rl_releaseTask, "field 'rlReleaseTask'", RelativeLayout.class);
    target.rlInviteFriend = Utils.findRequiredViewAsType(source, R.id.rl_inviteFriend, "field 'rlInviteFriend'", RelativeLayout.class);
    target.rlChangeToDoTask = Utils.findRequiredViewAsType(source, R.id.rl_changeToDoTask, "field 'rlChangeToDoTask'", RelativeLayout.class);
    target.rlMyWall = Utils.findRequiredViewAsType(source, R.id.rl_myWall, "field 'rlMyWall'", RelativeLayout.class);
    target.rlContactcustomerservice = Utils.findRequiredViewAsType(source, R.id.rl_contactcustomerservice, "field 'rlContactcustomerservice'", RelativeLayout.class);
    target.ivMsgNotice = Utils.findRequiredViewAsType(source, R.id.iv_msgNotice, "field 'ivMsgNotice'", ImageView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
    // Bound to the same resource id as in the home fragment's binding, but looked up only under
    // this fragment's own root view.
    target.tvSeviceMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_seviceMsgNum, "field 'tvSeviceMsgNum'", TextView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvRedRaduisGoToReleaseTask = Utils.findRequiredViewAsType(source, R.id.tv_redRaduisGoToReleaseTask, "field 'tvRedRaduisGoToReleaseTask'", TextView.class);
    target.tvFinishTask = Utils.findRequiredViewAsType(source, R.id.tv_finishTask, "field 'tvFinishTask'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_myIntegral, "field 'tvMyIntegral'", TextView.class);
    target.tvFansAndAttention = Utils.findRequiredViewAsType(source, R.id.tv_fansAndAttention, "field 'tvFansAndAttention'", TextView.class);
    target.rlMyIntegral = Utils.findRequiredViewAsType(source, R.id.rl_myIntegral, "field 'rlMyIntegral'", RelativeLayout.class);
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tv_shareApp, "field 'tvShareApp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDoTaskMine target = this.target;
    // A second unbind fails fast here rather than nulling fields on a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step misbehaves the binding already
    // counts as released.
    this.target = null;

    // Every field bound in the constructor is nulled here, so a field added there without a
    // matching line here would keep its view referenced.
    target.ivHeadTd = null;
    target.tvNickNameMine = null;
    target.tvIdMine = null;
    target.llHeadBg = null;
    target.tvAvailableBalance = null;
    target.llAvailableBalance = null;
    target.tvTopupBalance = null;
    target.llTopupBalance = null;
    target.llFillOutId = null;
    target.rlReleaseTask = null;
    target.rlInviteFriend = null;
    target.rlChangeToDoTask = null;
    target.rlMyWall = null;
    target.rlContactcustomerservice = null;
    target.ivMsgNotice = null;
    target.tvFeedBack = null;
    target.tvSeviceMsgNum = null;
    target.ivSet = null;
    target.tvRedRaduisGoToReleaseTask = null;
    target.tvFinishTask = null;
    target.tvMyIntegral = null;
    target.tvFansAndAttention = null;
    target.rlMyIntegral = null;
    target.tvShareApp = null;
  }
}
