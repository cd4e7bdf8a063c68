/*
 * Shows a payment-choice dialog for a given amount, offering balance, WeChat and, when enabled,
 * points, and reports the chosen method and amount to a listener on confirm. The static show
 * factory assigns the listener, amounts and points flag before calling Dialog.show, so they are in
 * place for initView. getContentView inflates and binds the layout. initView preselects a method
 * by comparing the amount with the balance, and onClick updates the shared type field as the user
 * switches. The confirm tap dismisses and sends type and needMoney to the listener.
 */
package com.bravonor.lgt.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;

import java.math.BigDecimal;

public class DialogReleasePay extends BaseAnimDialog implements View.OnClickListener {

    private OnClickListener mOnClickListener;
    @BindView(R.id.tv_needPay)
    TextView tvNeedPay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balanceNoEnough)
    TextView tvBalanceNoEnough;
    @BindView(R.id.iv_payBalance)
    ImageView ivPayBalance;
    @BindView(R.id.iv_payWechat)
    ImageView ivPayWechat;
    @BindView(R.id.tv_payComfire)
    TextView tvPayComfire;
    @BindView(R.id.iv_payIntegral)
    ImageView ivPayIntegral;
    @BindView(R.id.tv_integralNoEnough)
    TextView tvIntegralNoEnough;
    @BindView(R.id.rl_payIntegral)
    RelativeLayout rlPayIntegral;
    /**
     * Both amounts are plain ints, compared directly and shown through StaticMethod.fenToYuan.
     */
    private int needMoney, currentMoneey;
    /**
     * The selected payment method, one of GlobalConstants.PAY_BALANCE, PAY_WECHAT or PAY_INTEGRAL,
     * and the value passed to the listener on confirm.
     */
    private int type;
    private boolean isIntegralPay = false;  //支持兑换积分 默认不支持
    /**
     * The points cost, computed only in initView when isIntegralPay is true; otherwise it stays
     * null.
     */
    private BigDecimal payIntegral;

    public interface OnClickListener {
        void click(int type, int money);
    }

    /**
     * Protected, so callers obtain instances through the static show method.
     */
    protected DialogReleasePay(Context context) {
        super(context);
    }

    public static DialogReleasePay show(Context context, OnClickListener listener, int need, int currentMoneey, boolean isIntegralPay) {
        DialogReleasePay dialogReleasePay = new DialogReleasePay(context);
        dialogReleasePay.mOnClickListener = listener;
        dialogReleasePay.needMoney = need;
        dialogReleasePay.currentMoneey = currentMoneey;
        dialogReleasePay.isIntegralPay = isIntegralPay;
        dialogReleasePay.show();
        return dialogReleasePay;
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_release_pay, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        tvNeedPay.setText(getContext().getString(R.string.strYouNeedMoney, StaticMethod.fenToYuan(needMoney)));
        // The comparison is strict: need 500 with balance 500 preselects balance, while need 501
        // preselects WeChat and removes the balance tap listener so balance cannot be picked.
        if (needMoney > currentMoneey) {  //余额小于 需支付的钱
            type = GlobalConstants.PAY_WECHAT;
            ivPayBalance.setImageResource(R.mipmap.unchecked);
            ivPayWechat.setImageResource(R.mipmap.selection);
            ivPayIntegral.setImageResource(R.mipmap.unchecked);
            tvBalanceNoEnough.setVisibility(View.VISIBLE);
            // Clearing the listener makes taps on the balance icon do nothing in this branch.
            ivPayBalance.setOnClickListener(null);
        } else {
            type = GlobalConstants.PAY_BALANCE;
            ivPayBalance.setImageResource(R.mipmap.selection);
            ivPayWechat.setImageResource(R.mipmap.unchecked);
            ivPayIntegral.setImageResource(R.mipmap.unchecked);
            tvBalanceNoEnough.setVisibility(View.GONE);
            ivPayBalance.setOnClickListener(this);
        }
        if (isIntegralPay) {  //是否支持积分兑换
            rlPayIntegral.setVisibility(View.VISIBLE);
            // The cost is the product of the two config constants, computed exactly as BigDecimal;
            // for example, 2 and 50 give 100.
            payIntegral = new BigDecimal(GlobalConstants.CONFIG_INTEGRAL_TYPE).multiply(new BigDecimal(GlobalConstants.CONFIG_INTEGRAL_COUNT));
            tvIntegralNoEnough.setText(getContext().getString(R.string.strPayCurrentIntegral, payIntegral.toString()));
            // With points enabled, the balance line also shows the user's current points after
            // three spaces.
            tvBalance.setText(getContext().getString(R.string.strCurrentAccount, StaticMethod.fenToYuan(currentMoneey))
                    + "   " + getContext().getResources().getString(R.string.strCurrentIntegral, GlobalConstants.USER_INTEGRAL));
        } else {
            rlPayIntegral.setVisibility(View.GONE);
            tvBalance.setText(getContext().getString(R.string.strCurrentAccount, StaticMethod.fenToYuan(currentMoneey)));
        }
        // WeChat, points and confirm are always wired; balance is wired only when it covers the
        // amount.
        ivPayWechat.setOnClickListener(this);
        ivPayIntegral.setOnClickListener(this);
        tvPayComfire.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_payBalance:
                type = GlobalConstants.PAY_BALANCE;
                ivPayBalance.setImageResource(R.mipmap.selection);
                ivPayWechat.setImageResource(R.mipmap.unchecked);
                ivPayIntegral.setImageResource(R.mipmap.unchecked);
                break;
            case R.id.iv_payWechat:
                type = GlobalConstants.PAY_WECHAT;
                ivPayBalance.setImageResource(R.mipmap.unchecked);
                ivPayWechat.setImageResource(R.mipmap.selection);
                ivPayIntegral.setImageResource(R.mipmap.unchecked);
                break;
            case R.id.iv_payIntegral:
                // compareTo greater than -1 means the user's points are at least the cost: 100
                // points against a cost of 100 selects points, while 99 shows a toast and keeps
                // the previous choice.
                if (new BigDecimal(GlobalConstants.USER_INTEGRAL).compareTo(payIntegral) > -1) {
                    type = GlobalConstants.PAY_INTEGRAL;
                    ivPayBalance.setImageResource(R.mipmap.unchecked);
                    ivPayWechat.setImageResource(R.mipmap.unchecked);
                    ivPayIntegral.setImageResource(R.mipmap.selection);
                } else {
                    ToastUtils.showToast(R.string.strIntegralNoEnough);
                }
                break;
            case R.id.tv_payComfire:

                // The dialog is dismissed first, then the listener receives the selected method
                // and the full needMoney, not the balance.
                dismiss();
                mOnClickListener.click(type, needMoney);
                break;
        }
    }
}
