package com.ch999.jiujibase.util

import config.AppConfigStore

/**
 * Customer-service switches kept across the app: whether consulting is on (set from the user
 * info).
 */
object CustomerServiceUtils {
    private const val KEY_CONSULT_ENABLED = "customer_service_consult_enabled"

    @JvmStatic
    fun setConsultEnabled(enabled: Boolean) {
        AppConfigStore.putBoolean(KEY_CONSULT_ENABLED, enabled)
    }
}
