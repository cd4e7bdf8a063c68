/*
 * Reports whether WeChat or the QQ client is installed, in both cases by passing a package name to
 * IsAppInstalledUtils.isSpecialApplInstalled.
 */
package com.bravonor.lgt.method;

import android.content.Context;

import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.utils.IsAppInstalledUtils;

/**
 * 判断微信、QQ客户端是否已安装（分享、微信登录前调用）
 */
public class IsAppAvailable {

    /**
     * Package name checked for WeChat; the QQ package name comes from GlobalConstants instead.
     */
    private static final String WECHAT_PK_NAME = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        return IsAppInstalledUtils.isSpecialApplInstalled(context, WECHAT_PK_NAME);
    }

    public static boolean isQQClientAvailable(Context context) {
        return IsAppInstalledUtils.isSpecialApplInstalled(context, GlobalConstants.QQ_PK_NAME);
    }
}
