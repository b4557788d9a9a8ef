/*
 * Builds a home-screen widget that shows four info cells in one layout, using SingleWidgetProvider
 * helpers for each cell. buildViews first asks showEmptyState whether to show the empty view. If
 * it reports true, the layout is returned with no cells. Otherwise each of four containers is
 * cleared and refilled with an item view for its type number. The framework callback and the
 * static updateWidgets both push freshly built views to each widget id.
 */
package com.ch999.lib.tools.view.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.ch999.lib.tools.R
import com.ch999.lib.tools.base.BaseAppWidgetProvider

/**
 * 全部设备信息小部件（4格合一）
 */
class AllDeviceInfoWidgetProvider : BaseAppWidgetProvider() {
    override fun onUpdateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        // A null id array updates nothing.
        appWidgetIds?.forEach { id ->
            appWidgetManager.updateAppWidget(id, buildViews(context))
        }
    }

    companion object {
        fun buildViews(context: Context): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.tools_widget_all_info)
            if (SingleWidgetProvider.showEmptyState(context, views, R.id.empty_view_all)) {
                return views
            }
            // 每格容器 id 与对应的信息类型
            arrayOf(
                R.id.fl_info1 to 3,
                R.id.fl_info2 to 0,
                R.id.fl_info3 to 1,
                R.id.fl_info4 to 2
            ).forEach { pair ->
                views.removeAllViews(pair.first)
                // The container was emptied just before this, so repeated updates replace cells
                // instead of stacking them.
                val item =
                    SingleWidgetProvider.buildItem(context, pair.second)
                views.addView(pair.first, SingleWidgetProvider.buildItemView(context, item))
            }
            return views
        }

        fun updateWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val component = ComponentName(context, AllDeviceInfoWidgetProvider::class.java)
            // Every placed instance of this provider gets the same rebuilt layout.
            manager.getAppWidgetIds(component).forEach { id ->
                manager.updateAppWidget(id, buildViews(context))
            }
        }
    }
}
