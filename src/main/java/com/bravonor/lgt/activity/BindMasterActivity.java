/*
 * Lets the user enter an inviter id and submits it to the bind-master endpoint. onClick trims the
 * input and rejects an empty value with a toast; otherwise it calls getApiBindMaster. That method
 * shows a loading dialog until either callback fires. The server message is shown on every
 * successful reply, but the page closes only when state is 0. A transport error shows a generic
 * failure toast and keeps the page open.
 */
package com.bravonor.lgt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 填写邀请人ID（绑定师傅），成功后关闭，"我的"页面在onResume时重新获取用户信息
 */
public class BindMasterActivity extends BaseActivity {

    private EditText etMasterId;
    private TextView tvBindMaster;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_master;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, 0, 0, View.GONE);
        tv_baseTopTitleMiddle = findViewById(R.id.tv_baseTopTitleMiddle);
        tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
        tv_baseTopTitleMiddle.setText("填写邀请人ID");
        etMasterId = findViewById(R.id.et_masterId);
        tvBindMaster = findViewById(R.id.tv_bindMaster);
        tvBindMaster.setOnClickListener(this);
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
            case R.id.tv_bindMaster:
                // Because of trim(), input made only of spaces counts as empty, and no request is
                // sent.
                String masterId = etMasterId.getText().toString().trim();
                if (TextUtils.isEmpty(masterId)) {
                    ToastUtils.showToast("请输入邀请人的ID");
                } else {
                    getApiBindMaster(masterId);
                }
                break;
        }
    }

    private void getApiBindMaster(String masterId) {
        showLoadingDialog();
        // The reply is typed as a user info entity, but only its message and state are read.
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_user_bindMaster)
                .params("master_id", masterId)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(userInfoBeanBaseEntity.message);
                        // state 0 counts as success; any other state leaves the page open with the
                        // entered id still in the field.
                        if (userInfoBeanBaseEntity.state == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first, then the dialog is dismissed, so it does not
                        // stay up after a failed request.
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }
}
