package com.ch999.lib.tools.base.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats a number and returns a string with the specified decimal places.
 *
 * If [ignoreZero] is true and the number is zero, "0" is returned without
 * any decimal places.
 *
 * @param scale The number of decimal places to include.
 * @param ignoreZero Whether to return "0" without decimal places if the number is zero.
 * @param roundingMode The rounding mode to use, defaults to RoundingMode.HALF_UP.
 * @return The formatted string.
 */
object NumberFormatter {

    fun formatNumber(
        number: Number,
        scale: Int,
        ignoreZero: Boolean = false,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ): String {
        // Comparing as Double also treats -0.0 as zero.
        return if (ignoreZero && number.toDouble() == 0.0) {
            "0"
        } else {
            // valueOf uses the shortest decimal form, so e.g. 1.005 rounds as written
            val bigDecimal = BigDecimal.valueOf(number.toDouble())
            // For example, 2.345 with scale 2 gives "2.35". NaN or infinite input throws in
            // valueOf, and a negative scale can give scientific notation.
            bigDecimal.setScale(scale, roundingMode).toString()
        }
    }
}
