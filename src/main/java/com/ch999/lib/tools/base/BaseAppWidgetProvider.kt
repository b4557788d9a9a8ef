package com.ch999.lib.tools.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.ch999.lib.tools.utils.AppWidgetUtils

/**
 * A home-screen widget of the tools: subclasses build the views, this class keeps the refresh
 * service running while any tools widget is placed.
 */
abstract class BaseAppWidgetProvider : AppWidgetProvider() {

    abstract fun onUpdateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    )

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        onUpdateWidgets(context, appWidgetManager, appWidgetIds)
        AppWidgetUtils.startUpdateService(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        AppWidgetUtils.stopUpdateService(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        AppWidgetUtils.stopUpdateService(context)
    }
}
