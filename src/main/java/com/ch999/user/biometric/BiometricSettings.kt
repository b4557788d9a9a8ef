package com.ch999.user.biometric

import com.blankj.utilcode.util.SPUtils

/**
 * Per account (its mobile number): whether biometric login is on, and whether the offer to turn
 * it on has been shown.
 */
object BiometricSettings {
    private const val SP_NAME = "biometric_settings"

    @JvmStatic
    fun isEnabled(mobile: String?): Boolean = SPUtils.getInstance(SP_NAME).getBoolean("enabled_$mobile", false)

    @JvmStatic
    fun setEnabled(mobile: String?, enabled: Boolean) = SPUtils.getInstance(SP_NAME).put("enabled_$mobile", enabled)

    @JvmStatic
    fun isPromptShown(mobile: String?): Boolean = SPUtils.getInstance(SP_NAME).getBoolean("prompt_$mobile", false)

    @JvmStatic
    fun setPromptShown(mobile: String?, shown: Boolean) = SPUtils.getInstance(SP_NAME).put("prompt_$mobile", shown)
}
