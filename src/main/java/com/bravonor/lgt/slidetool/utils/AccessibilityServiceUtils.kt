/*
 * Opens the system accessibility settings screen, and checks whether a given service class is
 * enabled by scanning the secure setting that lists enabled services.
 */
package com.bravonor.lgt.slidetool.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import com.bravonor.lgt.slidetool.accessibilityservice.AccessibilityServiceImpl

object AccessibilityServiceUtils {

    @JvmStatic
    fun goToAccessibilitySetting(context: Context){
        // The NEW_TASK flag lets this start an activity from a context that is not an Activity.
        context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /* 判断服务是否开启 */
    @JvmStatic
    fun isAccessibilityServiceEnabled(context: Context, accessibilityService: Class<out AccessibilityServiceImpl>): Boolean {
        val expectedComponentName = ComponentName(context, accessibilityService)
        val enabledServicesSetting = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                ?: return false
        // The setting holds flattened component names joined by colons, and each one is parsed and
        // compared in turn; an entry that fails to parse gives null and is skipped.
        val colonSplitter = TextUtils.SimpleStringSplitter(':')
        colonSplitter.setString(enabledServicesSetting)
        while (colonSplitter.hasNext()) {
            val componentNameString = colonSplitter.next()
            val enabledService = ComponentName.unflattenFromString(componentNameString)
            if (enabledService != null && enabledService == expectedComponentName) return true
        }
        return false
    }
}
