/*
 * Stores the Application in a static field and attaches ActivityTracker, so any code can reach the
 * application and the current activity through the companion.
 */
package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application

class PririlixContextProvider: PririlixBaseInitProvider() {

    companion object {
        // 全局的context
        @JvmStatic
        lateinit var application: Application

        @JvmStatic
        val currentActivity: Activity?
            get() = ActivityTracker.getCurrentActivity()
    }

    override fun initApplication(application: Application) {
        PririlixContextProvider.application = application
        // Unregistering first keeps a repeated initApplication call from registering the tracker
        // twice.
        application.unregisterActivityLifecycleCallbacks(ActivityTracker)
        application.registerActivityLifecycleCallbacks(ActivityTracker)
    }
}
