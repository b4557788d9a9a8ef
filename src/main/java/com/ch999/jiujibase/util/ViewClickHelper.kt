@file:JvmName("ViewClickHelper")

package com.ch999.jiujibase.util

import android.view.View

/**
 * Lets Java call ViewClickHelper.setClickListener. It delegates to PriceUtils.
 */
fun setClickListener(v: View?, l: View.OnClickListener) {
    PriceUtils.setOnClickListener(v, l)
}
