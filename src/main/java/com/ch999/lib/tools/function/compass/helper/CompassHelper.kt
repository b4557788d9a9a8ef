/*
 * Turns rotation-vector sensor data into compass readings for a callback. Sensor registration is
 * left to BaseSensorHelper, tied to the given activity. Each values array the base class delivers
 * becomes one CompassReading passed to onChanged.
 */
package com.ch999.lib.tools.function.compass.helper

import android.content.pm.ActivityInfo
import android.hardware.Sensor
import androidx.activity.ComponentActivity
import com.ch999.lib.tools.base.helper.BaseSensorHelper
import com.ch999.lib.tools.function.compass.model.CompassReading

/**
 * <p>================================================<p>
 * <p>指南针辅助类</p>
 * <p>================================================<p>
 */
class CompassHelper(
    private val activity: ComponentActivity,
    private val onChanged: (CompassReading) -> Unit
) : BaseSensorHelper(activity, activity, Sensor.TYPE_ROTATION_VECTOR) {

    override fun initialize() {
        super.initialize()
        // Initialization also locks the activity to portrait.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onValuesChanged(values: FloatArray) {
        super.onValuesChanged(values)
        // The base handler runs first, then the reading is built from the same array.
        onChanged(CompassReading.fromRotationVector(values))
    }

}
