/*
 * Gates a background update service for home-screen widgets behind a privacy-agreement check, and
 * pushes refreshes to groups of widget providers. init must run first: it stores the helper that
 * isAgreed and getDisagreeIntent read, refreshes the widgets, then tries to start the service.
 * startUpdateService and stopUpdateService both count placed widgets through AppWidgetManager.
 * This object only reads isServiceStated, so a start runs only while it is false and a stop only
 * while it is true.
 */
package com.ch999.lib.tools.utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.ch999.lib.tools.service.AppWidgetUpdateService
import com.ch999.lib.tools.view.appwidget.AllDeviceInfoWidgetProvider
import com.ch999.lib.tools.view.appwidget.BatteryRamWidgetProvider
import com.ch999.lib.tools.view.appwidget.BatteryWidgetProvider
import com.ch999.lib.tools.view.appwidget.CPUWidgetProvider
import com.ch999.lib.tools.view.appwidget.RamWidgetProvider
import com.ch999.lib.tools.view.appwidget.SingleWidgetProvider
import com.ch999.lib.tools.view.appwidget.SystemWidgetProvider

object AppWidgetUtils {
    const val tag = "AppWidgetUtils"

    var isServiceStated = false

    private var helper:AgreementHelper?=null

    interface AgreementHelper {
        /**
         * 是否已经同意隐私政策
         */
        val isAgreed: Boolean

        /**
         * 拒绝隐私政策，点击后跳转的页面
         */
        val disagreeIntent: Intent
    }

    fun init(
        context: Context,
        helper: AgreementHelper
    ) {
        this.helper = helper
        refreshSystemWidgets(context)
        startUpdateService(context)
    }

    fun isAgreed():Boolean{
        // Stays false until init supplies a helper, so no service start can happen before init.
        return helper!=null && helper!!.isAgreed
    }

    fun getDisagreeIntent():Intent?{
        return helper?.disagreeIntent
    }

    /**
     * 获取当前添加的小部件数量
     *
     * @return 小部件数量
     */
    fun getWidgetCount(context: Context): Int {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        // Each provider adds the number of its placed instances, e.g. two CPU widgets plus one
        // battery widget give 3, and no placed widgets give 0.
        val names = arrayOf(
            ComponentName(context, CPUWidgetProvider::class.java),
            ComponentName(context, SystemWidgetProvider::class.java),
            ComponentName(context, RamWidgetProvider::class.java),
            ComponentName(context, BatteryWidgetProvider::class.java),
            ComponentName(context, BatteryRamWidgetProvider::class.java),
            ComponentName(context, AllDeviceInfoWidgetProvider::class.java)
        )
        var count = 0
        for (name in names) {
            count += appWidgetManager.getAppWidgetIds(name).size
        }
        return count
    }

    /**
     * 如果存在小部件，则启动服务
     */
    fun startUpdateService(context: Context) {
        try {
            // Agreement is checked first, so without consent the widget lookup and the start are
            // both skipped.
            if (isAgreed() && getWidgetCount(context) > 0 && !isServiceStated) {
                val intent = Intent(context, AppWidgetUpdateService::class.java)
                context.startService(intent)
            }
        } catch (e: Exception) {
            // Failures from the widget manager or from startService are only printed, and the
            // caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * 如果不存在小部件，则停止服务
     */
    fun stopUpdateService(context: Context) {
        try {
            // Unlike starting, stopping does not depend on the agreement.
            if (getWidgetCount(context) <= 0 && isServiceStated) {
                val intent = Intent(context, AppWidgetUpdateService::class.java)
                context.stopService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshSystemWidgets(context: Context) {
        try {
            SingleWidgetProvider.updateWidgets(context)
            BatteryRamWidgetProvider.updateWidgets(context)
            AllDeviceInfoWidgetProvider.updateWidgets(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BatteryRamWidgetProvider and AllDeviceInfoWidgetProvider are refreshed by both this method
     * and refreshSystemWidgets.
     */
    fun refreshBatteryWidgets(context: Context) {
        try {
            BatteryWidgetProvider.updateWidgets(context)
            BatteryRamWidgetProvider.updateWidgets(context)
            AllDeviceInfoWidgetProvider.updateWidgets(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
