package com.ch999.jiujibase.util

import config.AppConfigStore

/** Keeps the serial number (IMEI) this phone was set up with as a demo phone. */
class ImeiCache private constructor() {

    companion object {
        private const val KEY_IMEI = "demo_machine_imei"

        private val instance = ImeiCache()

        @JvmStatic
        fun getInstance(): ImeiCache = instance
    }

    fun save(imei: String?) {
        AppConfigStore.putString(KEY_IMEI, imei)
    }

    fun get(): String = AppConfigStore.getString(KEY_IMEI, "")
}
