package com.ch999.jiujibase.util

import config.AppConfigStore

/**
 * Customer-service switches kept across the app: whether consulting is on (set from the user
 * info), whether a dialogue with a staff member is going on, and the last welcome info (raw JSON).
 */
object CustomerServiceUtils {
    private const val KEY_CONSULT_ENABLED = "customer_service_consult_enabled"
    private const val KEY_IN_DIALOGUE = "customer_service_in_dialogue"
    private const val KEY_WELCOME_INFO = "customer_service_welcome_info"

    @JvmStatic
    fun setConsultEnabled(enabled: Boolean) {
        AppConfigStore.putBoolean(KEY_CONSULT_ENABLED, enabled)
    }

    @JvmStatic
    fun setInDialogue(inDialogue: Boolean) {
        AppConfigStore.putBoolean(KEY_IN_DIALOGUE, inDialogue)
    }

    /** The welcome info is shown only outside a dialogue. */
    @JvmStatic
    fun shouldShowWelcomeInfo(): Boolean = !AppConfigStore.getBoolean(KEY_IN_DIALOGUE, false)

    @JvmStatic
    fun saveWelcomeInfo(welcomeInfo: String?) {
        AppConfigStore.putString(KEY_WELCOME_INFO, welcomeInfo)
    }
}
