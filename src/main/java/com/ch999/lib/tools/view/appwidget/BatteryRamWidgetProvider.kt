/*
 * Builds a widget that shows battery charge and remaining time, RAM total and available, CPU
 * temperature, battery health, time since boot, total storage and the system version. buildViews
 * returns the empty state early when SingleWidgetProvider.showEmptyState says so. Otherwise it
 * gathers values from the info utilities, writes the texts, sets font sizes and applies the common
 * style. It then draws the battery and RAM icons, and a tap on the root opens Ch999ToolsActivity.
 * onUpdateWidgets and updateWidgets both rebuild the whole layout for each widget id.
 */
package com.ch999.lib.tools.view.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.widget.RemoteViews
import com.ch999.lib.tools.R
import com.ch999.lib.tools.base.BaseAppWidgetProvider
import com.ch999.lib.tools.utils.CpuInfoUtils
import com.ch999.lib.tools.utils.DeviceInfoUtils
import com.ch999.lib.tools.utils.SystemInfoUtils
import com.ch999.lib.tools.view.Ch999ToolsActivity
import kotlin.math.roundToInt

/**
 * 电量 + 内存
 */
class BatteryRamWidgetProvider : BaseAppWidgetProvider() {
    override fun onUpdateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        appWidgetIds?.forEach { id ->
            appWidgetManager.updateAppWidget(id, buildViews(context))
        }
    }

    companion object {
        fun buildViews(context: Context): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.tools_widget_battery_ram)
            // Nothing else is filled in when the empty view is shown, so no info is read in that
            // case.
            if (SingleWidgetProvider.showEmptyState(context, views, R.id.empty_view)) {
                return views
            }
            val ramInfo = SystemInfoUtils.getRamInfo()
            val storageInfo = SystemInfoUtils.getStorageInfo()
            val batteryInfo = SystemInfoUtils.getBatteryInfo(context, null)
            // Time since boot, deep sleep included, as the overview tab shows it.
            val runtime = DeviceInfoUtils.formatElapsedTime(SystemClock.elapsedRealtime())
            // For example, "63.6%" loses the sign, parses to 63.6 and rounds to 64. Text that does
            // not parse falls back to 0, so the RAM icon is still drawn.
            val ramPercent = try {
                ramInfo.percentText.replace("%", "").toFloat().roundToInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            val pending =
                SingleWidgetProvider.buildPendingIntent(
                    context,
                    Intent(context, Ch999ToolsActivity::class.java)
                )
            // A tap anywhere on the widget root opens the tools activity.
            views.setOnClickPendingIntent(R.id.root, pending)
            // The battery and RAM lines carry Chinese prefixes; the remaining values are written
            // as returned, next to their own label views.
            views.setTextViewText(R.id.tv_battery_percent, "电量${batteryInfo.batteryPercent}%")
            views.setTextViewText(R.id.tv_battery_remain, "预计可用${batteryInfo.remainingTime}")
            views.setTextViewText(R.id.tv_ram_total, "内存${ramInfo.totalText}")
            views.setTextViewText(R.id.tv_ram_avail, "剩余内存${ramInfo.availableText}")
            views.setTextViewText(R.id.tv_cpu_temp, CpuInfoUtils.getTemperature())
            views.setTextViewText(R.id.tv_battery_health, batteryInfo.health)
            views.setTextViewText(R.id.tv_device_runtime, runtime)
            views.setTextViewText(R.id.tv_storage_total_info, storageInfo.totalText)
            views.setTextViewText(R.id.tv_sys_version, SystemInfoUtils.getSystemVersion())
            // 字号
            SingleWidgetProvider.setTextSize(views, R.id.tv_battery_percent, 14)
            // The primary lines use size 14 and their secondary lines use size 11.
            SingleWidgetProvider.setTextSize(views, R.id.tv_battery_remain, 11)
            SingleWidgetProvider.setTextSize(views, R.id.tv_ram_total, 14)
            SingleWidgetProvider.setTextSize(views, R.id.tv_ram_avail, 11)
            // The five label and value pairs of the detail rows all share size 12.
            arrayOf(
                R.id.tv_cpu_temp_label,
                R.id.tv_cpu_temp,
                R.id.tv_battery_health_label,
                R.id.tv_battery_health,
                R.id.tv_device_runtime_label,
                R.id.tv_device_runtime,
                R.id.tv_storage_total_info_label,
                R.id.tv_storage_total_info,
                R.id.tv_sys_version_label,
                R.id.tv_sys_version
            ).forEach { id ->
                SingleWidgetProvider.setTextSize(views, id, 12)
            }
            SingleWidgetProvider.applyCommonStyle(views)
            // The charge percent selects the battery icon. The rounded RAM percent from above
            // drives the RAM progress icon.
            SingleWidgetProvider.setPercentIcon(views, batteryInfo.batteryPercent, R.id.iv_battery)
            SingleWidgetProvider.setProgressIcon(views, ramPercent, R.id.iv_ram)
            return views
        }

        /**
         * Lets code outside the widget callback refresh every placed instance of this provider.
         */
        fun updateWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val component = ComponentName(context, BatteryRamWidgetProvider::class.java)
            manager.getAppWidgetIds(component).forEach { id ->
                manager.updateAppWidget(id, buildViews(context))
            }
        }
    }
}
