package com.bravonor.lgt.activity;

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
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.RegularUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class PwdSetActivity extends BaseActivity {
    @BindView(R.id.et_telSetPwd)
    EditText etTelSetPwd;
    @BindView(R.id.et_codeSetPwd)
    EditText etCodeSetPwd;
    @BindView(R.id.tv_getCodeSetPwd)
    TextView tvGetCodeSetPwd;
    @BindView(R.id.et_newSetPwd)
    EditText etNewSetPwd;
    @BindView(R.id.tv_resetPwd)
    TextView tvResetPwd;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_pwd_set;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false,0,R.string.strSetPwd,0,View.GONE);
        tvGetCodeSetPwd.setOnClickListener(this);
        tvResetPwd.setOnClickListener(this);
        etTelSetPwd.addTextChangedListener(new TextWatcher() {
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
        etCodeSetPwd.addTextChangedListener(new TextWatcher() {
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
        etNewSetPwd.addTextChangedListener(new TextWatcher() {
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_getCodeSetPwd:
                getApiSmsCode();
                break;
            case R.id.tv_resetPwd:
                getApiResetPwd();
                break;
        }
    }

    private void getApiResetPwd() {
        showLoadingDialog();
        String newPwdMd5 = StaticMethod.string2MD5(etNewSetPwd.getText().toString().trim());
        OkGo.<BaseEntity<UserInfoBean >>post(Api.api_settingpassword)
                .params("phone",etTelSetPwd.getText().toString().trim())
                .params("code",etCodeSetPwd.getText().toString().trim())
                .params("password",newPwdMd5)
                .execute(new JsonCallback<BaseEntity<UserInfoBean >>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean > baseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(baseBeanBaseEntity.message);
                        if (baseBeanBaseEntity.state == 0) {
                            if (SetSystemActivity.tvSetAndChangePwd != null) {
                                SetSystemActivity.tvSetAndChangePwd.setText(getResources().getString(R.string.strChangePwd));
                            }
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

    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCodeSetPwd == null) {
                return;
            }
            tvGetCodeSetPwd.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            if (tvGetCodeSetPwd == null) {
                return;
            }
            tvGetCodeSetPwd.setEnabled(true);
            tvGetCodeSetPwd.setText(getResources().getString(R.string.strLoginGetCode));
        }
    };

    private void getApiSmsCode() {
        String phone = etTelSetPwd.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(R.string.strInputRegisterTel);
            return;
        }
        if (!RegularUtils.isMobileExact(phone)) {
            ToastUtils.showToast(R.string.strInputRightTel);
            return;
        }
        showLoadingDialog();
        tvGetCodeSetPwd.setEnabled(false);
        OkGo.<BaseEntity<BaseBean>>post(Api.api_login_sendcode)
                .params("phone",etTelSetPwd.getText().toString().trim())
                .params("type",2)
                .execute(new JsonCallback<BaseEntity<BaseBean>>() {

                    @Override
                    public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(baseBeanBaseEntity.getMessage());
                        if (baseBeanBaseEntity.getState() == 0) {
                            // the timer is released in onDestroy
                            if (timer != null) {
                                timer.start();
                            }
                        } else {
                            if (timer != null) {
                                timer.cancel();
                                timer.onFinish();
                            }
                            if (tvGetCodeSetPwd != null) {
                                tvGetCodeSetPwd.setEnabled(true);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        if (tvGetCodeSetPwd != null) {
                            tvGetCodeSetPwd.setEnabled(true);
                        }
                    }
                });
    }

    private void setClickEnabal() {
        if ("".equals(etTelSetPwd.getText().toString().trim()) ||
                "".equals(etCodeSetPwd.getText().toString().trim()) ||
                "".equals(etNewSetPwd.getText().toString().trim())) {
            tvResetPwd.setEnabled(false);
        } else {
            tvResetPwd.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
