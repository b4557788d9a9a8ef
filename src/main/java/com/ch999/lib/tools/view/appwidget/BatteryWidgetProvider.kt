/*
 * Provides a single-cell widget for info type 3 on top of SingleWidgetProvider. updateWidgets
 * builds that one item once and sends the same item view to every placed instance of this
 * provider.
 */
package com.ch999.lib.tools.view.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/**
 * 电池信息小部件
 */
class BatteryWidgetProvider(override val type: Int = 3) :
    SingleWidgetProvider() {

    companion object {
        fun updateWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            // Type 3 matches the constructor's default type.
            val item = buildItem(context, 3)
            val component = ComponentName(context, BatteryWidgetProvider::class.java)
            manager.getAppWidgetIds(component).forEach { id ->
                manager.updateAppWidget(id, buildItemView(context, item))
            }
        }
    }
}
