package com.ch999.lib.statistics.filler

import android.app.Application

/** The base values of every event; the app supplies the user and tenant ones. */
abstract class BaseInfoFiller(private val application: Application) {
    abstract fun getUuid(): String
    abstract fun getXtenant(): String
    abstract fun getSaasTenant(): String
    abstract fun getProductType(): String
    abstract fun getCityId(): String
    abstract fun getUserId(): String
    abstract fun getGps(): String

    open fun getAppVersion(): String = try {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
