/*
 * Asks the user to pick a role during login and posts that choice to the server, with a different
 * type constant for each role view. The isClick flag allows only one request at a time. Every
 * failure path sets it back to true so the user can choose again. A reply with state 0 and user
 * data goes on through loginJumpActivity, and isClick then stays false.
 */
package com.bravonor.lgt.activity.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

// 登录流程——身份选择
public class LoginIdentityActivity extends BaseActivity {
    @BindView(R.id.tv_identitySend)
    TextView tvIdentitySend;
    @BindView(R.id.tv_identityDo)
    TextView tvIdentityDo;

    // 选择身份只能进行一步
    private boolean isClick = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_identity;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, View.GONE, R.string.strIdentityChoose, 0, View.GONE);
        tvIdentitySend.setOnClickListener(this);
        tvIdentityDo.setOnClickListener(this);
        // 仅在 RELEASE_STATUS 为 INIT_SHOW 时显示发任务入口
        if (Spf.getIntSpf(SpfKey.RELEASE_STATUS) == GlobalConstants.INIT_SHOW) {
            tvIdentitySend.setVisibility(View.VISIBLE);
        } else {
            tvIdentitySend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_identitySend:// 我要发任务
                // The flag is cleared before the request starts, so further taps on either role
                // view are ignored until a failure resets it.
                if (isClick) {
                    isClick = false;
                    getApiChooseIdentity(GlobalConstants.USER_TYPE1_TASK_SEND);
                }
                break;
            case R.id.tv_identityDo:// 我要做任务
                if (isClick) {
                    isClick = false;
                    getApiChooseIdentity(GlobalConstants.USER_TYPE2_TASK_DO);
                }
                break;
            default:
                break;
        }
    }

    // 登录流程——选择身份
    private void getApiChooseIdentity(int type) {
        showLoadingDialog();
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_role)
                .params("type", type)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        // A reply without data counts as a failure whatever its state and shows
                        // the generic request-failed text. Data with a non-zero state shows the
                        // server's own message instead.
                        if (null != entity.data) {
                            if (entity.state == 0 && entity.data != null) {
                                loginJumpActivity(LoginIdentityActivity.this, entity.data);
                            } else {
                                isClick = true;
                                ToastUtils.showToast(entity.message);
                            }
                        } else {
                            isClick = true;
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        // Network errors reset isClick the same way server-side failures do, so
                        // the screen does not stay locked after a failed call.
                        isClick = true;
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }
}
