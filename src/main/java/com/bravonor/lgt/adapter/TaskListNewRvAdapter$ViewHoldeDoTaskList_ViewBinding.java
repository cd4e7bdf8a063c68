/*
 * Binds the views of one task row to the fields of TaskListNewRvAdapter.ViewHoldeDoTaskList by
 * resource id, and clears them again. The constructor looks up all 23 views inside the row view
 * and writes them straight into the holder's fields, so those fields cannot be private. unbind
 * nulls the same 23 fields and drops the holder. Construction has to happen first, and unbind
 * works only once: a second call finds no holder and throws.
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

public class TaskListNewRvAdapter$ViewHoldeDoTaskList_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled. The constructor sets it and unbind sets it to null,
     * which is how a repeated unbind is detected.
     */
    private TaskListNewRvAdapter.ViewHoldeDoTaskList target;

    /**
     * Each lookup throws if the id is missing from the row or the view is not of the given class,
     * and the quoted description names the field in that error. So the row layout must contain
     * every one of these ids, including the space-top and message views.
     */
    @UiThread
    public TaskListNewRvAdapter$ViewHoldeDoTaskList_ViewBinding(TaskListNewRvAdapter.ViewHoldeDoTaskList target, View view) {
        this.target = target;
        target.ivHeadTd = Utils.findRequiredViewAsType(view, R.id.iv_headTd, "field 'ivHeadTd'", RoundImageView.class);
        target.ivShowVipLogo = Utils.findRequiredViewAsType(view, R.id.iv_showVipLogo, "field 'ivShowVipLogo'", ImageView.class);
        target.tvTitleDotask = Utils.findRequiredViewAsType(view, R.id.tv_titleDotask, "field 'tvTitleDotask'", TextView.class);
        target.tvTypeDotask = Utils.findRequiredViewAsType(view, R.id.tv_typeDotask, "field 'tvTypeDotask'", TextView.class);
        target.tvTimeDotask = Utils.findRequiredViewAsType(view, R.id.tv_timeDotask, "field 'tvTimeDotask'", TextView.class);
        target.tvPriceDotask = Utils.findRequiredViewAsType(view, R.id.tv_priceDotask, "field 'tvPriceDotask'", TextView.class);
        target.tvCountDotask = Utils.findRequiredViewAsType(view, R.id.tv_countDotask, "field 'tvCountDotask'", TextView.class);
        target.llTaskBg = Utils.findRequiredViewAsType(view, R.id.ll_taskBg, "field 'llTaskBg'", LinearLayout.class);
        // The bottom spacer is declared as a plain View, so it is looked up without a type check
        // or cast.
        target.view_BottomH = Utils.findRequiredView(view, R.id.view_BottomH, "field 'view_BottomH'");
        target.tvNickName = Utils.findRequiredViewAsType(view, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvAppName = Utils.findRequiredViewAsType(view, R.id.tv_appName, "field 'tvAppName'", TextView.class);
        target.rlSpaceTop = Utils.findRequiredViewAsType(view, R.id.rl_spaceTop, "field 'rlSpaceTop'", RelativeLayout.class);
        target.ivHeadTdTop = Utils.findRequiredViewAsType(view, R.id.iv_headTdTop, "field 'ivHeadTdTop'", RoundImageView.class);
        target.ivShowVipLogoTop = Utils.findRequiredViewAsType(view, R.id.iv_showVipLogoTop, "field 'ivShowVipLogoTop'", ImageView.class);
        target.tvNickNameTdTop = Utils.findRequiredViewAsType(view, R.id.tv_nickNameTdTop, "field 'tvNickNameTdTop'", TextView.class);
        target.tvIdMine = Utils.findRequiredViewAsType(view, R.id.tv_idMine, "field 'tvIdMine'", TextView.class);
        target.tvIsGuanZhu = Utils.findRequiredViewAsType(view, R.id.tv_isGuanZhu, "field 'tvIsGuanZhu'", TextView.class);
        target.tvSendTaskCount = Utils.findRequiredViewAsType(view, R.id.tv_sendTaskCount, "field 'tvSendTaskCount'", TextView.class);
        target.tvSendOrderCount = Utils.findRequiredViewAsType(view, R.id.tv_sendOrderCount, "field 'tvSendOrderCount'", TextView.class);
        target.tvSendComCount = Utils.findRequiredViewAsType(view, R.id.tv_sendComCount, "field 'tvSendComCount'", TextView.class);
        target.tvDoComCount = Utils.findRequiredViewAsType(view, R.id.tv_doComCount, "field 'tvDoComCount'", TextView.class);
        target.ivJumpMsg = Utils.findRequiredViewAsType(view, R.id.iv_jumpMsg, "field 'ivJumpMsg'", ImageView.class);
        target.rlJumpMsg = Utils.findRequiredViewAsType(view, R.id.rl_jumpMsg, "field 'rlJumpMsg'", RelativeLayout.class);
    }

    /**
     * Must run on a bound instance. The holder is first read into a local, so its fields can still
     * be cleared after the field itself is nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        TaskListNewRvAdapter.ViewHoldeDoTaskList target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call hits the exception above.
        this.target = null;
        // Nulling each view lets the row's views be released even if the holder object stays
        // referenced.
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
