/*
 * Starts a WeChat authorization request for binding, but only when the WeChat app is found on the
 * device. Before sending, it writes the bind marker into the static GlobalConstants.WECHAT_TYPE.
 * LoginMainActivity sets that same field to the login marker, so whichever request was sent last
 * decides the value it holds.
 */
package com.bravonor.lgt.activity.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

// 绑定微信号码
public class BindWechatActivity extends BaseActivity {
    @BindView(R.id.tv_wechatAssociated)
    TextView tvWechatAssociated;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strBindWechatTitle, 0, View.GONE);
        tvWechatAssociated.setOnClickListener(this);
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
            case R.id.tv_wechatAssociated:
                // If the app is not installed, only a toast is shown and nothing is sent. The
                // request uses the same scope and state strings as the login screen's WeChat
                // entry.
                if (IsAppAvailable.isWeixinAvilible(this)) {
                    ToastUtils.showToast(R.string.strOperating);
                    GlobalConstants.WECHAT_TYPE = GlobalConstants.WECHAT_TYPE_BIND;
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    BaseApplication.api.sendReq(req);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }
                break;
        }
    }
}
