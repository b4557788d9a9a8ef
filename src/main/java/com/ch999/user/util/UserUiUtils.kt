package com.ch999.user.util

import android.content.Context

/**
 * Layout choices of the me tab that depend on the screen.
 */
object UserUiUtils {
    /** A screen at least 600dp wide (tablets, unfolded phones). */
    @JvmStatic
    fun isWideScreen(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
