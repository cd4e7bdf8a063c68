/*
 * Dialog that lets the user order extra top days for task id, charging only for days beyond the
 * remaining free allowance. Each edit to the day field recomputes the price into strTotalPricePay.
 * The next button checks the count, writes it into GlobalConstants and fetches the user account. A
 * successful fetch opens DialogReleasePay, and the pay type chosen there drives the
 * addTaskOrderNum request, which ends in WechatPaid or PaySuccessActivity. Much of the state
 * passes through static GlobalConstants fields, which this flow overwrites.
 */
package com.bravonor.lgt.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.beanapi.PayBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.WechatPaid;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.lzy.okgo.OkGo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

public class DialogTaskTuiJian extends BaseAnimDialog implements View.OnClickListener {

    @BindView(R.id.et_addToDays)
    EditText etAddToDays;
    @BindView(R.id.tv_payTuijian)
    TextView tvPayTuijian;
    @BindView(R.id.tv_nextStep)
    TextView tvNextStep;
    @BindView(R.id.tv_shengyutianshu)
    TextView tvShengyutianshu;
    /**
     * Supplies the per-day top price read by totalPricePayMethod; its allowance values are copied
     * into globals in the constructor.
     */
    private AdTaskReleaseBean releaseDatas;
    private int id;
    /**
     * End time sent with the order and checked against the entered day count before ordering; an
     * empty value skips that check.
     */
    private String enTime;
    /**
     * Handed on unchanged, either to WechatPaid or to GlobalConstants.PAY_ACTIVITY.
     */
    private String pay_activity;
    private Activity mActivity;
    /**
     * Last computed price as a two-decimal string; getUserAccount converts it for
     * DialogReleasePay, and the text watcher keeps it current.
     */
    private String strTotalPricePay;

    public DialogTaskTuiJian(Activity context, AdTaskReleaseBean datas, int id, String enTime, String pay_activity) {
        super(context);
        this.releaseDatas = datas;
        this.id = id;
        this.enTime = enTime;
        this.pay_activity = pay_activity;
        // These statics are shared: CONFIG_INTEGRAL_REMAIN_TOP is the free-day allowance read by
        // totalPricePayMethod and initView, and the type is copied into CONFIG_INTEGRAL_TYPE once
        // the account loads.
        GlobalConstants.CONFIG_INTEGRAL_TYPE_TOP = datas.getConfig_top_integral();
        GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP = datas.getTop_number();
        mActivity = context;
        SystemOutClass.syso("推荐的最终时间。。。。", enTime);
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_task_tuijian, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        etAddToDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches needs the whole text to match, so only a lone "0" is cleared,
                // while "05" stays as typed; setText re-enters this watcher with empty text.
                if (etAddToDays.getText().toString().matches("^0")) {
                    etAddToDays.setText("");

                }
                // Runs on every edit so strTotalPricePay always follows the field; empty text
                // prices at 0.
                totalPricePayMethod();

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Computes the price once for whatever the field holds before any edit.
        totalPricePayMethod();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText take the soft keyboard; the
        // input mode shows the keyboard at once and pans the window instead of resizing it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        tvNextStep.setOnClickListener(this);
        SystemOutClass.syso("追加十点多推荐天数是萨芬。。。", GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP);
        // The remaining free-day line is made visible only when the allowance is above zero.
        if (GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP > 0) {
            tvShengyutianshu.setText(Html.fromHtml(mContext.getResources().getString(R.string.strshengyutianshu, String.valueOf(GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP))));
            tvShengyutianshu.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nextStep:
                // Empty input stops here with a prompt.
                if (TextUtils.isEmpty(etAddToDays.getText().toString())) {
                    ToastUtils.showToast(R.string.strPleaseTuiJianNum);
                    return;
                }
                // With a non-empty end time, TimeUtil.getDateAndDateBetweenDay is given enTime and
                // the entered day count; a false result shows the offline hint and no order is
                // placed.
                if (!TextUtils.isEmpty(etAddToDays.getText().toString().trim()) && !TextUtils.isEmpty(enTime) && !TimeUtil.getDateAndDateBetweenDay(enTime, Integer.parseInt(etAddToDays.getText().toString().trim()))) {
                    ToastUtils.showToast(R.string.strOffLineHint);
                    return;
                }

                //1.获取余额 每日推荐价格
                GlobalConstants.CONFIG_INTEGRAL_COUNT_TOP = Integer.parseInt(etAddToDays.getText().toString().trim());
                // Both count globals receive the entered days before the account request.
                GlobalConstants.CONFIG_INTEGRAL_COUNT = GlobalConstants.CONFIG_INTEGRAL_COUNT_TOP;
                getUserAccount();

                break;
        }
    }

