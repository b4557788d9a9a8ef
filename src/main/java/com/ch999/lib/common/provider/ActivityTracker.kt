/*
 * Tracks the most recent activity to be created, started or resumed by listening to application
 * lifecycle callbacks; the pause, stop, save and destroy callbacks do nothing, so the stored
 * activity is only replaced, never cleared.
 */
package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object ActivityTracker: Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so the tracker does not keep an activity alive; get() yields null once it has
     * been collected.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    private fun setCurrentActivity(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
