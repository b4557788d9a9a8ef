package com.ch999.lib.statistics

import android.app.Activity
import androidx.fragment.app.Fragment
import app.statistics.StatisticsReporter
import statistics.StatisticsConfig
import java.util.UUID

/**
 * The app's statistics: page views (trackPage, trackPageView), page stays (trackPageStart/End)
 * and events (logEvent/onEvent/trackEvent). Until init(config) runs, nothing is recorded.
 */
class StatisticsLogger private constructor(
    private val config: StatisticsConfig?,
    private val reporter: StatisticsReporter?
) {

    fun trackEvent(
        eventType: String?,
        eventId: String?,
        eventName: String?,
        forceReport: Boolean = false,
        params: Any? = null
    ) {
        reporter?.reportClick(eventType, eventId, eventName, params, forceReport)
    }

    fun recordEvent(eventType: String?, eventId: String?, eventName: String?) {
        trackEvent(eventType, eventId, eventName)
    }

    companion object {
        private var sessionId = UUID.randomUUID().toString()

        var instance = StatisticsLogger(null, null)
            private set

        @JvmStatic
        fun init(config: StatisticsConfig) {
            sessionId = UUID.randomUUID().toString()
            val reporter = config.reporterFactory.createReporter(config)
            instance = StatisticsLogger(config, reporter)
            config.activityInfo()?.let { config.application.registerActivityLifecycleCallbacks(it) }
        }

        @JvmStatic
        fun getSessionId(): String = sessionId

        @JvmStatic
        fun log(message: String) {
            val config = instance.config ?: return
            if (config.debug) config.logger?.invoke(message)
        }

        @JvmOverloads
        fun logEvent(
            eventType: String?,
            eventId: String?,
            eventName: String?,
            forceReport: Boolean = false,
            extra: Any? = null
        ) {
            instance.trackEvent(eventType, eventId, eventName, forceReport, extra)
        }

        @JvmOverloads
        fun onEvent(eventType: String?, eventId: String?, eventName: String?, params: Any? = null) {
            instance.trackEvent(eventType, eventId, eventName, false, params)
        }

        fun trackEvent(
            eventType: String?,
            eventId: String?,
            eventName: String?,
            forceReport: Boolean = false,
            params: Any? = null
        ) {
            instance.trackEvent(eventType, eventId, eventName, forceReport, params)
        }

        /** A page view of the activity (its path from the page tracker). */
        fun trackPage(activity: Activity) {
            instance.reporter?.reportActivityResumed(activity, null, null, null, null, null, false)
        }

        /** A page view of the fragment. */
        fun trackPageView(fragment: Fragment) {
            instance.reporter?.reportFragmentResumed(fragment, null, null, null, null, null, false)
        }

        /** Starts timing the page's stay. */
        fun trackPageStart(page: Any) {
            instance.reporter?.startPageRecord(pageId(page))
        }

        /** Reports the stay since trackPageStart (milliseconds as the event id). */
        fun trackPageEnd(page: Any, eventType: String?, eventName: String?, forceReport: Boolean = false) {
            instance.reporter?.stopPageRecord(pageId(page), eventType, eventName, null, forceReport)
        }

        private fun pageId(page: Any) = page.javaClass.name + "@" + System.identityHashCode(page)
    }
}
