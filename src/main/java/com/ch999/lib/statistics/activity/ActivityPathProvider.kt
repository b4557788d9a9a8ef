/*
 * Maps an activity or fragment to the page path used in tracking URLs.
 */
package com.ch999.lib.statistics.activity

import android.app.Activity
import androidx.fragment.app.Fragment

interface ActivityPathProvider {
    fun getActivityPath(activity: Activity?): String
    fun getFragmentPath(fragment: Fragment?): String
}
