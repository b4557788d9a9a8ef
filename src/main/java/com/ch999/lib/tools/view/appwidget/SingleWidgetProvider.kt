package com.ch999.lib.tools.view.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.ch999.lib.tools.R
import com.ch999.lib.tools.base.BaseAppWidgetProvider
import com.ch999.lib.tools.utils.AppWidgetUtils
import com.ch999.lib.tools.utils.CpuInfoUtils
import com.ch999.lib.tools.utils.DeviceInfoUtils
import com.ch999.lib.tools.utils.SystemInfoUtils
import com.ch999.lib.tools.view.Ch999ToolsActivity

/**
 * A one-cell widget showing one kind of information, by [type]: 0 CPU, 1 system, 2 RAM, 3 battery.
 */
open class SingleWidgetProvider : BaseAppWidgetProvider() {

    open val type: Int = 0

    override fun onUpdateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        appWidgetIds?.forEach { id ->
            appWidgetManager.updateAppWidget(id, buildViews(context, type))
        }
    }

    class Item(
        val type: Int,
        val title: String,
        val value: String,
        val desc: String,
        val iconRes: Int
    )

    companion object {
        private val providers = arrayOf(
            CPUWidgetProvider::class.java to 0,
            SystemWidgetProvider::class.java to 1,
            RamWidgetProvider::class.java to 2,
            BatteryWidgetProvider::class.java to 3
        )

        private fun buildViews(context: Context, type: Int): RemoteViews {
            val views = buildItemView(context, buildItem(context, type))
            showEmptyState(context, views, R.id.empty_view_single)
            return views
        }

        /** Refreshes every placed one-cell widget. */
        fun updateWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            providers.forEach { (provider, type) ->
                val ids = manager.getAppWidgetIds(ComponentName(context, provider))
                if (ids.isNotEmpty()) {
                    val views = buildViews(context, type)
                    ids.forEach { id -> manager.updateAppWidget(id, views) }
                }
            }
        }

        /**
         * Before the privacy policy is agreed the widget shows only [emptyViewId] (returns true);
         * a tap on it opens the disagree page.
         */
        fun showEmptyState(context: Context, views: RemoteViews, emptyViewId: Int): Boolean {
            if (AppWidgetUtils.isAgreed()) {
                views.setViewVisibility(emptyViewId, View.GONE)
                return false
            }
            views.setViewVisibility(emptyViewId, View.VISIBLE)
            AppWidgetUtils.getDisagreeIntent()?.let {
                views.setOnClickPendingIntent(emptyViewId, buildPendingIntent(context, it))
            }
            return true
        }

        fun buildItem(context: Context, type: Int): Item = when (type) {
            0 -> Item(
                type, "CPU", CpuInfoUtils.getTemperature(),
                "${Runtime.getRuntime().availableProcessors()}核", R.drawable.tools_ic_cpu
            )
            1 -> Item(
                type, "系统", SystemInfoUtils.getSystemVersion(),
                "已运行" + DeviceInfoUtils.formatElapsedTime(SystemClock.elapsedRealtime(), true),
                R.drawable.tools_ic_system
            )
            2 -> SystemInfoUtils.getRamInfo().let {
                Item(type, "内存", it.percentText, "剩余${it.availableText}", R.drawable.tools_ic_ram)
            }
            else -> SystemInfoUtils.getBatteryInfo(context, null).let {
                Item(type, "电量", "${it.batteryPercent}%", "预计可用${it.remainingTime}", R.drawable.tools_ic_battery)
            }
        }

        /** The cell of [item]; a tap opens the tools hub. */
        fun buildItemView(context: Context, item: Item): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.tools_widget_single)
            views.setImageViewResource(R.id.iv_icon, item.iconRes)
            views.setTextViewText(R.id.tv_title, item.title)
            views.setTextViewText(R.id.tv_value, item.value)
            views.setTextViewText(R.id.tv_desc, item.desc)
            views.setViewVisibility(R.id.empty_view_single, View.GONE)
            views.setOnClickPendingIntent(
                R.id.root_single,
                buildPendingIntent(context, Intent(context, Ch999ToolsActivity::class.java))
            )
            return views
        }

        fun buildPendingIntent(context: Context, intent: Intent): PendingIntent {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getActivity(context, 0, intent, flags)
        }

        fun setTextSize(views: RemoteViews, viewId: Int, sizeSp: Int) {
            views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
        }

        /** The card background shared by the tools widgets. */
        fun applyCommonStyle(views: RemoteViews) {
            views.setInt(R.id.root, "setBackgroundResource", R.drawable.tools_widget_bg)
        }

        /** A battery gauge filled to [percent]. */
        fun setPercentIcon(views: RemoteViews, percent: Int, viewId: Int) {
            views.setImageViewResource(viewId, R.drawable.tools_widget_battery_level)
            views.setInt(viewId, "setImageLevel", percent.coerceIn(0, 100) * 100)
        }

        /** A bar filled to [percent]. */
        fun setProgressIcon(views: RemoteViews, percent: Int, viewId: Int) {
            views.setImageViewResource(viewId, R.drawable.tools_widget_progress_level)
            views.setInt(viewId, "setImageLevel", percent.coerceIn(0, 100) * 100)
        }
    }
}