    /**
     * Days within CONFIG_INTEGRAL_REMAIN_TOP cost nothing; otherwise only the excess days are
     * charged, at the per-day price from fenToYuan(getTop_price()). Example: allowance 2, input 5
     * and per-day price 1.5 give 3 × 1.5 = 4.50, while input 2 gives 0.
     */
    private void totalPricePayMethod() {
        //目前输入天数在本定金额内，不需要付款。否则超出天数*超出单价的总金额
        BigDecimal totalPrice;
        if (TextUtils.isEmpty(etAddToDays.getText().toString().trim())) {
            totalPrice = new BigDecimal("0");
        } else if (GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP >= Integer.parseInt(etAddToDays.getText().toString().trim())) {
            totalPrice = new BigDecimal("0");
        } else {
            totalPrice = new BigDecimal(Integer.parseInt(etAddToDays.getText().toString().trim()) - GlobalConstants.CONFIG_INTEGRAL_REMAIN_TOP).multiply(new BigDecimal(StaticMethod.fenToYuan(releaseDatas.getTop_price())));
        }
        // The pattern always prints two decimals and at least one integer digit, so zero appears
        // as "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");

        String format = decimalFormat.format(totalPrice);
        tvPayTuijian.setText(Html.fromHtml(mContext.getResources().getString(R.string.strTopDayNumHints, format)));
        // The same formatted value is kept as text for the payment dialog.
        strTotalPricePay = new DecimalFormat("######0.00").format(totalPrice);
    }

    //用户余额调取
    private void getUserAccount() {
        ToastUtils.showToast(R.string.strGetDataIng);
        showLoadingDialog();
        OkGo.post("https://app.server.example/api/user/index").execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                dismissLoadingDialog();
                if (userInfoBeanBaseEntity != null) {

                    // Only state 0 continues; any other state, or a null body, just closes the
                    // loading dialog with no message.
                    switch (userInfoBeanBaseEntity.state) {
                        case 0:

                            // A finishing activity cannot host the payment dialog, so the flow
                            // stops here.
                            if (mActivity.isFinishing())
                                return;
                            // The top type and the user's integral go into globals before the
                            // payment dialog opens.
                            GlobalConstants.CONFIG_INTEGRAL_TYPE = GlobalConstants.CONFIG_INTEGRAL_TYPE_TOP;
                            GlobalConstants.USER_INTEGRAL = userInfoBeanBaseEntity.data.getIntegral();
                            // The amount passed is strTotalPricePay run through
                            // StaticMethod.changeY2F and parsed as an int, together with the
                            // account's amount.
                            DialogReleasePay.show(mActivity, new DialogReleasePay.OnClickListener() {
                                @Override
                                public void click(int type, int isOk) {
                                    //请求支付系统
                                    dismiss();

                                    // The dialog is dismissed first, but its views remain, so the
                                    // day text can still be read for the request.
                                    getApiReleaseAddto(type);
                                }
                            }, Integer.parseInt(StaticMethod.changeY2F(strTotalPricePay)),userInfoBeanBaseEntity.data.getAmount(),true);

                            break;

                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
                ToastUtils.showToast(R.string.strRequestFailed);

            }
        });
    }

    /**
     * Places the top-day order for the task, reading the day count from the field again rather
     * than from the globals set in onClick.
     */
    private void getApiReleaseAddto(int type) {
        ToastUtils.showToast(R.string.strGetDataIng);
        showLoadingDialog();
//        进行网络请求
        OkGo.post("https://app.server.example/api/tp_task/addTaskOrderNum")
                .params("id", id)
                .params("top_time_limit", etAddToDays.getText().toString().trim())
                .params("end_time", enTime)
                .params("pay_type", type)
                .execute(new JsonCallback<BaseEntity<PayBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<PayBean> payBean, Call call, Response response) {
                        dismissLoadingDialog();
                        if (payBean != null) {
                            switch (payBean.state) {
                                case 0:
                                    // The task id is stored globally on any successful order,
                                    // whatever the pay type.
                                    GlobalConstants.TASK_ADDTO_ID = id;
                                    // WeChat passes payBean.data to WechatPaid, balance and
                                    // integral open PaySuccessActivity directly, and any other
                                    // type does nothing further.
                                    if (type == GlobalConstants.PAY_WECHAT) {
                                        //通过Wechat支付订单
                                        new WechatPaid(mActivity, payBean.data, pay_activity);
                                    } else if (type == GlobalConstants.PAY_BALANCE || type == GlobalConstants.PAY_INTEGRAL) {//余额支付。跳转支付成功界面
                                        Intent payIntent = new Intent();
                                        payIntent.setClass(mActivity, PaySuccessActivity.class);
                                        // pay_activity travels through this global rather than as
                                        // an Intent extra.
                                        GlobalConstants.PAY_ACTIVITY = pay_activity;
                                        mActivity.startActivity(payIntent);
                                    }
                                    break;

                                // Any non-zero state counts as a failed order.
                                default:
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                    break;
                            }
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);

                    }
                });
    }

}
