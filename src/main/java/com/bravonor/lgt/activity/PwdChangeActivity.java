package com.bravonor.lgt.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class PwdChangeActivity extends BaseActivity {
    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;
    @BindView(R.id.et_newPwdOne)
    EditText etNewPwdOne;
    @BindView(R.id.et_newPwdTwo)
    EditText etNewPwdTwo;
    @BindView(R.id.tv_confireChangePwd)
    TextView tvConfireChangePwd;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_pwd_change;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false,0,R.string.strChangePwd,0,View.GONE);
        tvConfireChangePwd.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        etOldPwd.addTextChangedListener(new TextWatcher() {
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
        etNewPwdOne.addTextChangedListener(new TextWatcher() {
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
        etNewPwdTwo.addTextChangedListener(new TextWatcher() {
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_confireChangePwd:
                if (etNewPwdOne.getText().toString().trim().equals(etNewPwdTwo.getText().toString().trim())) {
                    getApiChangePwd();
                } else {
                    ToastUtils.showToast(R.string.strTwoPwdDef);
                }
                break;
        }
    }

    private void getApiChangePwd() {
        showLoadingDialog();
        String oldPwdMd5 = StaticMethod.string2MD5(etOldPwd.getText().toString().trim());
        String newPwdMd5 = StaticMethod.string2MD5(etNewPwdOne.getText().toString().trim());
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_setpassword)
                .params("old_password",oldPwdMd5)
                .params("new_password",newPwdMd5)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> baseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(baseBeanBaseEntity.message);
                        if (baseBeanBaseEntity.state == 0) {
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

    private void setClickEnabal() {
        if ("".equals(etOldPwd.getText().toString().trim()) ||
                "".equals(etNewPwdOne.getText().toString().trim()) ||
                "".equals(etNewPwdTwo.getText().toString().trim())) {
            tvConfireChangePwd.setEnabled(false);
        } else {
            tvConfireChangePwd.setEnabled(true);
        }
    }
}
