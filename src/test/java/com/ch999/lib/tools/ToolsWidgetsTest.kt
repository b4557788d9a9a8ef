package com.ch999.lib.tools

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ch999.lib.tools.service.AppWidgetUpdateService
import com.ch999.lib.tools.view.appwidget.BatteryRamWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsWidgetsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val widgets by lazy { shadowOf(AppWidgetManager.getInstance(app)) }

    @Before
    fun setUp() {
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        )
    }

    @Test
    fun placedBatteryRamWidgetShowsTheBatteryAndStartsTheRefreshService() {
        agreePrivacy(app)
        val id = widgets.createWidgets(BatteryRamWidgetProvider::class.java, R.layout.tools_widget_battery_ram, 1)[0]

        val view = widgets.getViewFor(id)
        assertEquals("电量80%", view.requireViewById<TextView>(R.id.tv_battery_percent).text.toString())
        assertEquals("良好", view.requireViewById<TextView>(R.id.tv_battery_health).text.toString())
        assertEquals(View.GONE, view.requireViewById<View>(R.id.empty_view).visibility)
        assertEquals(AppWidgetUpdateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun beforeThePrivacyPolicyIsAgreedTheWidgetShowsOnlyItsEmptyState() {
        agreePrivacy(app, agreed = false)
        val id = widgets.createWidgets(BatteryRamWidgetProvider::class.java, R.layout.tools_widget_battery_ram, 1)[0]

        val view = widgets.getViewFor(id)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.empty_view).visibility)
        assertEquals("", view.requireViewById<TextView>(R.id.tv_battery_percent).text.toString())
        assertEquals(null, shadowOf(app).nextStartedService)
    }
}
