/*
 * Shows the success screen after a payment and decides where to go next; both the texts and the
 * exit route are chosen by the string in GlobalConstants.PAY_ACTIVITY, which must be set and
 * non-null before this screen opens, since equals is called on it. initView picks the title and
 * texts. The confirm button, the id iv_backBlackBase and a non-repeated back press all run
 * finishActivity, which closes screens of the paying flow, reopens a target screen where there is
 * one, and then finishes this one.
 */
package com.bravonor.lgt.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.tasksend.SendTaskDetailActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMyWalletActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskPreviewActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseManagerDetailActivity;
import com.bravonor.lgt.activity.tasksend.SendVipActivity;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.utils.ReleaseTaskManager;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_comfirmSuccess)
    TextView tvComfirmSuccess;
    @BindView(R.id.tv_successTitle)
    TextView tvSuccessTitle;
    @BindView(R.id.tv_successContent)
    TextView tvSuccessContent;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void initView() {
        tvComfirmSuccess.setOnClickListener(this);

        // The three release kinds share one set of texts, but only PAY_RELEASE clears the data
        // held by ReleaseTaskManager; the two add-to kinds keep it.
        if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RELEASE) || GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RELEASE_ADDTO)
                || GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RELEASE_ADD_MANAGER)) {//发放任务

            if(GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RELEASE)){
                ReleaseTaskManager.getInstance().clearUserInfo();
            }

            setBaseTopTitle(false, 0, R.string.strPaySuccess, 0, 8);
            tvSuccessTitle.setText(getResources().getString(R.string.strPayTitle));
            tvSuccessContent.setText(getResources().getString(R.string.strPayHint));
        } else if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RECHARGE)) {//充值
            setBaseTopTitle(false, 0, R.string.strRechargeSuccess, 0, 8);
            tvSuccessTitle.setText(getResources().getString(R.string.strRechargeSuccessTitle));
            tvSuccessContent.setText(getResources().getString(R.string.strRechargeSuccessHint));

        } else if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_BUY_VIP)) {//VIP特权
            setBaseTopTitle(false, 0, R.string.strPaySuccess, 0, 8);
            tvSuccessTitle.setText(getResources().getString(R.string.strPaySuccessMark));
            // VIP success has no detail line, so the content view is hidden.
            tvSuccessContent.setVisibility(View.GONE);

        } else {
            setBaseTopTitle(false, 0, R.string.strRechargeSuccess, 0, 8);
            tvSuccessTitle.setText(getResources().getString(R.string.strRechargeSuccessTitle));
            tvSuccessContent.setText(getResources().getString(R.string.strRechargeSuccessHint));

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backBlackBase://成功回退
            case R.id.tv_comfirmSuccess://确定回退
                finishActivity();
                break;

        }
    }

    private void finishActivity() {

        // Release closes the preview and release screens and opens MainSendTaskActivity with tab
        // index 0, its first page.
        if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RELEASE)) {//发放
            FinishActivityManager.getManager().finishActivity(SendTaskPreviewActivity.class);
            FinishActivityManager.getManager().finishActivity(SendTaskReleaseActivity.class);
            intent.setClass(PaySuccessActivity.this, MainSendTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 0);
            startActivity(intent);
        } else if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RELEASE_ADDTO)) {
            // Closing the detail screen and starting a new one with TASK_ADDTO_ID as "id" shows
            // that task afresh instead of returning to the earlier instance.
            FinishActivityManager.getManager().finishActivity(SendTaskDetailActivity.class);
            intent.putExtra("id", GlobalConstants.TASK_ADDTO_ID);
            intent.setClass(PaySuccessActivity.this, SendTaskDetailActivity.class);
            startActivity(intent);
        } else if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RELEASE_ADD_MANAGER)) {
            FinishActivityManager.getManager().finishActivity(SendTaskReleaseManagerDetailActivity.class);
            intent.putExtra("id", GlobalConstants.TASK_ADDTO_ID);
            intent.setClass(PaySuccessActivity.this, SendTaskReleaseManagerDetailActivity.class);
            startActivity(intent);
        } else if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_RECHARGE)) {//充值
            // The wallet is closed and reopened the same way, without extras.
            FinishActivityManager.getManager().finishActivity(SendTaskMyWalletActivity.class);
            intent.setClass(PaySuccessActivity.this, SendTaskMyWalletActivity.class);
            startActivity(intent);
        } else if (GlobalConstants.PAY_ACTIVITY.equals(GlobalConstants.PAY_BUY_VIP)) {//VIP特权
            // VIP only closes its purchase screen and starts nothing; an unrecognised kind starts
            // nothing either.
            FinishActivityManager.getManager().finishActivity(SendVipActivity.class);

        }
        // This screen always finishes last, after any target has been started.
        finish();
    }

    @Override//返回键处理
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back without repeat leaves like the confirm button, while its repeats are swallowed.
        // Every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
