package com.bravonor.lgt.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.bravonor.lgt.global.GlobalConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.channel.MMessageActV2;

import org.robolectric.RuntimeEnvironment;

/*
 * WeChat in the tests. install() puts a package of WeChat's name on the device, which is what the
 * app's "is WeChat installed" checks look for; it is unsigned, so the opensdk still sends WeChat
 * nothing (sendReq returns false). answer() is WeChat's reply as WeChat delivers it: the opensdk's
 * message channel from WeChat's package to the app's WXEntryActivity (or WXPayEntryActivity), carrying the response that
 * Resp.toBundle wrote.
 */
public final class WeChat {

    static final String PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.signatures = new Signature[0];
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The intent WeChat starts the app's WXEntryActivity with. */
    public static Intent answer(BaseResp resp) {
        return answer(WXEntryActivity.class, resp);
    }

    /** The intent WeChat starts the app's callback screen with (WXPayEntryActivity after a payment). */
    public static Intent answer(Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.bravonor.lgt";
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + GlobalConstants.WxAppId_LGT;
        args.bundle = bundle;
        args.launchMode = 1;
        Application app = RuntimeEnvironment.getApplication();
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        if (!MMessageActV2.send(wechat, args)) {
            throw new AssertionError("WeChat's answer was not sent");
        }
        return shadowOf(app).getNextStartedActivity();
    }
}
