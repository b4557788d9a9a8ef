package com.ch999.jiujibase.util

import android.view.View

/** Price text and click helpers of the product pages. */
object PririlixTools {

    /** "16.50" gives "16.5"; text other than a number is returned as it is. */
    @JvmStatic
    fun formatPrice(price: String?): String = PriceUtils.formatPrice(price)

    /** True for a plain number, which [formatPriceText] shortens. */
    @JvmStatic
    fun needFormatPrice(price: String?): Boolean = PriceUtils.needsFormat(price)

    @JvmStatic
    fun formatPriceText(price: String?): String = PriceUtils.formatPrice(price)

    /** 0.0 for text that is no number. */
    @JvmStatic
    fun parseDouble(value: String?): Double = PriceUtils.parseDouble(value)

    /** Runs [action] for the first of quick repeated clicks only. */
    @JvmStatic
    fun setSafeClickListener(view: View?, action: (View) -> Unit) {
        PriceUtils.setOnClickListener(view) { action(it) }
    }
}
