package com.ch999.jiujibase.util.floatUtil

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * A view floating over every screen of the app (an overlay window at the right edge). It is
 * added when first made visible, and only with the permission to draw over other apps.
 */
class IFloatWindowImpl(context: Context, private val view: View) {
    private val appContext = context.applicationContext
    private val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var added = false

    fun getView(): View = view

    fun setVisible(visible: Boolean) {
        if (visible && !added && canDrawOverlays()) {
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else
                    @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            windowManager.addView(view, params)
            added = true
        }
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun remove() {
        if (added) {
            windowManager.removeView(view)
            added = false
        }
    }

    private fun canDrawOverlays() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(appContext)
}
