package com.ch999.jiujibase.util

import android.view.View

/**
 * Lets Java and Kotlin call ViewClickHelper.setClickListener. It delegates to PriceUtils.
 */
object ViewClickHelper {
    @JvmStatic
    fun setClickListener(v: View?, l: View.OnClickListener) {
        PriceUtils.setOnClickListener(v, l)
    }

    @JvmStatic
    fun setOnClick(v: View?, l: View.OnClickListener) {
        PriceUtils.setOnClickListener(v, l)
    }
}
