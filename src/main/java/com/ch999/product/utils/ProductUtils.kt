package com.ch999.product.utils

/** Small checks of the product detail pages. */
object ProductUtils {

    /** Text worth showing: not null, not blank and not the literal "null". */
    @JvmStatic
    fun isValidText(text: String?): Boolean = !text.isNullOrBlank() && text != "null"
}
