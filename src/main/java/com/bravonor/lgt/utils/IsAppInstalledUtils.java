/*
 * Checks whether a package is installed by asking PackageManager for its info: a returned info
 * means installed, and NameNotFoundException means not.
 */
package com.bravonor.lgt.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/*
 * 判断某个应用是否已安装
 * */
public class IsAppInstalledUtils {

    public static boolean isSpecialApplInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
