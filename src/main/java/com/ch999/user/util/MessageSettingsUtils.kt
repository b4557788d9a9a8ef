package com.ch999.user.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.ch999.user.R

/**
 * Texts of the login page and the jump to the system notification settings.
 */
object MessageSettingsUtils {
    private const val AGREEMENT_URL = "https://m.store.example/user/agreement"

    @JvmStatic
    fun getAgreementName(context: Context): String = context.getString(R.string.user_agreement_name)

    @JvmStatic
    fun getAgreementUrl(): String = AGREEMENT_URL

    @JvmStatic
    fun getLoginTitle(): String = "欢迎登录"

    /**
     * Opens this app's notification settings page (the app details page before Android 8).
     */
    @JvmStatic
    fun openNotificationSettings() {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName())
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + AppUtils.getAppPackageName()))
        }
        ActivityUtils.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
