package com.ch999.jiujibase.util

import android.content.Context

/**
 * Screen measures in pixels.
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
