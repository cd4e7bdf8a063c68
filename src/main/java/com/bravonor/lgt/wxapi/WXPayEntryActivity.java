/*
 * Receives WeChat's payment result. onCreate and onNewIntent both hand the launching intent to the
 * shared BaseApplication.api, which calls back onResp on this activity. For a pay response,
 * success opens PaySuccessActivity, while cancel and any other error code only show a toast. Every
 * response then closes this screen, and onReq does nothing.
 */
package com.bravonor.lgt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 文件描述：微信支付回调页面（WechatPaid 调起支付后由微信打开）。成功进入 PaySuccessActivity，
 * 它按 WechatPaid 记下的 GlobalConstants.PAY_ACTIVITY 显示和跳转；取消或失败只提示。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent for this reused instance rather
        // than the one that first created it.
        setIntent(intent);
        BaseApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        SystemOutClass.syso("微信支付回调errCode。。。", baseResp.errCode);
        // Responses of any other command type are ignored apart from the finish below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent(this, PaySuccessActivity.class);
                startActivity(intent);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast("支付已取消");
            } else {
                ToastUtils.showToast("支付失败");
            }
        }
        // Runs for every response type and code, so this screen is closed once a result is
        // handled.
        finish();
    }
}
