/*
 * Converts dp to pixels using the application's density; e.g. 10dp at density 2.75 gives 27.5, and
 * the int form rounds that to 28.
 */
package com.ch999.lib.common.extension

import com.ch999.lib.common.provider.PririlixContextProvider

fun Number.dpToPxInt() = (dpToPxFloat() + 0.5f).toInt()

fun Number.dpToPxFloat() =
    toFloat() * PririlixContextProvider.application.resources.displayMetrics.density
