/*
 * Broadcast receiver that, on each broadcast it gets, creates a WeChat open SDK API handle and
 * registers the app id from GlobalConstants with it.
 */
package com.bravonor.lgt.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravonor.lgt.global.GlobalConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        // This runs on every onReceive, so repeated broadcasts register the same id again.
        api.registerApp(GlobalConstants.WxAppId_LGT);

        System.out.println("微信支付APP_ID微信支付APP_ID。、、、、、、、、、、、");

    }
}
