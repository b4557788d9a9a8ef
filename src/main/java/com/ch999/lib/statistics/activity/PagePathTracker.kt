package com.ch999.lib.statistics.activity

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment

/** Follows the visible page: its URL (path plus params) and the path of the page before. */
interface PagePathTracker : Application.ActivityLifecycleCallbacks {
    val currentPagePath: String
    val lastPagePath: String

    fun setLastResumedPath(path: String)

    fun getActivityUrl(activity: Activity?, params: Map<String, String>?): String

    fun getFragmentUrl(fragment: Fragment?, params: Map<String, String>?): String
}
