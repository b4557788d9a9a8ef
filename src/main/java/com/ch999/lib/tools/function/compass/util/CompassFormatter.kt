/*
 * Formats pressure, coordinates and speed as display strings, and estimates air pressure at an
 * altitude with the barometric formula from a 1013.25 hPa sea-level value.
 */
package com.ch999.lib.tools.function.compass.util

import com.ch999.lib.tools.base.util.NumberFormatter
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.pow

object CompassFormatter {
    fun formatPressure(value: Double): String = DecimalFormat("0.0hPa").format(value)

    fun formatDecimal(coordinate: Double): String = NumberFormatter.formatNumber(coordinate, 5)

    fun formatSpeed(speed: Float): String = DecimalFormat("0.0").format(speed) + "m/s"

    fun formatDms(coordinate: Double): String =
        buildString {
            var value = coordinate
            // The sign is written once and the rest works on the absolute value, so -12.5 becomes
            // -12°30'0".
            if (value < 0) {
                append('-')
                value = -value
            }
            val degrees = floor(value).toInt()
            append(degrees)
            append('\u00B0')
            val degreeRemainder = value - degrees
            val minutes = floor(degreeRemainder * 60).toInt()
            append(minutes)
            append('\'')
            val minuteRemainder = degreeRemainder * 60 - minutes
            val seconds = minuteRemainder * 60
            // Seconds keep at most one decimal and drop a trailing zero, so a seconds value of
            // 7.25 prints as 7.2 under DecimalFormat's default half-even rounding.
            append(DecimalFormat("#.#").format(seconds))
            append('"')
        }

    // pressure = (1 - altitude / 44330.0) ** 5.256 * 1013.25
    fun pressureAtAltitude(altitude: Double): Double {
        val sealevelPressure = 1013.25
        return (1 - altitude / 44330.0).pow(5.256) * sealevelPressure
    }
}
