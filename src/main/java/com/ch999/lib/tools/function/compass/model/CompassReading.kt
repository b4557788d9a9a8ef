/*
 * Turns a rotation-vector sensor sample into a compass heading in degrees and maps that heading to
 * one of eight direction string resources. fromRotationVector builds a rotation matrix, reads the
 * azimuth, converts it to degrees and normalizes it before the private constructor stores it.
 * cardinalDirectionTextResId then checks the stored value against 45-degree sectors built with the
 * file's private rangeTo and contains helpers.
 */
package com.ch999.lib.tools.function.compass.model

import android.hardware.SensorManager
import com.ch999.lib.tools.function.R

/**
 * Represents a single compass heading sample in degrees.
 */
class CompassReading private constructor(val degrees: Float) {

    /**
     * Resolves the nearest cardinal direction label for the current heading.
     */
    val cardinalDirectionTextResId: Int
        get() {
            val degreeValue = degrees
            // A heading below 22.5, or at 337.5 and above, matches no sector and falls to the else
            // branch, so 350 reads as north.
            return when {
                // Each sector is 45 degrees wide and centred on its direction, and because the
                // check is half-open, exactly 67.5 lands on east rather than northeast.
                degreeValue in 22.5f rangeTo 67.5f -> R.string.cardinal_direction_northeast
                degreeValue in 67.5f rangeTo 112.5f -> R.string.cardinal_direction_east
                degreeValue in 112.5f rangeTo 157.5f -> R.string.cardinal_direction_southeast
                degreeValue in 157.5f rangeTo 202.5f -> R.string.cardinal_direction_south
                degreeValue in 202.5f rangeTo 247.5f -> R.string.cardinal_direction_southwest
                degreeValue in 247.5f rangeTo 292.5f -> R.string.cardinal_direction_west
                degreeValue in 292.5f rangeTo 337.5f -> R.string.cardinal_direction_northwest
                else -> R.string.cardinal_direction_north
            }
        }

    companion object {
        private const val ROTATION_MATRIX_SIZE = 9
        private const val AXIS_SIZE = 3
        private const val AZIMUTH_INDEX = 0

        /**
         * Creates a compass reading from rotation vector sensor values.
         */
        fun fromRotationVector(rotationValues: FloatArray): CompassReading {
            val rotationMatrix = FloatArray(ROTATION_MATRIX_SIZE)
            SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationValues)

            val rotationAxes = FloatArray(AXIS_SIZE)
            val radianValue = SensorManager.getOrientation(rotationMatrix, rotationAxes)[AZIMUTH_INDEX]
            val degreeValue = Math.toDegrees(radianValue.toDouble()).toFloat()

            return CompassReading(normalizeDegrees(degreeValue))
        }

        /**
         * The azimuth from getOrientation runs from -180 to 180 degrees once converted, so adding
         * 360 and taking the remainder turns -90 into 270 and leaves 90 as 90.
         */
        private fun normalizeDegrees(value: Float): Float = (value + 360) % 360
    }
}

// Half-open range check: start is included, end is excluded.
private operator fun FloatRange.contains(value: Float): Boolean = start <= value && value < endExclusive

private infix fun Float.rangeTo(to: Float): FloatRange = FloatRange(this, to)
