/*
 * Runs a phone-number login screen. The user enters a mobile number, requests an SMS code, types
 * the code and submits it. The code request posts the phone number with type 1. On state 0 it
 * starts a 60-second countdown on the code button; otherwise it restores the button. The login
 * request posts phone, code and type 1, and on state 0 with data passes the host activity and the
 * user data to loginJumpActivity. Two protocol links open WebWannengActivity with a URL built from
 * the stored host string. The shared timer is started by the code callback and cancelled and
 * nulled in onDestroy.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.RegularUtils;
import com.bravonor.lgt.utils.Spf;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 手机号登录
 */
public class FragmentLoginTel extends BaseFragment {

    /**
     * These view fields are filled by the binding class and set back to null by its unbind, which
     * is why the timer and network callbacks check them for null.
     */
    @BindView(R.id.et_telLogin)
    EditText etTelLogin;
    @BindView(R.id.et_codeLogin)
    EditText etCodeLogin;
    @BindView(R.id.tv_getCodeLogin)
    TextView tvGetCodeLogin;
    @BindView(R.id.tv_telLogin)
    TextView tvTelLogin;
    @BindView(R.id.tv_loginProtocolOne)
    TextView tvLoginProtocolOne;
    @BindView(R.id.tv_loginProtocolTwo)
    TextView tvLoginProtocolTwo;
    /**
     * Used as the Intent context for the protocol pages and passed to loginJumpActivity; it can
     * still be null when the fragment is not attached.
     */
    private Activity activity;

    public FragmentLoginTel() {

    }

    /**
     * Stores the host activity, which the protocol links and the login jump need. With the
     * no-argument constructor initView takes it from the host.
     */
    @SuppressLint("validFragment")
    public FragmentLoginTel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_login_tel;
    }

    @Override
    public void initView() {
        // getActivity() returns null if the fragment is not attached, so later uses keep their own
        // null checks.
        if (activity == null) {
            activity = getActivity();
        }
        // Passing this means BaseFragment is the click listener; every tap is routed by view id in
        // onClick.
        tvGetCodeLogin.setOnClickListener(this);
        tvTelLogin.setOnClickListener(this);
        tvLoginProtocolOne.setOnClickListener(this);
        tvLoginProtocolTwo.setOnClickListener(this);
        // Both fields share one watcher logic, so the login button state is recomputed after every
        // edit to either field.
        etTelLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setClickEnabal();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etCodeLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setClickEnabal();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCodeLogin:
                //获取验证码
                getApiSmsCode();
                break;
            case R.id.tv_telLogin:
                // Only the phone format is checked here; the code field is not validated before
                // sending.
                String tel = etTelLogin.getText().toString().trim();
                if (!RegularUtils.isMobileExact(tel)) {
                    ToastUtils.showToast(R.string.strInputRightTel);
                    return;
                }
                getApiLoginTel(tel);
                break;
            case R.id.tv_loginProtocolOne:
                //协议
                if (activity == null) {
                    return;
                }
                intent = new Intent(activity, WebWannengActivity.class);
                // The page URL is the stored host string with a fixed path appended.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) +"/m/contract/index.html");
                startActivity(intent);
                break;
            case R.id.tv_loginProtocolTwo:
                //隐私协议
                if (activity == null) {
                    return;
                }

                intent = new Intent(activity, WebWannengActivity.class);
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) +"/m/contract/privacy");
                startActivity(intent);
                break;
        }
    }

    /**
     * A 60-second countdown with 1-second ticks, created when the fragment is constructed, so it
     * exists before any view is bound.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // A tick can arrive after unbind has cleared the view, so it returns instead of
            // throwing.
            if (tvGetCodeLogin == null) {
                return;
            }
            // Shows whole seconds left. For example, 59999 ms gives 59999 / 1000 = 59, shown as
            // "59S".
            tvGetCodeLogin.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            if (tvGetCodeLogin == null) {
                return;
            }
            tvGetCodeLogin.setEnabled(true);
            // Re-enables the button and restores its label. It runs when the countdown ends, and
            // the failure branch also calls it by hand.
            tvGetCodeLogin.setText(getResources().getString(R.string.strLoginGetCode));
        }
    };

    /**
     * 获取验证码
     */
    private void getApiSmsCode() {
        String tel = etTelLogin.getText().toString().trim();
        // Empty input and a malformed number give different toasts.
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(R.string.strInputTel);
            return;
        }
        if (!RegularUtils.isMobileExact(tel)) {
            ToastUtils.showToast(R.string.strInputRightTel);
            return;
        }
        showLoadingDialog();
        // Disabled before the request so repeated taps cannot send duplicate codes. On success it
        // stays disabled until the countdown finishes; the failure paths enable it again.
        tvGetCodeLogin.setEnabled(false);
        // tag(this) marks the request with this fragment so OkGo can cancel it by tag. The login
        // request below carries no tag.
        OkGo.<BaseEntity<BaseBean>>post(Api.api_login_sendcode)
                .tag(this)
                .params("phone", etTelLogin.getText().toString().trim())
                .params("type", 1)
                .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // The server message is shown for both success and failure states.
                        ToastUtils.showToast(baseEntity.getMessage());
                        if (baseEntity.getState() == 0) {
                            //发送成功
                            // the timer is released in onDestroy
                            if (timer != null) {
                                // After onDestroy the timer is null, so a late response starts no
                                // countdown.
                                timer.start();
                            }
                        } else {
                            //获取失败
                            // Calling onFinish by hand restores the button text and enabled state
                            // without waiting out the countdown.
                            if (timer != null) {
                                timer.cancel();
                                timer.onFinish();
                            }
                            // Runs even when the timer has already been nulled, so the button is
                            // still re-enabled while the view is bound.
                            if (tvGetCodeLogin != null) {
                                tvGetCodeLogin.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        // Transport failures re-enable the button immediately so the user can
                        // retry without waiting.
                        if (tvGetCodeLogin != null) {
                            tvGetCodeLogin.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void getApiLoginTel(String tel) {
        showLoadingDialog();
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_tel)
                .params("phone", tel)
                .params("code", etCodeLogin.getText().toString().trim())
                .params("type", 1)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // There are three outcomes. Null data gives the generic failure toast
                        // whatever the state. Data with state 0 leads to the login jump. Data with
                        // any other state shows the server message.
                        if(userEntity.data!=null){
                            if (userEntity.state == 0 && userEntity.data != null) {
                                // Without a host activity a successful login is dropped with no
                                // feedback.
                                if (activity == null) {
                                    return;
                                }
                                loginJumpActivity(activity, userEntity.data);
                            } else {
                                ToastUtils.showToast(userEntity.message);
                            }
                        }else{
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

    private void setClickEnabal() {
        // Whitespace-only input counts as empty because both fields are trimmed. The button is
        // enabled only when both fields are non-empty.
        if ("".equals(etTelLogin.getText().toString().trim()) || "".equals(etCodeLogin.getText().toString().trim())) {
            tvTelLogin.setEnabled(false);
        } else {
            tvTelLogin.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        // The binding is not unbound here; only the timer is cleaned up below.
        super.onDestroy();
        // Stops pending ticks once the fragment is gone, and drops the reference to the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
