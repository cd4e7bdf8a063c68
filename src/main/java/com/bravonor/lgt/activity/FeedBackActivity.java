/*
 * Collects free-text feedback and posts it to the feedback endpoint. Empty or whitespace-only text
 * is rejected with a toast before any request is made; otherwise a loading dialog covers the
 * request. The server message is shown on every successful reply, and the page closes only when
 * state is 0. A transport failure shows a generic failure toast and keeps the text so it can be
 * sent again.
 */
package com.bravonor.lgt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈：提交文字反馈，成功后关闭
 */
public class FeedBackActivity extends BaseActivity {

    private EditText etFeedBack;
    private TextView tvFeedBackSubmit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, 0, 0, View.GONE);
        tv_baseTopTitleMiddle = findViewById(R.id.tv_baseTopTitleMiddle);
        tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
        tv_baseTopTitleMiddle.setText("意见反馈");
        etFeedBack = findViewById(R.id.et_feedBack);
        tvFeedBackSubmit = findViewById(R.id.tv_feedBackSubmit);
        tvFeedBackSubmit.setOnClickListener(this);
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
            case R.id.tv_feedBackSubmit:
                // trim() is used both to check for blank input and to strip leading and trailing
                // spaces from the text that is sent.
                String content = etFeedBack.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请填写反馈内容");
                } else {
                    getApiFeedBack(content);
                }
                break;
        }
    }

    private void getApiFeedBack(String content) {
        showLoadingDialog();
        OkGo.<BaseEntity<BaseBean>>post(Api.api_feed_back)
                .params("content", content)
                .execute(new JsonCallback<BaseEntity<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(baseBeanBaseEntity.getMessage());
                        // Any non-zero state leaves the page, and the text in it, in place.
                        if (baseBeanBaseEntity.getState() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first; the dialog is dismissed in both callbacks, so
                        // it does not stay visible after the request ends.
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }
}
