/*
 * Lets the user add quantity to an existing task. As the count is typed, it recomputes the base
 * cost and an extra charge at the task's deposit rate, and the end time can be changed through a
 * picker. The next button checks the count against minCount, dismisses the dialog and fetches the
 * account balance. On success, a payment-method dialog opens with the total, and the chosen method
 * triggers the add request, which then starts a WeChat payment or opens the pay success screen.
 * After dismissal the dialog's views still supply the count and end time, and strTotalPricePay
 * carries the last computed total to the payment dialog.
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
import com.bravonor.lgt.beanapi.AccountBean;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.beanapi.PayBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.WechatPaid;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.KeyBoardUtils;
import com.bravonor.lgt.utils.TimeUtil;
import com.bravonor.lgt.utils.UtilPicker;
import com.lvfq.pickerview.view.TimePickerViewHaveCancel;
import com.lzy.okgo.OkGo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

public class DialogReleaseAddTo extends BaseAnimDialog implements View.OnClickListener {

    @BindView(R.id.et_addToCount)
    EditText etAddToCount;
    @BindView(R.id.tv_payTotalHint)
    TextView tvPayTotalHint;
    @BindView(R.id.tv_addToTotal)
    TextView tvAddToTotal;
    @BindView(R.id.tv_addToTotalHint)
    TextView tvAddToTotalHint;
    @BindView(R.id.tv_offlinDate)
    TextView tvOfflinDate;
    @BindView(R.id.tv_nextStep)
    TextView tvNextStep;


    private Activity mActivity;

    private AdTaskReleaseBean releaseDatas;
    private int id;
    /**
     * Smallest count the next button accepts.
     */
    private int minCount;
    /**
     * Unit price, passed through StaticMethod.fenToYuan before it is used in the totals.
     */
    private int price;
    private String enTime;
    /**
     * Handed to the WeChat payment, or stored in GlobalConstants before the success screen opens.
     */
    private String pay_activity;
    /**
     * Last total formatted with two decimals by totalPricePayMethod. The payment dialog reads it,
     * so it matches the count as of the last edit.
     */
    private String strTotalPricePay;


    /**
     * Only stores the arguments; the views are set up in getContentView and initView, not here.
     */
    public DialogReleaseAddTo(Activity activity, AdTaskReleaseBean data, int min, int price, int id, String enTime, String pay_activity) {
        super(activity);
        releaseDatas = data;
        this.minCount = min;
        this.id = id;
        this.price = price;
        this.enTime = enTime;
        this.pay_activity = pay_activity;
        mActivity = activity;
    }

    @Override
    protected View getContentView(LayoutInflater from) {
        View view = from.inflate(R.layout.dialog_release_add_to, null);
        setContentView(view);
        // Binding fills the @BindView fields that initView and the total calculation read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Every change to the count recomputes all the totals.
        etAddToCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches needs the whole text to match, so only a lone "0" is cleared and
                // "05" is kept. setText fires this watcher again with empty text, which computes
                // every total as 0.00.
                if (etAddToCount.getText().toString().matches("^0")) {
                    etAddToCount.setText("");
                }
                totalPricePayMethod();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fills in the totals once for the empty field, so the amounts show 0.00 before any
        // typing.
        totalPricePayMethod();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //编辑框获取焦点

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  //显示软键盘
        // The starting end time. If it is never changed, this text is what the add request sends
        // as end_time.
        tvOfflinDate.setText(enTime);
        tvOfflinDate.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
    }

    //加量页面   付款比例  加量费用 付款明细
    private void totalPricePayMethod() {
        //单价
        final BigDecimal bdPrice = new BigDecimal(StaticMethod.fenToYuan(price));
        //输入的数量 即 要加的数量
        final BigDecimal bdEtCount = TextUtils.isEmpty(etAddToCount.getText().toString().trim()) ? new BigDecimal("0") : new BigDecimal(etAddToCount.getText().toString().trim());
        // Computes base = unit price × count, extra = base × deposit rate / 100, and total = base
        // + extra. Example: unit price 1.50, count 10 and rate 20 give base 15.00, extra 3.00 and
        // total 18.00. An empty field counts as 0.
        tvPayTotalHint.setText(mContext.getResources().getString(R.string.strNeedPayAddHint, releaseDatas.getDeposit_rate()));  //付款比例
        //加量费用
        BigDecimal bdAddTo = bdPrice.multiply(bdEtCount);
        //按付款比例计算的附加费用
        BigDecimal bdAddToTotal = bdAddTo.multiply(new BigDecimal(releaseDatas.getDeposit_rate())).divide(new BigDecimal(100));
        // The "######0.00" pattern always keeps two decimals and at least one integer digit, so 0
        // shows as 0.00.
        String bdAddToString = new DecimalFormat("######0.00").format(bdAddTo);
        String bdAddToTotalString = new DecimalFormat("######0.00").format(bdAddToTotal);
        //加量总价
        Double dTotal = bdAddTo.add(bdAddToTotal).doubleValue();
        // The total passes through a double before formatting, and this string is what the payment
        // dialog later receives.
        strTotalPricePay = new DecimalFormat("######0.00").format(dTotal);  //加量总价
        //加量总价
        tvAddToTotal.setText(Html.fromHtml(mContext.getResources().getString(R.string.strAddToTaskTotal, strTotalPricePay)));
        //付款明细
        tvAddToTotalHint.setText(Html.fromHtml(mContext.getResources().getString(R.string.strAddToOtherAdd, bdAddToString, bdAddToTotalString)));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_offlinDate:  //下架时间
                // The dialog is hidden while the picker is up, and every picker callback calls
                // show() again to return to it.
                dismiss();
                KeyBoardUtils.closeKeybord(etAddToCount, mContext);
                UtilPicker.alertTimerPickerBoolean(mContext, TimePickerViewHaveCancel.Type.ALL, "yyyy-MM-dd HH:mm", new UtilPicker.TimerPickerCallBackHaveCancel() {
                    @Override
                    public void onTimeSelect(String timer) {
                        // Seconds are appended because the picker gives minutes only. When the
                        // helper returns null, a toast is shown and the old end time stays.
                        if (TimeUtil.getDateAndDateBetween(timer + ":00") == null) {
                            ToastUtils.showToast(R.string.strOffLineToCurrent);
                        } else {
                            tvOfflinDate.setText(timer);
                        }
                        show();
                    }

                    @Override
                    public void onTimeCancel() {
                        show();
                    }

                    @Override
                    public void onTimeClear() {
                        show();
                        // Clearing leaves the end time empty, so the add request then sends an
                        // empty end_time.
                        tvOfflinDate.setText("");
                    }
                });
                break;
            case R.id.tv_nextStep:  //下一步
                if (TextUtils.isEmpty(etAddToCount.getText().toString())) {
                    ToastUtils.showToast(R.string.strPleaseInoutAddToTaskNum);
                    return;
                }
                // A count below minCount only shows a toast naming the minimum, and the dialog
                // stays open for correction.
                if (Integer.parseInt(etAddToCount.getText().toString().trim()) < minCount) {
                    ToastUtils.showToast(mContext.getString(R.string.strAddToTaskNumMore, minCount));
                } else {
                    // Dismissing does not clear the views; getApiReleaseAddto later reads the
                    // count and end time from them.
                    dismiss();
                    getUserAccount();
                }
                break;
        }
    }

    private void getUserAccount() {
        // A toast and a loading dialog appear before the request. Every outcome path dismisses the
        // loading dialog first.
        ToastUtils.showToast(R.string.strGetDataIng);
        showLoadingDialog();
        OkGo.<BaseEntity<AccountBean>>post("https://app.service.example/api/user/account")
                .isMultipart(true)
                .execute(new JsonCallback<BaseEntity<AccountBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AccountBean> bean, Call call, Response response) {
                        dismissLoadingDialog();
                        // A non-zero state shows the server message, or a generic failure without a body.
                        if (bean != null && bean.state == 0) {
                            // Does not show the payment dialog when the host activity is already
                            // finishing.
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            // The third argument is strTotalPricePay run through
                            // StaticMethod.changeY2F and parsed as an int, and the fourth is the
                            // balance from the response. The callback's first argument is the pay
                            // method, which is forwarded to the add request.
                            DialogReleasePay.show(mActivity, new DialogReleasePay.OnClickListener() {
                                @Override
                                public void click(int method, int state) {   //第一个是微信还是余额支付
                                    dismiss();
                                    getApiReleaseAddto(method);
                                }
                            }, Integer.parseInt(StaticMethod.changeY2F(strTotalPricePay)), bean.data.getAmount(), false);
                        } else if (bean != null) {
                            ToastUtils.showToast(bean.message);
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

    private void getApiReleaseAddto(int method) {
        ToastUtils.showToast(R.string.strGetDataIng);
        showLoadingDialog();
        // Sends the task id, count, end time and pay method. The count and end time are read from
        // the views at this moment.
        OkGo.<BaseEntity<PayBean>>post("https://app.service.example/api/tp_task/addTaskOrderNum") //加量接口
                .params("id", id)
                .params("num", etAddToCount.getText().toString().trim())
                .params("end_time", tvOfflinDate.getText().toString().trim())
                .params("pay_type", method)
                .execute(new JsonCallback<BaseEntity<PayBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<PayBean> bean, Call call, Response response) {
                        dismissLoadingDialog();
                        if (bean != null && bean.state == 0) {
                            // The task id is stored globally only on success, before the payment
                            // branch runs.
                            GlobalConstants.TASK_ADDTO_ID = id;
                            // Only PAY_WECHAT and PAY_BALANCE do anything further. For balance,
                            // PAY_ACTIVITY is set before the success screen starts. Any other
                            // method value ends here with only the id stored.
                            if (method == GlobalConstants.PAY_WECHAT) {   //微信
                                new WechatPaid(mActivity, bean.data, pay_activity);
                            } else if (method == GlobalConstants.PAY_BALANCE) {  //余额
                                Intent intentReleaseTask = new Intent();
                                intentReleaseTask.setClass(mActivity, PaySuccessActivity.class);
                                GlobalConstants.PAY_ACTIVITY = pay_activity;
                                mActivity.startActivity(intentReleaseTask);
                            }
                        } else if (bean != null) {
                            ToastUtils.showToast(bean.message);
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
