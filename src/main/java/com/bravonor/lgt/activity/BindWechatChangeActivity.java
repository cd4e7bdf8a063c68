/*
 * Second step of changing the bound WeChat account: the user enters an SMS code, then a WeChat
 * authorization request is sent. The code and the bind-change type go into GlobalConstants before
 * sendReq, because the WeChat reply is handled outside this activity. The activity is registered
 * on EventBus from initView to onDestroy and finishes when an EventBindWechat arrives on the main
 * thread. A 60-second CountDownTimer keeps the resend button disabled while it counts.
 */
package com.bravonor.lgt.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.event.EventBindWechat;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更换绑定微信：填写发到绑定手机号的验证码，再发起新的微信授权。
 * WXEntryActivity带着验证码提交换绑，成功后发出EventBindWechat，本页面随之关闭。
 */
public class BindWechatChangeActivity extends BaseActivity {

    private EditText etCodeChangeWechat;
    private TextView tvGetCodeChangeWechat, tvBindWechatChange;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_wechat_change;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strBindWechatTitle, 0, View.GONE);
        etCodeChangeWechat = findViewById(R.id.et_codeChangeWechat);
        tvGetCodeChangeWechat = findViewById(R.id.tv_getCodeChangeWechat);
        tvBindWechatChange = findViewById(R.id.tv_bindWechatChange);
        tvGetCodeChangeWechat.setOnClickListener(this);
        tvBindWechatChange.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so onEvent can fire for as long as the
        // activity exists.
        EventBus.getDefault().register(this);
        // 进入本页前UserInfoActivity已发送验证码，重新获取需等倒计时结束
        tvGetCodeChangeWechat.setEnabled(false);
        timer.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_getCodeChangeWechat:
                getApiCode();
                break;
            case R.id.tv_bindWechatChange:
                String code = etCodeChangeWechat.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                } else if (IsAppAvailable.isWeixinAvilible(this)) {
                    ToastUtils.showToast(R.string.strOperating);
                    // WXEntryActivity reads the SMS code and the type when WeChat returns.
                    GlobalConstants.WECHAT_TYPE_BIND_CHANGE_CODE = code;
                    // Both globals are set before sendReq because the reply arrives asynchronously
                    // elsewhere; they remain set after this activity finishes.
                    GlobalConstants.WECHAT_TYPE = GlobalConstants.WECHAT_TYPE_BIND_CHANGE;
                    final SendAuth.Req req = new SendAuth.Req();
                    // scope and state are fixed values sent with every authorization request from
                    // this page.
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    BaseApplication.api.sendReq(req);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }
                break;
        }
    }

    //换绑成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBindWechat event) {
        finish();
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks; onTick shows whole seconds left, so 42350 ms left
     * shows "42S".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCodeChangeWechat.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // The button is re-enabled and its label restored only when the countdown runs out.
            tvGetCodeChangeWechat.setEnabled(true);
            tvGetCodeChangeWechat.setText(getResources().getString(R.string.strLoginGetCode));
        }
    };

    private void getApiCode() {
        showLoadingDialog();
        // Disabled before the request so repeated taps cannot send several codes. It is re-enabled
        // on a non-zero state or a transport error, or by the timer after a successful send.
        tvGetCodeChangeWechat.setEnabled(false);
        OkGo.<BaseEntity<BaseBean>>post(Api.api_bindWxSendCode)
                .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(baseBeanBaseEntity.getMessage());
                        // state 0 means the code was sent, so the countdown starts again and keeps
                        // the button disabled.
                        if (baseBeanBaseEntity.getState() == 0) {
                            timer.start();
                        } else {
                            tvGetCodeChangeWechat.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        tvGetCodeChangeWechat.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
        timer.cancel();
    }
}
