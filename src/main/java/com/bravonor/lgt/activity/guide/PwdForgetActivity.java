/*
 * Resets a forgotten password in two network steps: the user requests an SMS code for a phone
 * number, then submits the phone, the code and a new password entered twice. Four text watchers
 * call setClickEnabal, so the confirm button is enabled only while all four fields hold non-blank
 * text. A 60-second CountDownTimer field locks the get-code button after a successful send and
 * restores it when it finishes. The send-failure path and onDestroy both stop the timer, and
 * onDestroy also nulls it so late network callbacks skip it. Requests go through OkGo with
 * JsonCallback, and a response state of 0 is treated as success.
 */
package com.bravonor.lgt.activity.guide;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.RegularUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PwdForgetActivity extends BaseActivity {

    @BindView(R.id.ll_bgForgetPwd)
    LinearLayout llBgForgetPwd;
    @BindView(R.id.et_telForgetPwd)
    EditText etTelForgetPwd;
    @BindView(R.id.et_codeForgetPwd)
    EditText etCodeForgetPwd;
    @BindView(R.id.tv_getCodeForgetPwd)
    TextView tvGetCodeForgetPwd;
    @BindView(R.id.et_pwdOneForgetPwd)
    EditText etPwdOneForgetPwd;
    @BindView(R.id.et_pwdTwoForgetPwd)
    EditText etPwdTwoForgetPwd;
    @BindView(R.id.tv_confirmForgetPwd)
    TextView tvConfirmForgetPwd;

    // 创建一个计时器  60秒
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check covers the field being cleared by
            // PwdForgetActivity_ViewBinding.unbind. Whole seconds come from integer division, so
            // 42500 ms left shows 42S.
            if (tvGetCodeForgetPwd != null) {
                tvGetCodeForgetPwd.setText(millisUntilFinished/1000 + "S");
            }
        }

        @Override
        public void onFinish() {
            // Restores the button's original label and lets the user request another code. It is
            // also called directly when a send fails.
            if (tvGetCodeForgetPwd != null) {
                tvGetCodeForgetPwd.setEnabled(true);
                tvGetCodeForgetPwd.setText(getResources().getString(R.string.strLoginGetCode));
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pwd_forget;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strLoginPwdTitle, 0, View.GONE);

        tvGetCodeForgetPwd.setOnClickListener(this);
        //确认
        tvConfirmForgetPwd.setOnClickListener(this);

        addLayoutListener(llBgForgetPwd, etPwdTwoForgetPwd);

        // Each of the four watchers only re-evaluates the confirm button on every edit; the before
        // and after callbacks do nothing.
        etTelForgetPwd.addTextChangedListener(new TextWatcher() {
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

        etCodeForgetPwd.addTextChangedListener(new TextWatcher() {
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

        etPwdOneForgetPwd.addTextChangedListener(new TextWatcher() {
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

        etPwdTwoForgetPwd.addTextChangedListener(new TextWatcher() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            //获取验证码
            case R.id.tv_getCodeForgetPwd:
                getApiSmsCode();
                break;
            //确认
            case R.id.tv_confirmForgetPwd:
                // Passwords are compared after trimming, so "abc " and "abc" count as a match.
                String pwdOne = etPwdOneForgetPwd.getText().toString().trim();
                String pwdTwo = etPwdTwoForgetPwd.getText().toString().trim();
                if (pwdOne.equals(pwdTwo)) {
                    String tel = etTelForgetPwd.getText().toString().trim();
                    // A mismatch is reported before the phone is looked at. The phone format is
                    // checked again here because the field may have been edited since a code was
                    // requested.
                    if (!RegularUtils.isMobileExact(tel)) {
                        ToastUtils.showToast(R.string.strInputRightTel);
                        return;
                    }
                    getApiPwdForget(tel);
                } else {
                    ToastUtils.showToast(R.string.strPwdDef);
                }
                break;
        }
    }

    //发送验证码接口
    private void getApiSmsCode() {
        // An empty number and a badly formatted number get different toasts. Both return before
        // the loading dialog is shown or the button is disabled.
        String mobileStr = etTelForgetPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtils.showToast(R.string.strInputTel);
            return;
        }
        if (!RegularUtils.isMobileExact(mobileStr)) {
            ToastUtils.showToast(R.string.strInputRightTel);
            return;
        }
        // The button is disabled before the request so repeated taps cannot send twice. The
        // success path with state 0 starts the timer, and the other paths re-enable the button.
        showLoadingDialog();
        tvGetCodeForgetPwd.setEnabled(false);
        ((PostRequest) OkGo.post(Api.api_login_sendcode)
                .tag(this)
                .params("phone", etTelForgetPwd.getText().toString().trim(), new boolean[0])
                .params("type", 2, new boolean[0]))
                .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // The server message is shown whatever the state. State 0 starts the
                        // countdown, and any other state resets the button.
                        ToastUtils.showToast(baseBeanBaseEntity.getMessage());
                        if (baseBeanBaseEntity.getState() == 0) {
                            //开启定时器
                            if (timer != null) {
                                timer.start();
                            }
                        } else {
                            if (timer != null) {
                                // cancel stops pending ticks, and calling onFinish by hand resets
                                // the label and re-enables the button without waiting for a
                                // countdown.
                                timer.cancel();
                                timer.onFinish();
                            }
                            if (tvGetCodeForgetPwd != null) {
                                // This still re-enables the button when timer is null, as it is
                                // after onDestroy.
                                tvGetCodeForgetPwd.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or parse failures only re-enable the button; the countdown is
                        // not started.
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        if (tvGetCodeForgetPwd != null) {
                            tvGetCodeForgetPwd.setEnabled(true);
                        }
                    }
                });
    }

    //忘记密码接口
    private void getApiPwdForget(String tel) {
        showLoadingDialog();
        // Only the first password field is sent, trimmed and passed through
        // StaticMethod.string2MD5. The second field serves only the match check in onClick.
        String pwd = StaticMethod.string2MD5(etPwdOneForgetPwd.getText().toString().trim());
        //请求接口，解析数据
        ((PostRequest) OkGo.post(Api.api_login_findpassword)
                .params("phone", tel, new boolean[0])
                .params("code", etCodeForgetPwd.getText().toString().trim(), new boolean[0])
                .params("password", pwd, new boolean[0]))
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(userInfoBeanBaseEntity.message);
                        // The activity closes only on state 0. On any other state the message is
                        // shown, and the user can correct the fields and retry.
                        if (userInfoBeanBaseEntity.state == 0) {
                            finish();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is gone. Setting timer to null makes the
        // timer != null checks in still-pending request callbacks skip it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //输入框内容变化时更新确认按钮状态
    private void setClickEnabal() {
        // Whitespace-only input counts as empty, because each field is trimmed before it is
        // compared with the empty string.
        if ("".equals(etTelForgetPwd.getText().toString().trim())
                || "".equals(etCodeForgetPwd.getText().toString().trim())
                || "".equals(etPwdOneForgetPwd.getText().toString().trim())
                || "".equals(etPwdTwoForgetPwd.getText().toString().trim())) {
            tvConfirmForgetPwd.setEnabled(false);
        } else {
            tvConfirmForgetPwd.setEnabled(true);
        }
    }
}
