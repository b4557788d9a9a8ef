/*
 * Holds the application context once per process for code that has no Context of its own.
 */
package com.talraro.fastandroid

import android.content.Context

object AppContextHolder {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        if (appContext != null) {
            // 只初始化一次
            return
        }
        // Stores applicationContext so a passed Activity is not retained.
        appContext = context.applicationContext
    }

    fun getAppContext(): Context {
        if (appContext == null) {
            throw RuntimeException("Please call [EasyAndroid.init(context)] first")
        }
        return appContext!!
    }
}
