package com.ch999.lib.tools.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.blankj.utilcode.util.Utils
import java.util.Locale
import kotlin.math.abs

object SystemInfoUtils {

    class RamInfo(val totalText: String, val availableText: String, val percentText: String)

    class StorageInfo(val totalText: String, val availableText: String)

    class BatteryInfo(val batteryPercent: Int, val remainingTime: String, val health: String)

    /** percentText is the share in use, e.g. "63.5%". */
    fun getRamInfo(): RamInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        (Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getMemoryInfo(memoryInfo)
        val total = memoryInfo.totalMem
        val available = memoryInfo.availMem
        val percent = if (total > 0) (total - available) * 100.0 / total else 0.0
        return RamInfo(
            DeviceInfoUtils.formatFileSize(total),
            DeviceInfoUtils.formatFileSize(available),
            String.format(Locale.US, "%.1f%%", percent)
        )
    }

    /** The internal storage (data partition). */
    fun getStorageInfo(): StorageInfo {
        val statFs = StatFs(Environment.getDataDirectory().path)
        return StorageInfo(
            DeviceInfoUtils.formatFileSize(statFs.totalBytes),
            DeviceInfoUtils.formatFileSize(statFs.availableBytes)
        )
    }

    /**
     * @param intent an ACTION_BATTERY_CHANGED broadcast; null reads the sticky one.
     */
    fun getBatteryInfo(context: Context, intent: Intent?): BatteryInfo {
        val battery = intent ?: context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = DeviceInfoUtils.getIntExtra(BatteryManager.EXTRA_LEVEL, battery)
        val scale = DeviceInfoUtils.getIntExtra(BatteryManager.EXTRA_SCALE, battery, 100)
        val percent = if (level >= 0 && scale > 0) level * 100 / scale else 0
        val status = DeviceInfoUtils.getIntExtra(BatteryManager.EXTRA_STATUS, battery)
        val health = DeviceInfoUtils.getIntExtra(BatteryManager.EXTRA_HEALTH, battery)
        return BatteryInfo(percent, getRemainingTime(context, status), healthText(health))
    }

    /**
     * Time left at the present drain: remaining charge over the current draw; unknown while
     * charging or when the device does not report them.
     */
    private fun getRemainingTime(context: Context, status: Int): String {
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return DeviceInfoUtils.UNKNOWN
        }
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            ?: return DeviceInfoUtils.UNKNOWN
        val chargeMicroAh = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val currentMicroA = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        if (chargeMicroAh <= 0 || currentMicroA == 0 || currentMicroA == Int.MIN_VALUE) {
            return DeviceInfoUtils.UNKNOWN
        }
        val millis = chargeMicroAh.toLong() * 3600_000L / abs(currentMicroA.toLong())
        return DeviceInfoUtils.formatDuration(millis, true)
    }

    private fun healthText(health: Int): String = when (health) {
        BatteryManager.BATTERY_HEALTH_GOOD -> "良好"
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> "过热"
        BatteryManager.BATTERY_HEALTH_DEAD -> "损坏"
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "电压过高"
        BatteryManager.BATTERY_HEALTH_COLD -> "过冷"
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "故障"
        else -> DeviceInfoUtils.UNKNOWN
    }

    fun getSystemVersion(): String = "Android ${Build.VERSION.RELEASE}"
}
