/*
 * Lets the user attach a phone number to the account saved in shared preferences, confirmed by an
 * SMS code. Typing in either field re-checks whether the submit view is enabled. Tapping the code
 * view checks the number and posts a send-code request; on success a 60-second countdown shows the
 * seconds left on that view. Tapping submit checks the number again and posts the saved user id
 * and token with the phone and code. A good reply goes to loginJumpActivity, and the shared
 * countdown timer is cancelled and released in onDestroy.
 */
package com.bravonor.lgt.activity.guide;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.RegularUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

// 绑定手机号码
public class BindTelActivity extends BaseActivity {
    @BindView(R.id.et_telBindTel)
    EditText etTelBindTel;
    @BindView(R.id.et_codeBindTel)
    EditText etCodeBindTel;
    @BindView(R.id.tv_getCodeBindTel)
    TextView tvGetCodeBindTel;
    @BindView(R.id.tv_telBindTel)
    TextView tvTelBindTel;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_tel;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strBindTelTitle, 0, View.GONE);
        tvGetCodeBindTel.setOnClickListener(this);
        tvTelBindTel.setOnClickListener(this);
        // Both watchers call setClickEnabal on every edit, so the submit view's enabled state
        // always matches what the two fields hold right now.
        etTelBindTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClickEnabal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCodeBindTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClickEnabal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
            case R.id.tv_getCodeBindTel:
                getApiSmsCode();
                break;
            // Only the phone format is checked here. The code field gets no check beyond what
            // setClickEnabal does to this view's enabled state.
            case R.id.tv_telBindTel:
                String strTelNumber = etTelBindTel.getText().toString().trim();
                if (!RegularUtils.isMobileExact(strTelNumber)) {
                    ToastUtils.showToast(R.string.strInputRightTel);
                    return;
                }
                getApiLoginBindTel(strTelNumber);
                break;
        }
    }

    // 手机号码——验证码倒计时
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42,300 ms left shows as "42S".
            if (null != tvGetCodeBindTel)
                tvGetCodeBindTel.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            if (null != tvGetCodeBindTel) {
                tvGetCodeBindTel.setEnabled(true);
                tvGetCodeBindTel.setText(getResources().getString(R.string.strLoginGetCode));
            }
        }
    };

    /**
     * An empty number and a badly formed one get different messages, and neither sends a request.
     * The code view is disabled before posting, so it cannot start a second request while this one
     * is pending.
     */
    private void getApiSmsCode() {
        String strTelNumber = etTelBindTel.getText().toString().trim();
        if (TextUtils.isEmpty(strTelNumber)) {
            ToastUtils.showToast(R.string.strInputTel);
            return;
        }
        if (!RegularUtils.isMobileExact(strTelNumber)) {
            ToastUtils.showToast(R.string.strInputRightTel);
            return;
        }
        showLoadingDialog();
        tvGetCodeBindTel.setEnabled(false);
        OkGo.<BaseEntity<BaseBean>>post(Api.api_login_sendcode)
                .tag(this)
                .params("phone", strTelNumber)
                .params("type", 3)
                .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(entity.getMessage());
                        // The server message is shown for every state, but only state 0 starts the
                        // countdown. For any other state the timer is cancelled and onFinish is
                        // called by hand, so the label and enabled state come back at once instead
                        // of after 60 seconds.
                        if (entity.getState() == 0) {
                            timer.start();
                        } else {
                            timer.cancel();
                            timer.onFinish();
                            if (null != tvGetCodeBindTel)
                                tvGetCodeBindTel.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        // On a network failure the view is enabled again so the user can retry,
                        // and no countdown is started.
                        if (null != tvGetCodeBindTel)
                            tvGetCodeBindTel.setEnabled(true);
                    }
                });
    }

    // 登录流程——手机号登录(手机号绑定)
    private void getApiLoginBindTel(String strTelNumber) {
        showLoadingDialog();
        SystemOutClass.syso("登录流程手机号绑定getIntSpf返回user_id。。。", Spf.getIntSpf(SpfKey.USER_ID));
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_bindphone)
                .params("bind_user_id", Spf.getIntSpf(SpfKey.USER_ID))
                .params("bind_user_token", Spf.getStringSpf(SpfKey.USER_TOKEN))
                .params("phone", strTelNumber)
                .params("code", etCodeBindTel.getText().toString().trim())
                .params("type", 1)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        if (entity.state == 0 && entity.data != null) {
                            loginJumpActivity(BindTelActivity.this, entity.data);
                        } else {
                            ToastUtils.showToast(entity.message);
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
     * Submit is enabled only when both fields are non-empty after trimming. For example, a phone
     * field holding only spaces counts as empty and keeps it disabled.
     */
    private void setClickEnabal() {
        if ("".equals(etTelBindTel.getText().toString().trim()) ||
                "".equals(etCodeBindTel.getText().toString().trim())) {
            tvTelBindTel.setEnabled(false);
        } else {
            tvTelBindTel.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown keeps running while the screen is in the background and stops only here.
        if (timer != null) {
            // Cancelling before clearing the reference stops any further onTick or onFinish after
            // the activity is gone.
            timer.cancel();
            timer = null;
        }
    }
}
