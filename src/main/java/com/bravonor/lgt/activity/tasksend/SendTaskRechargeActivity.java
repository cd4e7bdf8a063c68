/*
 * Collects a recharge amount, checks it, asks a payment server for an order and passes the order
 * to WechatPaid tagged with GlobalConstants.PAY_RECHARGE. initView routes taps on the confirm
 * button and the hint text to onClick. A confirm tap parses the input into the amount field, and
 * getApiWechatRecharge reads that field when it builds the request, so the field must be set
 * first. Tapping the hint opens WebWannengActivity on an agreement page.
 */
package com.bravonor.lgt.activity.tasksend;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.PayBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.WechatPaid;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.view.EditTextClearPoint;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class SendTaskRechargeActivity extends BaseActivity {

    @BindView(R.id.et_inputRechargeMoney)
    EditTextClearPoint etInputRechargeMoney;
    @BindView(R.id.tv_rechargeHint)
    TextView tvRechargeHint;
    @BindView(R.id.tv_comfirmPay)
    TextView tvComfirmPay;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_send_task_recharge;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strRecharge, 0, View.GONE);
        // Html.fromHtml renders the markup in the string resource, so the hint can be styled, and
        // the whole text view acts as the agreement link.
        tvRechargeHint.setText(Html.fromHtml(getResources().getString(R.string.strRechargeHint)));
        tvRechargeHint.setOnClickListener(this);
        tvComfirmPay.setOnClickListener(this);
    }

    /**
     * Nothing is loaded at start; every request here starts from a click.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_comfirmPay:
                if (TextUtils.isEmpty(etInputRechargeMoney.getText().toString().trim())) {
                    ToastUtils.showToast(R.string.strInputRechargeMoney);
                } else {
                    try {
                        // The trimmed text goes through StaticMethod.changeY2F and the result is
                        // parsed as an int. Any result below 100 is rejected: an input that
                        // converts to 50 shows the hint toast and sends nothing.
                        amount = Integer.parseInt(StaticMethod.changeY2F(etInputRechargeMoney.getText().toString().trim()));
                        if (amount < 100) {
                            ToastUtils.showToast(R.string.strInputRechargeMoneyHint);
                        } else {
                            getApiWechatRecharge();
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(R.string.strRechargeMoneyToBig);
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.tv_rechargeHint:
                // 充值协议
                intent.setClass(SendTaskRechargeActivity.this, WebWannengActivity.class);
                // The page URL is the host stored under SpfKey.STR_M_HOST with a fixed path
                // appended.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST)+"/m/contract/taskRelease");
                startActivity(intent);
                break;
        }

    }

    /**
     * Holds the last validated amount. It is written only in onClick, just before
     * getApiWechatRecharge reads it.
     */
    private int amount;

    /**
     * 充值金额
     */
    private void getApiWechatRecharge(){
        // This toast is the only feedback shown while the order request is pending.
        ToastUtils.showToast(R.string.strGetOrderIng);
        OkGo.get("https://pay.example/api/recharge/wx")
                .params("amount",amount)
                .execute(new JsonCallback<BaseEntity<PayBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<PayBean> rechargeEntityBaseEntity, Call call, Response response) {
                        // A non-null body with state 0 counts as success and its data is passed
                        // on; any other state shows the server's message.
                        if (rechargeEntityBaseEntity != null && rechargeEntityBaseEntity.state == 0) {
                            PayBean payBean = rechargeEntityBaseEntity.data;
                            // Only the constructor is called; the instance is not stored.
                            new WechatPaid(SendTaskRechargeActivity.this,payBean,GlobalConstants.PAY_RECHARGE);
                        }else {
                            ToastUtils.showToast(rechargeEntityBaseEntity.message);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first so JsonCallback's own error handling still
                        // happens before the failure toast.
                        super.onError(call, response, e);
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }


}
