package com.ch999.product.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Tells its callback when the screen goes off or on. */
class ScreenOffReceiver(private val context: Context) : BroadcastReceiver() {
    private var callback: Callback? = null

    interface Callback {
        fun onScreenOff()
        fun onScreenOn()
    }

    fun register(callback: Callback) {
        this.callback = callback
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        context.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> callback?.onScreenOff()
            Intent.ACTION_SCREEN_ON -> callback?.onScreenOn()
        }
    }
}
