/*
 * Wires every view field of the task row holder to its layout and releases them again. The
 * constructor finds each id inside the row view, casts it to the field's type and assigns it to
 * the holder, so the adapter's bind code can use the fields directly afterwards. unbind first
 * detaches the holder from this binding, then nulls each field the constructor set. The order is
 * constructor, then a single unbind.
 */
package com.bravonor.lgt.adapter;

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

public class DoTaskListRvAdapter$ViewHoldeDoTaskList_ViewBinding implements Unbinder {
  private DoTaskListRvAdapter.ViewHoldeDoTaskList target;

  @UiThread
  public DoTaskListRvAdapter$ViewHoldeDoTaskList_ViewBinding(
      DoTaskListRvAdapter.ViewHoldeDoTaskList target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field
    // description in its message, so the layout and the holder fields must stay in step.
    target.ivHeadTd = Utils.findRequiredViewAsType(source, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
    target.ivShowVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_showVipLogo, "field 'ivShowVipLogo'", ImageView.class);
    target.tvTitleDotask = Utils.findRequiredViewAsType(source, R.id.tv_titleDotask, "field 'tvTitleDotask'", TextView.class);
    target.tvTypeDotask = Utils.findRequiredViewAsType(source, R.id.tv_typeDotask, "field 'tvTypeDotask'", TextView.class);
    target.tvTimeDotask = Utils.findRequiredViewAsType(source, R.id.tv_timeDotask, "field 'tvTimeDotask'", TextView.class);
    target.tvPriceDotask = Utils.findRequiredViewAsType(source, R.id.tv_priceDotask, "field 'tvPriceDotask'", TextView.class);
    target.tvCountDotask = Utils.findRequiredViewAsType(source, R.id.tv_countDotask, "field 'tvCountDotask'", TextView.class);
    target.llTaskBg = Utils.findRequiredViewAsType(source, R.id.ll_taskBg, "field 'llTaskBg'", LinearLayout.class);
    // This field is declared as a plain View, so it is found without a type cast.
    target.view_BottomH = Utils.findRequiredView(source, R.id.view_BottomH, "field 'view_BottomH'");
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", TextView.class);
    // The space header views from here on are required lookups too, so every task row layout must
    // contain them even where the adapter hides the header.
    target.rlSpaceTop = Utils.findRequiredViewAsType(source, R.id.rl_spaceTop, "field 'rlSpaceTop'", RelativeLayout.class);
    target.ivHeadTdTop = Utils.findRequiredViewAsType(source, R.id.iv_headTdTop, "field 'ivHeadTdTop'", RoundImageView.class);
    target.ivShowVipLogoTop = Utils.findRequiredViewAsType(source, R.id.iv_showVipLogoTop, "field 'ivShowVipLogoTop'", ImageView.class);
    target.tvNickNameTdTop = Utils.findRequiredViewAsType(source, R.id.tv_nickNameTdTop, "field 'tvNickNameTdTop'", TextView.class);
    target.tvIdMine = Utils.findRequiredViewAsType(source, R.id.tv_idMine, "field 'tvIdMine'", TextView.class);
    target.tvIsGuanZhu = Utils.findRequiredViewAsType(source, R.id.tv_isGuanZhu, "field 'tvIsGuanZhu'", TextView.class);
    target.tvSendTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_sendTaskCount, "field 'tvSendTaskCount'", TextView.class);
    target.tvSendOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_sendOrderCount, "field 'tvSendOrderCount'", TextView.class);
    target.tvSendComCount = Utils.findRequiredViewAsType(source, R.id.tv_sendComCount, "field 'tvSendComCount'", TextView.class);
    target.tvDoComCount = Utils.findRequiredViewAsType(source, R.id.tv_doComCount, "field 'tvDoComCount'", TextView.class);
    target.ivJumpMsg = Utils.findRequiredViewAsType(source, R.id.iv_jumpMsg, "field 'ivJumpMsg'", ImageView.class);
    target.rlJumpMsg = Utils.findRequiredViewAsType(source, R.id.rl_jumpMsg, "field 'rlJumpMsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoTaskListRvAdapter.ViewHoldeDoTaskList target = this.target;
    // Copying target to a local and nulling the field before clearing makes a repeated unbind fail
    // at once instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer points at views
    // of a layout that is going away.
    target.ivHeadTd = null;
    target.ivShowVipLogo = null;
    target.tvTitleDotask = null;
    target.tvTypeDotask = null;
    target.tvTimeDotask = null;
    target.tvPriceDotask = null;
    target.tvCountDotask = null;
    target.llTaskBg = null;
    target.view_BottomH = null;
    target.tvNickName = null;
    target.tvAppName = null;
    target.rlSpaceTop = null;
    target.ivHeadTdTop = null;
    target.ivShowVipLogoTop = null;
    target.tvNickNameTdTop = null;
    target.tvIdMine = null;
    target.tvIsGuanZhu = null;
    target.tvSendTaskCount = null;
    target.tvSendOrderCount = null;
    target.tvSendComCount = null;
    target.tvDoComCount = null;
    target.ivJumpMsg = null;
    target.rlJumpMsg = null;
  }
}
