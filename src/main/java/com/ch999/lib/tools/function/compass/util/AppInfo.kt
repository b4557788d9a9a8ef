/*
 * Reads the app's display name, version code and version name from a Context, and both version
 * getters catch any failure and return 0 or an empty string.
 */
package com.ch999.lib.tools.function.compass.util

import android.content.Context
import android.os.Build

object AppInfo {
    fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val labelRes = context.applicationInfo.labelRes
        // A labelRes of 0 means there is no string resource, so the label comes from
        // nonLocalizedLabel instead.
        return if (labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(labelRes)
        }
    }

    fun getVersionCode(context: Context): Long =
        runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28, so older devices use the int versionCode
            // widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        }.getOrDefault(0L)

    fun getVersionName(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Throwable) {
            ""
        }
}
