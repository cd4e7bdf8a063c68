/*
 * Starts a WeChat payment when the object is constructed. It copies the server's payment fields
 * from PayBean one-to-one into a PayReq and sends it through the shared BaseApplication.api.
 */
package com.bravonor.lgt.method;

import android.app.Activity;

import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.PayBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付：用服务端返回的支付参数调起微信。payActivity（GlobalConstants.PAY_*）记在
 * GlobalConstants.PAY_ACTIVITY，支付结果回到 wxapi.WXPayEntryActivity，成功后 PaySuccessActivity 按它跳转。
 */
public class WechatPaid {

    public WechatPaid(Activity activity, PayBean payBean, String payActivity) {
        // Stored before sending, so the page key is already set when WeChat returns a result. A
        // later payment overwrites it.
        GlobalConstants.PAY_ACTIVITY = payActivity;

        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.packageValue = payBean.getPackageValue();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();

        boolean sent = BaseApplication.api.sendReq(req);
        SystemOutClass.syso("微信支付调起。。。", activity.getClass().getSimpleName() + " " + payActivity + " " + sent);
        // A false return means WeChat did not take the request. Only a toast is shown, and
        // PAY_ACTIVITY stays as set above.
        if (!sent) {
            ToastUtils.showToast("微信支付调起失败");
        }
    }
}
