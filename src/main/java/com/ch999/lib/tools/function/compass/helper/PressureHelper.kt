package com.ch999.lib.tools.function.compass.helper

import android.content.Context
import android.hardware.Sensor
import androidx.lifecycle.LifecycleOwner
import com.ch999.lib.tools.base.helper.BaseSensorHelper

/**
 * 气压传感器辅助类: hands each reading (hPa) to [listener].
 */
class PressureHelper(
    context: Context,
    private val listener: (Double) -> Unit,
    activity: LifecycleOwner
) : BaseSensorHelper(context, activity, Sensor.TYPE_PRESSURE) {

    override fun onValuesChanged(values: FloatArray) {
        super.onValuesChanged(values)
        listener(values[0].toDouble())
    }
}
