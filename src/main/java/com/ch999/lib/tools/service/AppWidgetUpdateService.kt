package com.ch999.lib.tools.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.ch999.lib.tools.utils.AppWidgetUtils

/**
 * Keeps the tools widgets current while any is placed: battery widgets on each battery change,
 * the others every minute.
 */
class AppWidgetUpdateService : Service() {

    private val handler = Handler(Looper.getMainLooper())

    private val refreshTask = object : Runnable {
        override fun run() {
            AppWidgetUtils.refreshSystemWidgets(this@AppWidgetUpdateService)
            handler.postDelayed(this, REFRESH_INTERVAL)
        }
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppWidgetUtils.refreshBatteryWidgets(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppWidgetUtils.isServiceStated = true
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        handler.postDelayed(refreshTask, REFRESH_INTERVAL)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        handler.removeCallbacks(refreshTask)
        unregisterReceiver(batteryReceiver)
        AppWidgetUtils.isServiceStated = false
        super.onDestroy()
    }

    private companion object {
        const val REFRESH_INTERVAL = 60_000L
    }
}
