/*
 * Shows a read-only summary of a task's pricing, built once in the constructor from a
 * TaskDetailBean. Each line fills a string resource with one bean value and renders it through
 * Html.fromHtml, so the resources may contain markup. The top-days and offline lines are hidden
 * when their values are absent. Both the close icon and the acknowledge button simply dismiss the
 * dialog.
 */
package com.bravonor.lgt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.TaskDetailBean;
import com.bravonor.lgt.method.StaticMethod;

/**
 * 发布任务--查看标价信息dialog
 */
public class DialogLookprice extends Dialog {

    private Context mContext;


    @BindView(R.id.iv_closeDoubleChoose)
    ImageView ivCloseDoubleChoose;
    @BindView(R.id.tv_taskPrice)
    TextView tvTaskPrice;
    @BindView(R.id.tv_taskCount)
    TextView tvTaskCount;
    @BindView(R.id.tv_doTime)
    TextView tvDoTime;
    @BindView(R.id.tv_audisTime)
    TextView tvAudisTime;
    @BindView(R.id.tv_doCount)
    TextView tvDoCount;
    @BindView(R.id.tv_topDays)
    TextView tvTopDays;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_Isee)
    TextView tvIsee;
    @BindView(R.id.ll_releaseChooseBg)
    LinearLayout llReleaseChooseBg;

    /**
     * Must be non-null and have a non-null getView(), because the constructor reads both directly.
     */
    private TaskDetailBean bean;

    public DialogLookprice(Context mContext, TaskDetailBean bean) {
        super(mContext, R.style.dialogWechatOrTel);
        this.mContext = mContext;
        this.bean = bean;
        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_lookprice, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        int width = 0;
        // The panel is 310/375 of the screen width; a 1080 px screen gives 1080*310/375 = 892 px
        // after integer truncation.
        width = StaticMethod.getScreenWidth(mContext) * 310 / 375;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.width = width;
        llReleaseChooseBg.setLayoutParams(lp);

        // Touches outside the panel do not dismiss the dialog.
        setCanceledOnTouchOutside(false);

        // Price and total amount pass through StaticMethod.fenToYuan before formatting, while
        // counts and time limits are inserted as they are.
        tvTaskPrice.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogLookPrice, StaticMethod.fenToYuan(bean.getPrice()))));
        tvTaskCount.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogTaskCount, bean.getTotal_count())));
        tvDoTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogDoTime, bean.getView().getComplete_time_limit())));
        tvAudisTime.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogAudisTime, bean.getView().getReview_time_limit())));
        tvDoCount.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogDoCount, bean.getView().getFrequency())));

        // A top time limit of 0 hides the top-days line entirely.
        if (bean.getTop_time_limit() == 0) {
            tvTopDays.setVisibility(View.GONE);
        } else {
            tvTopDays.setVisibility(View.VISIBLE);
            tvTopDays.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogTopDay, bean.getTop_time_limit())));
        }

        // TextUtils.isEmpty treats null and empty alike, so either one hides the offline line.
        if (TextUtils.isEmpty(bean.getEnd_time())) {
            tvOffline.setVisibility(View.GONE);
        } else {
            tvOffline.setVisibility(View.VISIBLE);
            tvOffline.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogOffline, bean.getEnd_time())));
        }

        tvTotalPrice.setText(Html.fromHtml(mContext.getResources().getString(R.string.strDailogTotalPrice, StaticMethod.fenToYuan(bean.getAmount()))));

        // No listener is involved, so closing reports nothing back to the caller.
        ivCloseDoubleChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvIsee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
