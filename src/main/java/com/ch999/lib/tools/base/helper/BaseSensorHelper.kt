package com.ch999.lib.tools.base.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/**
 * Listens to one sensor while the owner is resumed. A device without the sensor gets no values.
 */
abstract class BaseSensorHelper(
    protected val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val sensorType: Int
) : BaseLifecycleHelper(lifecycleOwner), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    override fun initialize() {
        // the sensor is looked up first: an owner that is already resumed gets onResume at once
        sensorManager = ContextCompat.getSystemService(context, SensorManager::class.java)
        sensor = sensorManager?.getDefaultSensor(sensorType)
        super.initialize()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        sensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == sensorType) {
            onValuesChanged(event.values)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    open fun onValuesChanged(values: FloatArray) {}
}
