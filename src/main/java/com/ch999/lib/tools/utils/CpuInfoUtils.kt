package com.ch999.lib.tools.utils

import java.io.File
import java.util.Locale

object CpuInfoUtils {
    private const val THERMAL_ZONE = "/sys/class/thermal/thermal_zone0/temp"

    /**
     * CPU temperature such as "42.5℃", from the first thermal zone (in millidegrees on most
     * kernels); DeviceInfoUtils.UNKNOWN when it can't be read.
     */
    fun getTemperature(): String {
        val value = DeviceInfoUtils.readDoubleFromFile(File(THERMAL_ZONE)) ?: return DeviceInfoUtils.UNKNOWN
        val celsius = if (value > 1000) value / 1000 else value
        if (celsius <= 0) return DeviceInfoUtils.UNKNOWN
        return String.format(Locale.US, "%.1f℃", celsius)
    }
}
