/*
 * Tracks page views from Activity lifecycle callbacks and builds page URLs from the paths an
 * ActivityPathProvider returns plus query parameters. Each time an activity resumes and is not in
 * the ignore list, it is passed to StatisticsLogger.trackPage. The stored path changes only
 * through setLastResumedPath, and both currentPagePath and lastPagePath return it.
 */
package com.ch999.lib.statistics.activity

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.StatisticsLogger
import java.net.URLEncoder

class ActivityPageTracker constructor(
    private val activityPathProvider: ActivityPathProvider,
    private val ignoredActivities: List<String> = ArrayList()
) :
    PagePathTracker {

    //记录上一个可见的页面名
    private var lastResumedPath = ""

    /**
     * Appends key=value& for each entry, with only the value URL-encoded, then adds the result
     * after '?'. For example, path "home" with {a: "1 2", b: "x"} gives "home?a=1+2&b=x". A null
     * or empty map returns the path unchanged.
     */
    private fun buildUrl(path: String, params: Map<String, String>?): String {
        val urlBuilder = StringBuilder()
        if (params != null) {
            for (key in params.keys) {
                urlBuilder.append(key)
                urlBuilder.append('=')
                val paramValue = params[key]
                urlBuilder.append(URLEncoder.encode(paramValue, "utf-8"))
                urlBuilder.append('&')
            }
        }
        var url = path
        if (urlBuilder.isNotEmpty()) {
            // Removes the trailing '&'. This runs only when at least one pair was appended.
            urlBuilder.deleteCharAt(urlBuilder.length - 1)
            url += "?$urlBuilder"
        }
        return url
    }

    override fun getFragmentUrl(fragment: Fragment?, params: Map<String, String>?): String {
        return buildUrl(activityPathProvider.getFragmentPath(fragment), params)
    }

    override val currentPagePath: String
        get() = lastResumedPath

    override fun setLastResumedPath(path: String) {
        lastResumedPath = path
    }

    override fun getActivityUrl(activity: Activity?, params: Map<String, String>?): String {
        return buildUrl(activityPathProvider.getActivityPath(activity), params)
    }

    /**
     * Returns the same stored value as currentPagePath, because no separate previous path is kept.
     */
    override val lastPagePath: String
        get() = lastResumedPath

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val activityName = activity.javaClass.name
        // Compares fully qualified class names, so an ignore entry holding a simple name never
        // matches.
        if (!ignoredActivities.contains(activityName)) {
            StatisticsLogger.trackPage(activity)
        }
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
